/*
 * Back button of HomeActivity: plays the cancel sound, stops the background music, then finishes
 * the activity.
 */
package com.kd19.game.caibase;

import android.view.View;

import com.kd19.game.helper.SoundManager;

/**
 * 取消点击监听器
 */
class HomeCancelClickListener implements View.OnClickListener {
	final HomeActivity activity;

	HomeCancelClickListener(final HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 点击音效
		SoundManager.playSound("cancel");
		// 停止背景音乐
		SoundManager.stopMusic();
		activity.finish();
	}
}
