/*
 * Checks the coin rewards for sharing. Each share button must start an ACTION_CHOOSER wrapping an
 * ACTION_SEND, after which a toast names the reward and UserPrefs holds the new score. Asking
 * friends pays 20 coins once per subject, the pass share pays 20, and the all-pass share pays 30
 * on every share.
 */
package com.kd19.game.caibase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.kd19.game.helper.UserPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
	Context app;

	@Before
	public void install() throws Exception {
		Play.freshInstall();
		app = RuntimeEnvironment.getApplication();
	}

	/** The share that the screen handed to Android's share sheet. */
	private static Intent shared(Activity activity) {
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		return send;
	}

	/** Waits, as a player coming back from the share sheet, until the reward toast shows. */
	private static String reward() throws Exception {
		ShadowToast.reset();
		// Clearing the toasts first keeps an older toast from counting. The wait is bounded at 50
		// rounds of 100 ms, about five seconds, and the main looper runs after each sleep.
		for (int i = 0; i < 50 && ShadowToast.getLatestToast() == null; i++) {
			Thread.sleep(100);
			Play.idle();
		}
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void askingFriendsPaysOncePerSubject() throws Exception {
		HomeActivity home = Play.level(1);
		Play.click(home, R.id.userScoreBut);
		Intent send = shared(home);
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("http://game.example/subject/" + home.subjectId));
		assertEquals("你已获得20金币", reward());
		assertEquals(220L, UserPrefs.getScore(app));
		assertEquals("220", home.scoreButton.getText().toString());

		// A second share for the same subject still opens the share sheet but pays nothing, so the
		// score stays at 220.
		Play.click(home, R.id.userScoreBut);
		shared(home);
		assertEquals("已经送过了金币了，下一关再来拿吧", reward());
		assertEquals(220L, UserPrefs.getScore(app));
	}

	@Test
	public void passAndAllPassSharesPayByTheirRules() throws Exception {
		HomeActivity home = Play.level(23);
		// Level 23 is the last of the 23 levels, so after the pass screen's next button the
		// all-pass screen follows.
		Play.tap(home, home.answerText);
		Activity pass = Play.follow(home);
		Play.click(pass, R.id.pass_share);
		assertEquals("这个成语我猜出来了", shared(pass).getStringExtra(Intent.EXTRA_TITLE));
		assertEquals("你已获得20金币", reward());
		assertEquals(225L, UserPrefs.getScore(app));

		Play.click(pass, R.id.pass_next);
		Play.giveBack(home, pass);
		Activity allPass = Play.follow(home);
		// Each all-pass share adds 30 coins: 225 becomes 255, then 285.
		for (long coins : new long[] { 255L, 285L }) {
			Play.click(allPass, R.id.allpass_shareAllpass);
			assertTrue(shared(allPass).getStringExtra(Intent.EXTRA_TEXT).contains("http://game.example/app/"));
			assertEquals("你已获得30金币", reward());
			assertEquals(coins, UserPrefs.getScore(app));
		}
	}
}
