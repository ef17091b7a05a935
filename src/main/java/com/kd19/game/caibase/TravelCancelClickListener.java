/*
 * Back button of the level list: plays the cancel sound, stops the background music and finishes
 * TravelActivity.
 */
package com.kd19.game.caibase;

import android.view.View;

import com.kd19.game.helper.SoundManager;

/**
 * 返回监听器
 */
class TravelCancelClickListener implements View.OnClickListener {
	final TravelActivity activity;

	TravelCancelClickListener(final TravelActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		SoundManager.playSound("cancel");
		// 停止背景音乐
		SoundManager.stopMusic();
		activity.finish();
	}
}
