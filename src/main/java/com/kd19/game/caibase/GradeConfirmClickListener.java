/*
 * Confirm button on the grade screen: plays the enter sound, returns result code 11 to the caller
 * and closes the screen.
 */
package com.kd19.game.caibase;

import android.view.View;

import com.kd19.game.helper.SoundManager;

class GradeConfirmClickListener implements View.OnClickListener {

	final GradeActivity activity;

	GradeConfirmClickListener(final GradeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		SoundManager.playSound("enter");
		activity.setResult(11);
		activity.finish();
	}
}
