/*
 * Exit confirmation handler: shuts down ShareSDK for this activity, then kills the app's own
 * process, so nothing after that call runs.
 */
package com.kd19.game.caibase;

import android.content.DialogInterface;

import cn.sharesdk.framework.ShareSDK;

class ExitDialogListener implements DialogInterface.OnClickListener {

	final CaiBaseActivity activity;

	ExitDialogListener(final CaiBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		ShareSDK.stopSDK(activity);
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}
