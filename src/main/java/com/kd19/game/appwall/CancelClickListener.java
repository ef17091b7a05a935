package com.kd19.game.appwall;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener
{
	final AppUpdater updater;

	CancelClickListener(AppUpdater updater)
	{
		this.updater = updater;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		
	}
}
