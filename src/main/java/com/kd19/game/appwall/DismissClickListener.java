/*
 * Listener for the cancel button of both prompts; its click does nothing beyond the dialog's own
 * dismissal.
 */
package com.kd19.game.appwall;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener
{
	final AppUpdater updater;

	DismissClickListener(AppUpdater updater)
	{
		this.updater = updater;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		
	}
}
