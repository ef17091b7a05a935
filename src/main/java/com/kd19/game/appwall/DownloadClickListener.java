/*
 * Listener for the confirm button of the version-update dialog: it shows a downloading toast, then
 * starts the download of the server's appUrl through the updater.
 */
package com.kd19.game.appwall;

import android.content.DialogInterface;
import android.widget.Toast;

class DownloadClickListener implements DialogInterface.OnClickListener
{
	final AppUpdater updater;

	DownloadClickListener(AppUpdater updater)
	{
		this.updater = updater;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		Toast.makeText(updater.activity, "正在下载", Toast.LENGTH_LONG).show();
		updater.downloadApk(updater.appInfo.getAppUrl());
	}
}
