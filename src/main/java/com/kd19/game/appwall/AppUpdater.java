/*
 * Asks a remote server for a newer app version and for a recommended app, then prompts the user
 * and runs the APK download and install. startCheck starts VersionCheckTask, whose background step
 * calls checkUpdate. checkUpdate fetches a reply through fetchVersionInfo, and parseResponse
 * copies the first "versions" entry into appInfo and the "versionconfig" object into config. When
 * parsing stored data, configLoaded is set and both objects are saved to UserPrefs. Back on the UI
 * thread the recommended-app prompt runs first, and its updateShown flag suppresses the
 * version-update prompt.
 */
package com.kd19.game.appwall;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;

import com.kd19.game.caibase.R;
import com.kd19.game.helper.AppUtils;
import com.kd19.game.helper.UserPrefs;

import java.io.File;
import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppUpdater
{
	/**
	 * Supplies resources, network checks, dialogs, toasts and intents; the listeners and the
	 * download thread read it directly.
	 */
	Activity activity;

	/**
	 * VersionCheckTask sets this to 0 when the background check starts and to 1 when the prompts
	 * run.
	 */
	int checkStatus = 0;

	/**
	 * Holds the body of the last fetch; it is reset to "" before each request and on any failure,
	 * so a failed fetch yields "" rather than null.
	 */
	private String response = "";
	
	/**
	 * Filled by parseResponse, then read by both prompts and by the click listeners for URLs and
	 * flags.
	 */
	AppConfig appInfo = new AppConfig();
	/**
	 * Holds the switch values from "versionconfig"; getOpenApprecommend must be 1 for the
	 * recommended-app prompt to appear.
	 */
	private AdConfig config = new AdConfig();

	/**
	 * The download thread and installApk both resolve this name against the external storage root,
	 * so the file written is the file installed.
	 */
	String apkFileName = "caigame.apk";// 下载存放的名称
	
	/**
	 * Bound to the looper of the thread that constructs the updater; scheduleInstall posts here so
	 * installApk runs on that thread and not on the download thread.
	 */
	private Handler handler = new Handler();

	/**
	 * promptRecommendedApp resets this on each call, and promptVersionUpdate proceeds only while
	 * it is 0.
	 */
	private int updateShown = 0;  //更新弹出窗是否显示， 1 – 显示

	/**
	 * Becomes 1 once parseResponse has stored data; fetchVersionInfo resets it to 0, so a failed
	 * fetch leads to nothing being saved.
	 */
	private int configLoaded = 0;

	public AppUpdater(Activity activity)
	{
		this.activity = activity;
	}

	
	
	/**
	 * Runs on the task's background thread because the fetch blocks on network I/O; with no
	 * network, appInfo and config stay unchanged and nothing is saved.
	 */
	final void checkUpdate() {
		boolean isNetworkOpen = AppUtils.isNetworkAvailable(activity);
		if(isNetworkOpen){
			parseResponse(fetchVersionInfo());
			
			// Saving only after parseResponse has stored data keeps a failed or empty reply from
			// being written to UserPrefs.
			if(configLoaded == 1){
				UserPrefs.saveConfig(activity, appInfo, config);
			}
		}
	}
	
	
	/**
	 * Returns the response body on HTTP 200, and "" for any other status or any exception,
	 * including a failed package-info lookup.
	 */
	private String fetchVersionInfo() {
		try {
			configLoaded=0;
			String name= activity.getString(R.string.app_ename);
			String num= activity.getString(R.string.app_num); 
			
			String id = activity.getString(R.string.app_no);
			String type = activity.getString(R.string.mobile_type);
			
			String buildinInfo = AppUtils.buildDeviceParams(activity);
			
			//读取应用的meta-data中的渠道信息
			ApplicationInfo info = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
	        Bundle metaData = info.metaData;
	        String channel = "";
	        // metaData is null when the manifest declares no meta-data, and getString returns null
	        // for an absent key; either case ends with an empty channel.
	        if (null != metaData) {            
	            channel = metaData.getString("UMENG_CHANNEL");
	        }
	        if (channel == null) {
	        	channel = "";
	        }
			response = "";
			// The device parameters from buildDeviceParams are appended directly after the channel
			// value, with no separator added here.
			String url = AppUtils.getVersionCheckUrl() + "?name="+name+"&type="+type+"&num="+num+"&app="+id+"&channel="+channel + buildinInfo;
			
			Log.i("getAppversionUrl url:", "" + url);
			
			HttpGet request = new HttpGet(url);
			DefaultHttpClient client = AppUtils.newHttpClient();
			
			//执行请求
			HttpResponse httpResponse = client.execute(request);
			if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				response = EntityUtils.toString(httpResponse.getEntity());
			} else {
				response = "";
			}
			// Releases the connections of this per-request client after the body has been read
			// into a string.
			client.getConnectionManager().shutdown();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			response = "";
		} catch (IOException e) {
			e.printStackTrace();
			response = "";
		} catch (Exception e) {
			e.printStackTrace();
			response = "";
		}
		return response;
	}
	
	/**
	 * Builds a dialog, so it must run on the UI thread after parseResponse; resetting updateShown
	 * first lets each check decide afresh whether the version prompt may show.
	 */
	final void promptRecommendedApp(){
		updateShown = 0;
		
		int  recommend			= appInfo.getRecommend(); //是否推荐，1-推荐  0-不推荐
		String recommendUrl		= appInfo.getRecommendUrl();//推荐下载地址
		String recommendDescr = appInfo.getRecommendDescr(); 
		String recommendSchemes = appInfo.getRecommendSchemes();

		int urlType = appInfo.getRecommendUrlType(); // 0:在线下载  1:跳转其他应用市场
		appInfo.getRecommendOpenInner(); //是否在应用内打开地址
		
		int recommendCtl = config.getOpenApprecommend();
		
		// Null URL or package name become "" so the tests below never see null.
		if(recommendUrl ==null){
			recommendUrl = "";
		}
		
		if(recommendSchemes == null){
			recommendSchemes = "";
		}
		
		//1. 是否推荐， 2 是否开启应用推荐，3， 是否未安装推荐app， 4，是否给出了应用的下载地址 ， 以上条件中有一个不符合，都不推荐
		if ( recommend == 1 && recommendCtl == 1 && ("".equals(recommendSchemes) || !AppUtils.isPackageInstalled(activity, recommendSchemes)) && !("".equals(recommendUrl)) )  {
				
			// Reached only when all four conditions hold, for example recommend 1,
			// openApprecommend 1, no package given or the package not installed, and a non-empty
			// URL; the flag then keeps promptVersionUpdate from opening a second dialog.
			updateShown = 1;
			String updatemessage = appInfo.getRecommendDescr();
			// The cancel label sits on the positive button and the confirm label on the negative
			// one, so RecommendClickListener handles the confirm choice.
			new AlertDialog.Builder(activity)
			.setTitle("")
			.setMessage(updatemessage)
			.setPositiveButton("取消", new DismissClickListener(this))
			.setNegativeButton("确定", new RecommendClickListener(this))
			.show();					
			
		}

		
	}

	/**
	 * Offers the update only over Wi-Fi, and only when no recommendation dialog was shown in this
	 * check.
	 */
	final void promptVersionUpdate() {
		
		if(AppUtils.isWifiConnected(activity) && updateShown == 0) {
			String version		= activity.getString(R.string.app_num);
			String newVersion	= appInfo.getVersionNumber();
			String url			= appInfo.getAppUrl();
			if (newVersion == null) {
				newVersion = "";
			}
			if (url == null) {
				url = "";
			}
			// All three must hold: a non-empty server version, compareVersion ranking it above
			// app_num, and a non-empty download URL; for example, an empty server version shows
			// nothing even when a URL is set.
			if (!"".equals(newVersion) && AppUtils.compareVersion(newVersion, version) > 0 && !"".equals(url)) {
				String updatemessage = appInfo.getDescription();

				// Uses the same button arrangement: confirm triggers DownloadClickListener, which
				// downloads appInfo.getAppUrl().
				new AlertDialog.Builder(activity)
						.setTitle("")
						.setMessage(updatemessage)
						.setPositiveButton("取消", new DismissClickListener(this))
						.setNegativeButton("确定", new DownloadClickListener(this))
						.show();					
			}
	
		}
	}
	

	/**
	 * Must be called on the UI thread, where the AsyncTask later delivers its result and the
	 * dialogs are built.
	 */
	public void startCheck()
	{
		new VersionCheckTask(this).execute((Void)null);
	}

	/**
	 * Null or empty input leaves all state unchanged. Malformed JSON or a wrongly typed field
	 * stops parsing and prints the stack trace; appInfo and configLoaded may already be set when
	 * that happens.
	 */
	protected void parseResponse(String res)
	{
		if (!"".equals(res)) {
			if (res != null) {
				try {
					JSONObject json = new JSONObject(res);
					if (json != null) {
						JSONArray jsonVersionsArray = null;
						// isNull is true for a missing key and for JSON null alike, so absent
						// sections are skipped.
						if (!json.isNull("versions")) {
						    jsonVersionsArray = json.getJSONArray("versions");
						    
						}
						
						JSONObject jsonVersionConfigObject = null;
						if (!json.isNull("versionconfig")) {
							jsonVersionConfigObject = json.getJSONObject("versionconfig");
						}
						
						// Only element 0 of "versions" is read, and an empty or missing array
						// leaves appInfo untouched.
						if (jsonVersionsArray != null && jsonVersionsArray.length() > 0) {
						
							String versionNumber = "";
							String appUrl = "";
							String appCommentUrl = "";
							String appShareUrl = "";
							String description = "";
							
							int recommend = 0;
							String recommendUrl = "";
							String recommendDescr = ""; 
							String recommendSchemes = "";
							int recommendDay = 0;
							int openInner = 0;
							String appstoreid = "";
							
						    int recommendUrlType = 0;
						    String recommendAppstoreid = "";
						    int appstoreInner = 0;
							
							// Keys missing from this entry keep their "" or 0 defaults, so every
							// setter below overwrites the matching field in appInfo.
							JSONObject jsonVersionObj= jsonVersionsArray.getJSONObject(0);
							
							if (!jsonVersionObj.isNull("versionNumber")) {
								versionNumber = jsonVersionObj.getString("versionNumber");
							}
							if (!jsonVersionObj.isNull("appUrl")) {
								appUrl = jsonVersionObj.getString("appUrl");
							}
							if (!jsonVersionObj.isNull("appCommentUrl")) {
								appCommentUrl = jsonVersionObj.getString("appCommentUrl");
							}
							
							if (!jsonVersionObj.isNull("appShareUrl")) {
								appShareUrl = jsonVersionObj.getString("appShareUrl");
							}
							if (!jsonVersionObj.isNull("description")) {
								description = jsonVersionObj.getString("description");
							}
							
							if (!jsonVersionObj.isNull("recommend")) {
								recommend = jsonVersionObj.getInt("recommend");
							}
							if (!jsonVersionObj.isNull("recommendUrl")) {
								recommendUrl = jsonVersionObj.getString("recommendUrl");
							}
							if (!jsonVersionObj.isNull("recommendDescr")) {
								recommendDescr = jsonVersionObj.getString("recommendDescr");
							}
							
							if (!jsonVersionObj.isNull("recommendSchemes")) {
								recommendSchemes = jsonVersionObj.getString("recommendSchemes");
							}
							if (!jsonVersionObj.isNull("recommendDay")) {
								recommendDay = jsonVersionObj.getInt("recommendDay");
							}
							if (!jsonVersionObj.isNull("openInner")) {
								openInner = jsonVersionObj.getInt("openInner");
							}
							if (!jsonVersionObj.isNull("appstoreid")) {
								appstoreid = jsonVersionObj.getString("appstoreid");
							}
							
							if (!jsonVersionObj.isNull("recommendUrlType")) {
							    recommendUrlType = jsonVersionObj.getInt("recommendUrlType");
							}
							if (!jsonVersionObj.isNull("recommendAppstoreid")) {
							    recommendAppstoreid = jsonVersionObj.getString("recommendAppstoreid");
							}
							if (!jsonVersionObj.isNull("recommendOpenInner")) {
							    // The JSON key recommendOpenInner is stored through
							    // setRecommendOpenInner, which RecommendClickListener reads to
							    // decide whether to open the URL in WebActivity.
							    appstoreInner = jsonVersionObj.getInt("recommendOpenInner");
							}
							
							appInfo.setVersionNumber(versionNumber);
							appInfo.setAppUrl(appUrl);
							appInfo.setAppCommentUrl(appCommentUrl);
							appInfo.setAppShareUrl(appShareUrl);
							appInfo.setDescription(description);
							
							appInfo.setRecommend(recommend);
							appInfo.setRecommendUrl(recommendUrl);
							appInfo.setRecommendDescr(recommendDescr);
							appInfo.setRecommendSchemes(recommendSchemes);
							appInfo.setRecommendDay(recommendDay);
							appInfo.setOpenInner(openInner);
							appInfo.setAppstoreId(appstoreid);
							
							appInfo.setRecommendUrlType(recommendUrlType);
							appInfo.setRecommendAppstoreId(recommendAppstoreid);
							appInfo.setRecommendOpenInner(appstoreInner);
							
							// Set here and again after config is filled, so a reply with only one
							// of the two sections still counts as loaded.
							configLoaded = 1;
						}
						
						
						// These are the values used when "versionconfig" or a key inside it is
						// missing: all are 0 or "" except buyReceiptCheck, which defaults to 2.
						int openYoumi = 0;
						int openYoumiInner = 0;
						
						int openDomob = 0;
						int openDomobInner = 0;
						
						int openLimeiInner = 0;
						int openLimei = 0;
						
						int openDianruInner = 0;
						int openDianru = 0;
						
						int openApprecommend = 0;
						int openComment = 0;
						
						int intExtend1 = 0;
						int intExtend2 = 0;
						int intExtend3 = 0;
						int intExtend4 = 0;
						int intExtend5 = 0;
						int intExtend6 = 0;
						
						String stringExtend1 = "";
						String stringExtend2 = "";
						String stringExtend3 = "";
						String stringExtend4 = "";
						String stringExtend5 = "";
						String stringExtend6 = "";
						
						int openWall = 0;
						int openScreen = 0;
						int openBaijin = 0;
						int openQiucai = 0;
						
						int buyReceiptCheck = 2;
						
						int openCustomAd = 0;
						
						// Unlike appInfo, config is written with these defaults even when
						// "versionconfig" is absent, so every parsed reply resets all switches.
						if (jsonVersionConfigObject != null) {
							if (!jsonVersionConfigObject.isNull("openYoumi")) {
								openYoumi = jsonVersionConfigObject.getInt("openYoumi");
							}
							
							if (!jsonVersionConfigObject.isNull("openYoumiInner")) {
								openYoumiInner = jsonVersionConfigObject.getInt("openYoumiInner");
							}
							
							
							if (!jsonVersionConfigObject.isNull("openDomob")) {
								openDomob = jsonVersionConfigObject.getInt("openDomob");
							}
							
							
							if (!jsonVersionConfigObject.isNull("openDomobInner")) {
								openDomobInner = jsonVersionConfigObject.getInt("openDomobInner");
							}
							
							
							if (!jsonVersionConfigObject.isNull("openLimeiInner")) {
								openLimeiInner = jsonVersionConfigObject.getInt("openLimeiInner");
							}
							
							if (!jsonVersionConfigObject.isNull("openLimei")) {
								openLimei = jsonVersionConfigObject.getInt("openLimei");
							}
							
							if (!jsonVersionConfigObject.isNull("openDianruInner")) {
								openDianruInner = jsonVersionConfigObject.getInt("openDianruInner");
							}
							
							if (!jsonVersionConfigObject.isNull("openDianru")) {
								openDianru = jsonVersionConfigObject.getInt("openDianru");
							}
							
							if (!jsonVersionConfigObject.isNull("openApprecommend")) {
								openApprecommend = jsonVersionConfigObject.getInt("openApprecommend");
							}
							if (!jsonVersionConfigObject.isNull("openComment")) {
								openComment = jsonVersionConfigObject.getInt("openComment");
							}
							
							if (!jsonVersionConfigObject.isNull("intExtend1")) {
								intExtend1 = jsonVersionConfigObject.getInt("intExtend1");
							}
							if (!jsonVersionConfigObject.isNull("intExtend2")) {
								intExtend2 = jsonVersionConfigObject.getInt("intExtend2");
							}
							if (!jsonVersionConfigObject.isNull("intExtend3")) {
								intExtend3 = jsonVersionConfigObject.getInt("intExtend3");
							}
							if (!jsonVersionConfigObject.isNull("intExtend4")) {
								intExtend4 = jsonVersionConfigObject.getInt("intExtend4");
							}
							if (!jsonVersionConfigObject.isNull("intExtend5")) {
								intExtend5 = jsonVersionConfigObject.getInt("intExtend5");
							}
							if (!jsonVersionConfigObject.isNull("intExtend6")) {
								intExtend6 = jsonVersionConfigObject.getInt("intExtend6");
							}
							
							if (!jsonVersionConfigObject.isNull("stringExtend1")) {
								stringExtend1 = jsonVersionConfigObject.getString("stringExtend1");
							}
							if (!jsonVersionConfigObject.isNull("stringExtend2")) {
								stringExtend2 = jsonVersionConfigObject.getString("stringExtend2");
							}
							if (!jsonVersionConfigObject.isNull("stringExtend3")) {
								stringExtend3 = jsonVersionConfigObject.getString("stringExtend3");
							}
							if (!jsonVersionConfigObject.isNull("stringExtend4")) {
								stringExtend4 = jsonVersionConfigObject.getString("stringExtend4");
							}
							if (!jsonVersionConfigObject.isNull("stringExtend5")) {
								stringExtend5 = jsonVersionConfigObject.getString("stringExtend5");
							}
							if (!jsonVersionConfigObject.isNull("stringExtend6")) {
								stringExtend6 = jsonVersionConfigObject.getString("stringExtend6");
							}
							if (!jsonVersionConfigObject.isNull("openWall")) {
								openWall = jsonVersionConfigObject.getInt("openWall");
							}
							if (!jsonVersionConfigObject.isNull("openScreen")) {
								openScreen = jsonVersionConfigObject.getInt("openScreen");
							}
							if (!jsonVersionConfigObject.isNull("openBaijin")) {
								openBaijin = jsonVersionConfigObject.getInt("openBaijin");
							}
							
							if (!jsonVersionConfigObject.isNull("openQiucai")) {
								openQiucai = jsonVersionConfigObject.getInt("openQiucai");
							}
							
							if (!jsonVersionConfigObject.isNull("buyReceiptCheck")) {
								buyReceiptCheck = jsonVersionConfigObject.getInt("buyReceiptCheck");
							}
							if (!jsonVersionConfigObject.isNull("openCustomAd")) {
								openCustomAd = jsonVersionConfigObject.getInt("openCustomAd");
							}
							
						}
						
						config.setOpenYoumi(openYoumi);
						config.setOpenYoumiInner(openYoumiInner);
						
						config.setOpenDomob(openDomob);
						config.setOpenDomobInner(openDomobInner);
						
						config.setOpenLimeiInner(openLimeiInner);
						config.setOpenLimei(openLimei);
						
						config.setOpenDianruInner(openDianruInner);
						config.setOpenDianru(openDianru);
						
						config.setOpenApprecommend(openApprecommend);
						config.setOpenComment(openComment);
						
						config.setIntExtend1(intExtend1);
						config.setIntExtend2(intExtend2);
						config.setIntExtend3(intExtend3);
						config.setIntExtend4(intExtend4);
						config.setIntExtend5(intExtend5);
						config.setIntExtend6(intExtend6);
						
						config.setStringExtend1(stringExtend1);
						config.setStringExtend2(stringExtend2);
						config.setStringExtend3(stringExtend3);
						config.setStringExtend4(stringExtend4);
						config.setStringExtend5(stringExtend5);
						config.setStringExtend6(stringExtend6);
						
						config.setOpenWall(openWall);
						config.setOpenScreen(openScreen);
						config.setOpenBaijin(openBaijin);
						config.setOpenQiucai(openQiucai);
						config.setBuyReceiptCheck(buyReceiptCheck);
						config.setOpenCustomAd(openCustomAd);
						
						// Any JSON object that gets this far counts as loaded, even one with
						// neither section, so checkUpdate then saves the default config.
						configLoaded = 1;
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	}
	 
	/**
	 * Called from the download thread; posting the runnable moves startActivity onto handler's
	 * thread.
	 */
	protected void scheduleInstall(){
		 handler.post(new InstallRunnable(this));
	}

	/**
	 * Each call starts its own thread, and every download targets the same apkFileName.
	 */
	protected void downloadApk(final String apkUrl) {
		new ApkDownloadThread(this, apkUrl).start();
	}

	/**
	 * Opens the system package installer on the file the download thread wrote, using a file URI
	 * built with Uri.fromFile.
	 */
	protected void installApk() {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		File file = Environment.getExternalStorageDirectory();
		intent.setDataAndType(Uri.fromFile(new File(file, apkFileName)),
				"application/vnd.android.package-archive");
		activity.startActivity(intent);
	}
}
