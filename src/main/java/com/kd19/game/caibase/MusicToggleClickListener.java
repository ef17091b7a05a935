/*
 * Flips the background-music setting. The stored flag, the button icon and the loop sound all
 * change together, based on the flag's current value.
 */
package com.kd19.game.caibase;

import android.view.View;

import com.kd19.game.helper.SoundManager;
import com.kd19.game.helper.UserPrefs;

/**
 * 背景音乐开关监听器
 */
class MusicToggleClickListener implements View.OnClickListener {
	final SettingActivity activity;

	MusicToggleClickListener(final SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 点击音效
		SoundManager.playSound("enter");
		// The stored preference decides the new state, so the icon follows it rather than the
		// button's own look.
		if (UserPrefs.isMusicLoopOpen(activity)) {
			v.setBackgroundResource(R.drawable.music_close);
			UserPrefs.setMusicLoopOpen(activity, false);
			SoundManager.pauseLoopSound();
		} else {
			v.setBackgroundResource(R.drawable.music_open);
			UserPrefs.setMusicLoopOpen(activity, true);
			SoundManager.playLoopSound();
		}
	}
}
