/*
 * Pauses the looping background sound while a call rings or is active, and restarts it when the
 * phone returns to idle.
 */
package com.kd19.game.caibase;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.kd19.game.helper.SoundManager;

class CallStateListener extends PhoneStateListener {

	final BaseActivity activity;

	CallStateListener(final BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCallStateChanged(int state, String incomingNumber) {
		super.onCallStateChanged(state, incomingNumber);
		// Ringing and off-hook are handled alike, and any other state value is ignored.
		switch (state) {
		case TelephonyManager.CALL_STATE_IDLE: // 无电话活动
			SoundManager.playLoopSound();
			break;

		case TelephonyManager.CALL_STATE_RINGING: // 接电话时
			SoundManager.pauseLoopSound();
			break;
		case TelephonyManager.CALL_STATE_OFFHOOK: // 打电话时
			SoundManager.pauseLoopSound();
			break;
		default:
			break;
		}
	}
}
