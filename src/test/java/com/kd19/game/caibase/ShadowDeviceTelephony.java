package com.kd19.game.caibase;

import android.os.Handler;
import android.os.Looper;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTelephonyManager;

/**
 * As on a device, a new call-state listener hears the current state from the main looper after
 * the screen's onCreate, not inside listen().
 */
@Implements(TelephonyManager.class)
public class ShadowDeviceTelephony extends ShadowTelephonyManager {
	@Override
	protected void initListener(PhoneStateListener listener, int events) {
		// Posting to the main looper delays the first state callback until the looper runs, so
		// tests idle after setup.
		new Handler(Looper.getMainLooper()).post(() -> super.initListener(listener, events));
	}
}
