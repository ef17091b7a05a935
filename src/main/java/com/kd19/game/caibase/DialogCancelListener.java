/*
 * Dialog button handler that cancels the dialog it is attached to, with no other action.
 */
package com.kd19.game.caibase;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {

	final CaiBaseActivity activity;

	DialogCancelListener(final CaiBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
