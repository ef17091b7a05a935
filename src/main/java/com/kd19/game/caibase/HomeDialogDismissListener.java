/*
 * Dialog button handler with an empty body; pressing the button runs no code of its own here.
 */
package com.kd19.game.caibase;

import android.content.DialogInterface;

class HomeDialogDismissListener implements DialogInterface.OnClickListener {

	final HomeActivity activity;

	HomeDialogDismissListener(final HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
