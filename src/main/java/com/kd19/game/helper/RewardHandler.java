/*
 * Runs ShareReward.grantReward on this handler's looper thread when message 1 arrives; other codes
 * do nothing more here.
 */
package com.kd19.game.helper;

import android.os.Handler;
import android.os.Message;

final class RewardHandler extends Handler {

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			ShareReward.grantReward();
			break;
		default:
			break;
		}

		super.handleMessage(msg);
	}

}
