/*
 * Tests the category screen and the level map from a fresh install, driving the launcher through
 * Play. One test goes from the launcher's button 100 into a category with two children, passes two
 * levels of one child and checks that the progress text moves from 1/11 to 3/11. The other stores
 * level 3 and checks the map's done, current and locked cells and the locked-level toast. It then
 * checks that passing level 3 moves those marks after a pause and resume.
 */
package com.kd19.game.caibase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.widget.GridView;
import android.widget.TextView;

import com.kd19.game.custom.CustomHomeActivity;
import com.kd19.game.helper.UserPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MapTest {
	@Before
	public void install() throws Exception {
		Play.freshInstall();
	}

	@Test
	public void aCategoryWithChildrenShowsThemAndAChildOpensTheQuiz() throws Exception {
		Activity main = Play.launch();
		Play.click(main, 100);
		CategoryActivity category = Play.follow(main);
		assertEquals("看图猜成语", ((TextView) category.findViewById(R.id.category_title)).getText().toString());
		assertEquals(2, category.categories.size());

		Play.click(category, 101);
		HomeActivity home = Play.follow(category);
		assertEquals("shuzi", home.category);
		assertEquals(4, home.answerText.length());
		assertEquals("1/11", ((TextView) home.findViewById(R.id.userGamePointText)).getText().toString());

		Play.tap(home, home.answerText);
		Activity pass = Play.follow(home);
		// 200 starting coins plus 5 for the pass.
		assertEquals(205L, UserPrefs.getScore(home));
		Play.click(pass, R.id.pass_next);
		Play.giveBack(home, pass);
		// After next, nothing else opens from the quiz for level 1.
		assertNull(shadowOf(home).getNextStartedActivity());
		Play.pass(home);

		Play.click(category, 101);
		home = Play.follow(category);
		// Levels 1 and 2 are done, so the child reopens at level 3.
		assertEquals("3/11", ((TextView) home.findViewById(R.id.userGamePointText)).getText().toString());
	}

	private static Object cell(TravelActivity travel, int position) {
		GridView grid = (GridView) travel.findViewById(R.id.travelGridView);
		return ((Map<?, ?>) grid.getAdapter().getItem(position)).get("image");
	}

	@Test
	public void theLevelMapShowsDoneCurrentAndLockedLevels() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// With stored level 3, grid position 1 (level 2) shows done, position 2 (level 3) is
		// current and position 3 is locked, because positions count from 0.
		UserPrefs.setGamePointByKey(app, 3, "all");
		Activity main = Play.launch();
		Play.click(main, 101);
		ActivityController<TravelActivity> map = Robolectric.buildActivity(TravelActivity.class,
				shadowOf(main).getNextStartedActivity()).setup();
		TravelActivity travel = map.get();
		GridView grid = (GridView) travel.findViewById(R.id.travelGridView);
		// There are 23 cells, one for each level of the all-idioms category.
		assertEquals(23, grid.getAdapter().getCount());
		assertEquals(R.drawable.travel_feet_ok, cell(travel, 1));
		assertEquals(R.drawable.travel_flap, cell(travel, 2));
		assertEquals(R.drawable.travel_feet_no, cell(travel, 3));

		grid.performItemClick(null, 3, 3);
		assertEquals("此关卡未解锁，请先完成前面关卡", ShadowToast.getTextOfLatestToast());

		grid.performItemClick(null, 2, 2);
		HomeActivity home = Play.follow(travel);
		assertTrue(home instanceof CustomHomeActivity);
		assertEquals(3, home.gamePoint);

		Play.tap(home, home.answerText);
		// Pausing and resuming lets the map redraw from the new stored level, 4.
		map.pause().resume();
		assertEquals(R.drawable.travel_feet_ok, cell(travel, 2));
		assertEquals(R.drawable.travel_flap, cell(travel, 3));

		Play.click(travel, R.id.backBtn);
		assertTrue(travel.isFinishing());
	}
}
