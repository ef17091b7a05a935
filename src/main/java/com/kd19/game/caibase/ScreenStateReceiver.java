/*
 * Broadcast receiver that pauses the looping background sound when the screen turns off.
 */
package com.kd19.game.caibase;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.kd19.game.helper.SoundManager;

class ScreenStateReceiver extends BroadcastReceiver {

	final BaseActivity activity;

	ScreenStateReceiver(final BaseActivity activity) {
		this.activity = activity;
	}

	private String action = null;

	@Override
	public void onReceive(Context context, Intent intent) {
		// It unregisters itself on the first broadcast it receives, so it reacts only once per
		// registration.
		context.unregisterReceiver(this);
		action = intent.getAction();
		// Screen-on and unlock broadcasts take no action.
		if (Intent.ACTION_SCREEN_ON.equals(action)) { // 开屏
		} else if (Intent.ACTION_SCREEN_OFF.equals(action)) { // 锁屏
			SoundManager.pauseLoopSound();
		} else if (Intent.ACTION_USER_PRESENT.equals(action)) { // 解锁
		}
	}
}
