package com.kd19.game.caibase;

import android.view.View;

import com.kd19.game.helper.SoundManager;

/**
 * 返回监听器
 */
class SettingCancelClickListener implements View.OnClickListener {
	/**
	 * Plays the cancel sound and closes the settings screen.
	 */
	final SettingActivity activity;

	SettingCancelClickListener(final SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		SoundManager.playSound("cancel");
		activity.finish();
	}
}
