package com.kd19.game.caibase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.kd19.game.data.GameRepository;
import com.kd19.game.helper.UserPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Before
	public void install() throws Exception {
		Play.freshInstall();
	}

	@Test
	public void startCopiesTheDataGrantsCoinsOnceAndShowsTheCategories() throws Exception {
		Activity main = Play.launch();

		assertTrue(main instanceof CaiBaseActivity);
		assertEquals(22, GameRepository.getInstance(main).getMaxTotalPoint());
		assertEquals(200L, UserPrefs.getScore(main));
		assertEquals(View.VISIBLE, main.findViewById(R.id.main_category_layout).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.main_center_layout).getVisibility());
		// The wide icon fills a row; the narrow one starts a row of its own.
		LinearLayout rows = (LinearLayout) main.findViewById(R.id.main_category_layout);
		assertEquals(2, rows.getChildCount());

		UserPrefs.addScore(main, -50L);
		Play.launch();
		assertEquals(150L, UserPrefs.getScore(main));
	}
}
