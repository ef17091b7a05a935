/*
 * Back button of the settings screen: plays the cancel sound and finishes the activity, returning
 * to the screen beneath it.
 */
package com.kd19.game.caibase;

import android.view.View;

import com.kd19.game.helper.SoundManager;

/**
 * 返回监听器
 */
class SettingCancelClickListener implements View.OnClickListener {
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
