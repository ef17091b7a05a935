/*
 * Runs the update check off the UI thread. doInBackground calls checkUpdate. onPostExecute then
 * marks checkStatus done and shows the recommendation prompt before the version prompt.
 */
package com.kd19.game.appwall;

import android.os.AsyncTask;

class VersionCheckTask extends AsyncTask<Void, Void, Void>
{
	final AppUpdater updater;

	VersionCheckTask(AppUpdater updater)
	{
		this.updater = updater;
	}

	@Override
	protected void onPreExecute()
	{
	}

	protected void onCheckFinished(Void v)
	{
		// Calls AsyncTask's own onPostExecute rather than this class's override, so the call does
		// not recurse.
		super.onPostExecute(v);
		updater.checkStatus = 1;
		
		//优先推荐应用
		updater.promptRecommendedApp();
		
		//提示版本更新
		updater.promptVersionUpdate();
	}

	protected Void checkInBackground(Void... args)
	{
		updater.checkStatus = 0;
		updater.checkUpdate();
		return null;
	}

	@Override
	protected Void doInBackground(Void... args)
	{
		return checkInBackground(args);
	}

	@Override
	protected void onPostExecute(Void v)
	{
		onCheckFinished(v);
	}
}
