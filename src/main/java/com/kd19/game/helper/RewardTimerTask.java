/*
 * Posts message 1 to ShareReward.handler when the timer fires, so the reward is paid there.
 */
package com.kd19.game.helper;

import android.os.Message;

import java.util.TimerTask;

class RewardTimerTask extends TimerTask {
	@Override
	public void run() {
		Message message = new Message();
		message.what = 1;
		ShareReward.handler.sendMessage(message);
	}
}
