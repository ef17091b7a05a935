package com.kd19.game.caibase;

import android.content.DialogInterface;

class HomeDialogIgnoreListener implements DialogInterface.OnClickListener {

	final HomeActivity activity;

	HomeDialogIgnoreListener(final HomeActivity activity) {
		this.activity = activity;
	}

	/**
	 * Does nothing, so the dialog just closes.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
