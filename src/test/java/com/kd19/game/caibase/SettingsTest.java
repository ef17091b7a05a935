/*
 * Opens the settings screen from the main screen's set button and checks three things. The music
 * and sound toggles start on. Each click flips both the stored UserPrefs flag and the button's
 * background drawable. A settings screen opened again shows the stored choices rather than the
 * defaults.
 */
package com.kd19.game.caibase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.kd19.game.helper.UserPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	@Before
	public void install() throws Exception {
		Play.freshInstall();
	}

	/**
	 * Returns the drawable resource id that Robolectric recorded when the view's background was
	 * created, so the checks compare resource ids instead of Drawable objects.
	 */
	private static int background(Activity activity, int id) {
		return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
	}

	@Test
	public void musicAndSoundFlipAndAreKept() throws Exception {
		Activity main = Play.launch();
		Play.click(main, R.id.buttonSet);
		Activity settings = Play.follow(main);
		assertTrue(settings instanceof SettingActivity);
		assertEquals(R.drawable.music_open, background(settings, R.id.loopMusicSetButton));
		assertEquals(R.drawable.sound_open, background(settings, R.id.soundSetButton));

		Play.click(settings, R.id.loopMusicSetButton);
		Play.click(settings, R.id.soundSetButton);
		assertFalse(UserPrefs.isMusicLoopOpen(settings));
		assertFalse(UserPrefs.isSoundOpen(settings));
		assertEquals(R.drawable.music_close, background(settings, R.id.loopMusicSetButton));
		assertEquals(R.drawable.sound_close, background(settings, R.id.soundSetButton));

		Play.click(settings, R.id.colseSetButton);
		assertTrue(settings.isFinishing());

		Play.click(main, R.id.buttonSet);
		Activity again = Play.follow(main);
		// A new settings instance still shows music closed, so the drawable follows the saved
		// preference rather than the screen's own state.
		assertEquals(R.drawable.music_close, background(again, R.id.loopMusicSetButton));
		Play.click(again, R.id.soundSetButton);
		assertTrue(UserPrefs.isSoundOpen(again));
		assertEquals(R.drawable.sound_open, background(again, R.id.soundSetButton));
	}
}
