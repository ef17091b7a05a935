/*
 * Confirm button on the level-passed screen: plays the enter sound, returns result code 1 and
 * finishes.
 */
package com.kd19.game.caibase;

import android.view.View;

import com.kd19.game.helper.SoundManager;

class PassConfirmClickListener implements View.OnClickListener {

	final PassActivity activity;

	PassConfirmClickListener(final PassActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		SoundManager.playSound("enter");
		activity.setResult(1);
		activity.finish();
	}
}
