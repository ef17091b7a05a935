/*
 * Flips the sound-effect setting, updating the stored flag and the button icon together; unlike
 * the music toggle, nothing is started or stopped.
 */
package com.kd19.game.caibase;

import android.view.View;

import com.kd19.game.helper.SoundManager;
import com.kd19.game.helper.UserPrefs;

/**
 * 音效开关监听器
 */
class SoundToggleClickListener implements View.OnClickListener {
	final SettingActivity activity;

	SoundToggleClickListener(final SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 点击音效
		SoundManager.playSound("enter");

		// The enter sound above plays before the flag changes.
		if (UserPrefs.isSoundOpen(activity)) {
			v.setBackgroundResource(R.drawable.sound_close);
			UserPrefs.setSoundOpen(activity, false);
		} else {
			v.setBackgroundResource(R.drawable.sound_open);
			UserPrefs.setSoundOpen(activity, true);
		}
	}
}
