/*
 * Posted by scheduleInstall so that installApk runs on the updater's handler thread.
 */
package com.kd19.game.appwall;

class InstallRunnable implements Runnable
{
	final AppUpdater updater;

	InstallRunnable(AppUpdater updater)
	{
		this.updater = updater;
	}

	@Override
	public void run()
	{
		updater.installApk();
	}
}
