/*
 * Base of the game's screens: onCreate ties a call-state listener and a screen on, off and unlock
 * receiver to the activity, onDestroy stops the call-state events, and onPause and onResume pause
 * the looping sound and start it again when open_loop_sound is "1".
 */
package com.kd19.game.caibase;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.kd19.game.helper.SoundManager;

public class BaseActivity extends Activity {
	private ScreenStateReceiver screenReceiver;
	private CallStateListener callListener;

	// 注册屏幕开关与解锁的广播接收器
	private void registerScreenReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_SCREEN_ON);
		filter.addAction(Intent.ACTION_SCREEN_OFF);
		filter.addAction(Intent.ACTION_USER_PRESENT);
		this.registerReceiver(screenReceiver, filter);
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 设置来电监听器
		TelephonyManager mTelephonyManager = (TelephonyManager) this
				.getSystemService(Service.TELEPHONY_SERVICE);
		// The call-state listener is bound to this activity until onDestroy removes it.
		callListener = new CallStateListener(this);
		mTelephonyManager.listen(callListener,
				PhoneStateListener.LISTEN_CALL_STATE);

		// The receiver must exist before registerScreenReceiver runs, since that method registers
		// this field.
		screenReceiver = new ScreenStateReceiver(this);
		registerScreenReceiver();
	}
	
	/**
	 * Ending call-state events needs the same listener instance kept from onCreate, passed with
	 * LISTEN_NONE.
	 */
	@Override
	protected void onDestroy() {
		((TelephonyManager) getSystemService(Service.TELEPHONY_SERVICE)).listen(callListener,
				PhoneStateListener.LISTEN_NONE);
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		SoundManager.pauseLoopSound();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Any value other than exactly "1" leaves the loop sound paused.
		String stopLoop=this.getString(R.string.open_loop_sound);
		if(stopLoop!=null && "1".equals(stopLoop))
		{
			SoundManager.playLoopSound();
		}
	}
}
