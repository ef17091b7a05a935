/*
 * Checks the background loop and the sound effects that SoundManager keeps in static fields, read
 * here by reflection under the names loopPlayer and soundPool, so renaming those fields breaks
 * these tests. The loop must play while CaiBaseActivity is resumed and stop on pause, on a
 * screen-off broadcast and on a ringing call. A destroyed screen must stop reacting to call state,
 * and effects must play only while sound is on.
 */
package com.kd19.game.caibase;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.telephony.TelephonyManager;

import com.kd19.game.helper.SoundManager;
import com.kd19.game.helper.UserPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SoundTest {
	Context app;

	@Before
	public void install() throws Exception {
		Play.freshInstall();
		app = RuntimeEnvironment.getApplication();
	}

	private static boolean looping() {
		MediaPlayer loop = ReflectionHelpers.getStaticField(SoundManager.class, "loopPlayer");
		return loop.isPlaying();
	}

	@Test
	public void theLoopPlaysWhileTheGameShowsAndPausesForPauseCallsAndScreenOff() throws Exception {
		ActivityController<CaiBaseActivity> main = Robolectric.buildActivity(CaiBaseActivity.class).setup();
		// Runs work posted to the main looper during setup before the first check.
		Play.idle();
		assertTrue(looping());

		main.pause();
		assertFalse(looping());
		main.resume();
		assertTrue(looping());

		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		Play.idle();
		assertFalse(looping());
		// After a screen-off, a pause and resume cycle starts the loop again.
		main.pause().resume();
		assertTrue(looping());

		TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);
		assertFalse(looping());
	}

	@Test
	public void aClosedScreenNoLongerHearsTheCallState() throws Exception {
		ActivityController<CaiBaseActivity> main = Robolectric.buildActivity(CaiBaseActivity.class).setup();
		Play.idle();
		main.pause().stop().destroy();

		TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);
		shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
		// The idle state that follows the call must not restart the loop once the screen is
		// destroyed.
		assertFalse(looping());
	}

	@Test
	public void effectsPlayOnlyWithSoundOn() throws Exception {
		CaiBaseActivity main = Robolectric.buildActivity(CaiBaseActivity.class).setup().get();
		SoundPool pool = ReflectionHelpers.getStaticField(SoundManager.class, "soundPool");
		Play.click(main, R.id.buttonSet);
		assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.enter));

		UserPrefs.setSoundOpen(app, false);
		// Clearing the played list keeps the earlier enter sound from satisfying the negative
		// check.
		shadowOf(pool).clearPlayed();
		Play.click(main, R.id.buttonSet);
		assertFalse(shadowOf(pool).wasResourcePlayed(R.raw.enter));
	}
}
