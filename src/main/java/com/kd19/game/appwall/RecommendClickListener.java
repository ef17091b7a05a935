/*
 * Listener for the confirm button of the recommended-app dialog. It chooses how to open
 * recommendUrl from recommendUrlType and recommendOpenInner. Type 0 downloads the URL as an APK,
 * type 1 with in-app opening shows it in WebActivity, and every other case passes it to an
 * ACTION_VIEW intent.
 */
package com.kd19.game.appwall;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.kd19.game.caibase.WebActivity;

class RecommendClickListener implements DialogInterface.OnClickListener
{
	final AppUpdater updater;

	RecommendClickListener(AppUpdater updater)
	{
		this.updater = updater;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		//判断url是否是直接提供的APK地址， 0-是
		//直接弹出窗口，进行APK下载更新, 后台进行APK下载
		if(updater.appInfo.getRecommendUrlType() == 0 ){
			Toast.makeText(updater.activity, "正在下载", Toast.LENGTH_LONG).show();
			updater.downloadApk(updater.appInfo.getRecommendUrl());
		} else if(updater.appInfo.getRecommendUrlType() == 1 
				&& updater.appInfo.getRecommendOpenInner() == 1 ) 
		{
				
			Intent intent = new Intent();
			intent.setClass(updater.activity, WebActivity.class);
			
			Bundle bundle = new Bundle();
			// WebActivity receives the address under the extra key weburl.
			bundle.putString("weburl", updater.appInfo.getRecommendUrl());
			intent.putExtras(bundle);
			updater.activity.startActivity(intent);
									
		}
		else { //浏览器进行应用市场下载
			// Covers type 1 without in-app opening and any other type value, for example 2.
			Intent urlIntent = new Intent();
			urlIntent.setAction(Intent.ACTION_VIEW);
	        urlIntent.setData(Uri.parse(updater.appInfo.getRecommendUrl()));
	        updater.activity.startActivity(urlIntent);
		}
	}
}
