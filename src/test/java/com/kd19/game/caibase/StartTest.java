/*
 * Checks the first launch and the exit of CaiBaseActivity. Start fills the game database, here
 * with 23 levels, grants 200 coins only on first use, shows the category rows and hides the center
 * layout. It keeps a stored database whose version is newer, and it resets a saved level past the
 * last one. Back opens a confirm dialog: cancel leaves ShareSDK running and the process alive,
 * while confirm stops ShareSDK and kills the process.
 */
package com.kd19.game.caibase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Process;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import cn.sharesdk.framework.ShareSDK;

import com.kd19.game.data.GameDatabase;
import com.kd19.game.data.GameRepository;
import com.kd19.game.helper.UserPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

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
		assertEquals(23, GameRepository.getInstance(main).getMaxTotalPoint());
		assertEquals(200L, UserPrefs.getScore(main));
		assertEquals(View.VISIBLE, main.findViewById(R.id.main_category_layout).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.main_center_layout).getVisibility());
		// The wide icon fills a row; the narrow one starts a row of its own.
		LinearLayout rows = (LinearLayout) main.findViewById(R.id.main_category_layout);
		assertEquals(2, rows.getChildCount());

		// Removing 50 coins and launching again leaves 150, so a second launch grants nothing.
		UserPrefs.addScore(main, -50L);
		Play.launch();
		assertEquals(150L, UserPrefs.getScore(main));
	}

	@Test
	public void aStoredDatabaseOfANewerVersionIsKept() throws Exception {
		Play.launch();
		GameDatabase db = new GameDatabase(RuntimeEnvironment.getApplication());
		// Marks the stored data as version 10.0.0; the next launch must leave that row unchanged.
		db.execute("update db_version set versionnum=? where name=?", new String[] { "10.0.0", "database" });

		Play.launch();
		assertEquals("10.0.0", db.query("select versionnum from db_version where name=?", new String[] { "database" })
				.get(0).get("versionnum"));
	}

	@Test
	public void aLevelPastTheLastOneIsResetAtStart() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		UserPrefs.setFirstUse(app, false);
		UserPrefs.setScore(app, 50L);
		// Level 24 is one past the last of the 23 levels. With first use off, the launch resets it
		// to 1 and the score to 200, not 50.
		UserPrefs.setGamePoint(app, 24);

		Play.launch();

		assertEquals(200L, UserPrefs.getScore(app));
		assertEquals(1, UserPrefs.getGamePoint(app));
		assertEquals("亲，您已经通关了，游戏已重置关卡，再来挑战一次吧！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backAsksBeforeLeavingAndConfirmStopsTheGame() throws Exception {
		Activity main = Play.launch();
		assertTrue(ShareSDK.isStarted());

		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("您确定要退出游戏吗？", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Runs the dialog's dismissal on the main looper before its state is checked.
		Play.idle();
		assertFalse(dialog.isShowing());
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));
		assertTrue(ShareSDK.isStarted());

		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Play.idle();
		assertFalse(ShareSDK.isStarted());
		// ShadowProcess records a kill of the test's own pid instead of ending the JVM, which lets
		// the test check it.
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}
}
