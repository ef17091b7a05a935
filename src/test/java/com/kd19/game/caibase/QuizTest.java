/*
 * Tests the quiz screen from a fresh install. It covers filling and clearing answer slots with
 * letter buttons, the word pool a level draws its letters from, the red blink and tip for a wrong
 * answer, and the two paid hints with the shop when coins run short. It also covers the pass,
 * grade and all-pass screens and the audio and picture clues of the animal category. Levels are
 * opened through Play, and coin counts are read from UserPrefs after each step.
 */
package com.kd19.game.caibase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.kd19.game.custom.CustomPassActivity;
import com.kd19.game.data.GameDatabase;
import com.kd19.game.helper.SoundManager;
import com.kd19.game.helper.UserPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {
	Context app;

	@Before
	public void install() throws Exception {
		Play.freshInstall();
		app = RuntimeEnvironment.getApplication();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Counts the visible buttons among the 24 choice ids starting at choiceButtonBaseId; a letter
	 * used in a slot turns INVISIBLE, so it drops out of the count.
	 */
	private static int visibleLetters(HomeActivity home) {
		int n = 0;
		for (int i = 0; i < 24; i++) {
			View b = home.findViewById(home.choiceButtonBaseId + i);
			if (b != null && b.getVisibility() == View.VISIBLE)
				n++;
		}
		return n;
	}

	/** Opens the all-idioms level that the start's order gave the subject. */
	private static HomeActivity levelWith(int subjectId) throws Exception {
		// Launching first lets the start build the order table that levelOf reads on a fresh
		// install.
		Play.launch();
		return Play.level(Play.levelOf("subject_all_point", subjectId));
	}

	/**
	 * Returns the first visible letter that is not in the answer, and throws when every visible
	 * letter belongs to the answer.
	 */
	private static Button wrongLetter(HomeActivity home) {
		for (int i = 0; i < 24; i++) {
			Button b = (Button) home.findViewById(home.choiceButtonBaseId + i);
			if (b != null && b.getVisibility() == View.VISIBLE && home.answerText.indexOf(b.getText().toString()) < 0)
				return b;
		}
		throw new AssertionError("no wrong letter");
	}

	@Test
	public void lettersFillTheSlotsAndTheRightAnswerPasses() throws Exception {
		// 守株待兔 takes 20 words from the word table; 十全十美 its own 20, less the three in the answer.
		assertEquals(24, visibleLetters(levelWith(2)));
		assertEquals(21, visibleLetters(levelWith(18)));
		HomeActivity home = Play.level(1);
		String answer = home.answerText;
		assertEquals(4, answer.length());

		Button first = Play.letter(home, answer.substring(0, 1));
		first.performClick();
		assertEquals(answer.substring(0, 1), Play.slot(home, 0).getText().toString());
		// A used letter goes INVISIBLE rather than GONE, so its place in the grid stays taken.
		assertEquals(View.INVISIBLE, first.getVisibility());
		// Tapping a filled slot empties it and shows the letter again.
		Play.slot(home, 0).performClick();
		assertEquals("", Play.slot(home, 0).getText().toString());
		assertEquals(View.VISIBLE, first.getVisibility());

		Play.tap(home, answer);
		Activity pass = Play.follow(home);
		assertTrue(pass instanceof CustomPassActivity);
		// The pass adds 5 to the starting 200 coins and stores level 2.
		assertEquals(205L, UserPrefs.getScore(app));
		assertEquals(2, UserPrefs.getGamePointByKey(app, "all"));
	}

	@Test
	public void theWordTableGivesNoLetterOfTheAnswerAgain() throws Exception {
		Play.launch();
		// Of the word table, only 上 and 下 of 七上八下 are left.
		new GameDatabase(app).execute("update chengyu_words set status=0 where word not in (?,?)", new String[] { "上", "下" });
		HomeActivity home = Play.level(Play.levelOf("subject_all_point", 16));
		assertEquals("七上八下", home.answerText);
		// Four letters means each letter of the answer appears once, and 上 and 下 from the word
		// table are not added a second time.
		assertEquals(4, visibleLetters(home));
	}

	@Test
	public void afterBackFromThePassScreenTheAnswerPassesAgain() throws Exception {
		HomeActivity home = Play.level(1);
		Play.tap(home, home.answerText);
		Activity pass = Play.follow(home);
		pass.onBackPressed();
		Play.giveBack(home, pass);

		// Emptying and refilling the last slot passes the level again, but the score stays 205, so
		// the second pass adds no coins.
		Play.slot(home, 3).performClick();
		Play.tap(home, home.answerText.substring(3));
		assertTrue(Play.follow(home) instanceof CustomPassActivity);
		assertEquals(205L, UserPrefs.getScore(app));
	}

	@Test
	public void aWrongAnswerBlinksRedAndShowsTheRemoveTip() throws Exception {
		HomeActivity home = Play.level(1);
		// A wrong first letter followed by the rest of the answer fills all four slots with a
		// wrong word.
		wrongLetter(home).performClick();
		Play.tap(home, home.answerText.substring(1));

		for (int i = 0; i < 4; i++)
			assertEquals(Color.RED, Play.slot(home, i).getCurrentTextColor());
		assertTrue(home.popupWindow.isShowing());
		assertEquals(1, home.removeWordTipShown);
		// The wrong answer costs nothing: the score stays at the starting 200.
		assertEquals(200L, UserPrefs.getScore(app));
	}

	@Test
	public void hintsFillARightLetterOrHideAWrongOneForCoins() throws Exception {
		HomeActivity home = Play.level(1);
		// The first hint puts one right letter in its slot for 30 coins (200 to 170) and locks
		// that slot.
		Play.click(home, R.id.home_buy1);
		int filled = -1;
		for (int i = 0; i < 4; i++)
			if (!"".equals(Play.slot(home, i).getText().toString()))
				filled = i;
		assertEquals(home.answerText.substring(filled, filled + 1), Play.slot(home, filled).getText().toString());
		assertFalse(Play.slot(home, filled).isEnabled());
		assertEquals(170L, UserPrefs.getScore(app));

		int before = visibleLetters(home);
		// The second hint hides one letter for 10 coins (170 to 160); every hidden letter other
		// than the hinted one must be outside the answer.
		Play.click(home, R.id.home_buy2);
		assertEquals(before - 1, visibleLetters(home));
		assertEquals(160L, UserPrefs.getScore(app));
		for (int i = 0; i < 24; i++) {
			Button b = (Button) home.findViewById(home.choiceButtonBaseId + i);
			if (b != null && b.getVisibility() == View.INVISIBLE && !b.getText().toString().equals(Play.slot(home, filled).getText().toString()))
				assertTrue(home.answerText.indexOf(b.getText().toString()) < 0);
		}
	}

	@Test
	public void withTooFewCoinsEitherHintOpensTheShop() throws Exception {
		HomeActivity home = levelWith(2);
		// 5 coins is below both hint prices, 30 and 10, so each hint opens the shop instead.
		UserPrefs.setScore(app, 5L);
		for (int hint : new int[] { R.id.home_buy1, R.id.home_buy2 }) {
			Play.click(home, hint);
			Activity shop = Play.follow(home);
			assertTrue(shop instanceof ShopActivity);
			assertEquals("金币不足，请购买!", text(shop, R.id.shoptitle));
		}
		// Neither hint took effect: all 24 letters still show and the coins are unchanged.
		assertEquals(24, visibleLetters(home));
		assertEquals(5L, UserPrefs.getScore(app));
	}

	@Test
	public void thePassScreenShowsTheAnswerAndNextMovesOn() throws Exception {
		HomeActivity home = Play.level(1);
		String answer = home.answerText;
		Play.tap(home, answer);
		Activity pass = Play.follow(home);
		assertEquals(answer, text(pass, R.id.pass_rightResult));
		// The pass screen puts two line breaks before the 【出处】 part of the description.
		assertEquals(home.description.replace("【出处】", "\n\n【出处】"), text(pass, R.id.pass_descr));
		assertEquals(View.VISIBLE, pass.findViewById(R.id.pass_descr_ScrollView).getVisibility());

		Play.click(pass, R.id.pass_next);
		assertTrue(pass.isFinishing());
		Play.giveBack(home, pass);
		// Next moves the quiz to level 2, with a new answer and empty slots.
		assertEquals(2, home.gamePoint);
		assertNotEquals(answer, home.answerText);
		assertEquals("", Play.slot(home, 0).getText().toString());
	}

	@Test
	public void passingLevelTwentyOpensTheNextGrade() throws Exception {
		// Passing level 20 opens the grade screen after the pass screen's next.
		HomeActivity home = Play.level(20);
		Play.pass(home);

		Activity grade = Play.follow(home);
		assertTrue(grade instanceof GradeActivity);
		assertEquals("游学者", text(grade, R.id.grade_name));
		assertEquals("击败全国91.30%的玩家", text(grade, R.id.grade_medal));
		Play.click(grade, R.id.grade_continue);
		assertTrue(grade.isFinishing());
	}

	@Test
	public void afterTheLastLevelReplayStartsAgainWithAtLeastTheInitialCoins() throws Exception {
		HomeActivity home = Play.level(23);
		// 50 coins plus 5 for the pass makes 55, yet after replay the score is 200, the starting
		// amount, and the stored level goes back to 1.
		UserPrefs.setScore(app, 50L);
		Play.pass(home);

		Activity allPass = Play.follow(home);
		assertTrue(allPass instanceof AllPassActivity);
		Play.click(allPass, R.id.allpass_replaygame);
		Play.giveBack(home, allPass);
		assertEquals(1, UserPrefs.getGamePointByKey(app, "all"));
		assertEquals(200L, UserPrefs.getScore(app));
		assertEquals(1, home.gamePoint);
	}

	/** Opens the animal level that holds the given subject, from the main screen. */
	private HomeActivity animalLevel(int subjectId) throws Exception {
		Activity main = Play.launch();
		UserPrefs.setGamePointByKey(app, Play.levelOf("subject_point", subjectId), "dongwu");
		Play.click(main, 100);
		CategoryActivity category = Play.follow(main);
		Play.click(category, 100);
		return Play.follow(category);
	}

	private static MediaPlayer music() {
		// Reads SoundManager's private static players by reflection.
		return ReflectionHelpers.getStaticField(SoundManager.class, "musicPlayer");
	}

	private static MediaPlayer loop() {
		return ReflectionHelpers.getStaticField(SoundManager.class, "loopPlayer");
	}

	@Test
	public void anAudioClueShowsThePlayButtonAndPlaysItsClipAndAPictureItsTrack() throws Exception {
		HomeActivity home = animalLevel(23);
		assertEquals("闻鸡起舞", home.answerText);
		assertEquals(View.VISIBLE, home.findViewById(R.id.musicShow).getVisibility());
		assertEquals(View.GONE, home.findViewById(R.id.imageShow).getVisibility());
		assertEquals(View.GONE, home.findViewById(R.id.contentText).getVisibility());
		// The audio clue plays its asset clip on the clue player.
		MediaPlayer clip = music();
		assertEquals(Play.asset("images/dongwu_12.mp3"), shadowOf(clip).getDataSource());
		assertTrue(clip.isPlaying());
		// The clip stopped the loop, and the screen's resume starts it again.
		assertTrue(loop().isPlaying());

		// Tapping the play button ends the old player and starts the same clip on a new one.
		Play.click(home, R.id.musicShow);
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(clip).getState());
		assertNotSame(clip, music());
		assertEquals(Play.asset("images/dongwu_12.mp3"), shadowOf(music()).getDataSource());
		assertTrue(music().isPlaying());

		// With a picture clue the image shows and the level's track, dongwu_01, plays.
		home = animalLevel(1);
		assertEquals(View.VISIBLE, home.findViewById(R.id.imageShow).getVisibility());
		assertEquals(Play.asset("images/dongwu_01.mp3"), shadowOf(music()).getDataSource());
		assertTrue(music().isPlaying());
	}

	@Test
	public void tappingThePictureEnlargesItAndTappingAgainCloses() throws Exception {
		HomeActivity home = animalLevel(2);
		assertTrue(home.imageFile.startsWith("images/dongwu_"));

		Play.click(home, R.id.imageShow);
		assertTrue(home.popupWindow.isShowing());
		View picture = home.popupWindow.getContentView().findViewById(R.id.imageShowPop);
		picture.performClick();
		// Idling the main looper runs the work the tap posted before the popup is checked.
		Play.idle();
		assertFalse(home.popupWindow.isShowing());
	}
}
