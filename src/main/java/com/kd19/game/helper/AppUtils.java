/*
 * Static settings and helpers shared across the game: coin amounts for hints, passing and sharing,
 * server request URLs, and an HTTP timeout. The helpers load asset bitmaps, stripping a key-length
 * prefix when encrypted images are enabled. Others compare dotted version strings, reset a cache
 * directory on external storage, and check connectivity and installed packages. buildDeviceParams
 * turns device details and a UUID derived from device identifiers into URL-encoded query
 * parameters. All state lives in public static fields, so a reassigned value is seen by every
 * later caller.
 */
package com.kd19.game.helper;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.kd19.game.caibase.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;

/**
 * Network endpoints, coin amounts, timeouts and device helpers shared across the app.
 */
public class AppUtils {

	public static Long removeWordCoins = 10L;

	public static Long firstLetterHintCoins = 10L;

	public static Long secondLetterHintCoins = 30L;

	public static Long laterLetterHintCoins = 30L;

	public static Long maxCacheEntries = 50L;

	public static Long passCoins = 5L;

	public static Long firstShareCoins = 30L;

	public static Long nextShareCoins = 20L;

	public static int dailyShareLimit = 5;

	public static Long subjectShareCoins = 20L;
	public static Long appShareCoins = 30L;
	public static Long pendingRewardCoins = 200L;

	// Connect and read timeout of every request to the game's server, in milliseconds.
	public static int httpTimeoutMillis = 10000;

	/**
	 * The URL fields below are concatenated from baseUrl once, when the class loads, so
	 * reassigning baseUrl later leaves them unchanged.
	 */
	public static String baseUrl = "http://api.example/gameapi";
	// 版本检测
	public static String versionCheckUrl = baseUrl + "/version/check/";
	// 用户信息保存
	public static String saveUserUrl = baseUrl + "/saveMobileuser/";
	// 应用墙列表
	public static String appWallUrl = baseUrl + "/appwall/list/";
	// 小广告
	public static String adListUrl = baseUrl + "/ad/list/";
	// 用户积分排行
	public static String topUsersUrl = baseUrl + "/mobileuser/top/";
	// 应用推荐列表
	public static String recommendListUrl = baseUrl + "/apprecomend/list/";

	/**
	 * Appended to the external storage root by getCacheDirPath, with slashes on both sides.
	 */
	private static String cacheDirName = "/gamecacheimages/";

	// 加载asset内图片，加密图片的数据前附有密钥，长度即为偏移量
	public static Bitmap loadBitmap(Context context, String imagepath) {

		// Returns null when the asset cannot be opened or read.
		AssetManager assetManager = context.getResources().getAssets();
		InputStream is = null;

		Bitmap bitmap = null;
		try {
			String isEncryptionImage=context.getString(R.string.isEncryptionImage);
			if("1".equals(isEncryptionImage)){
				// With the isEncryptionImage resource set to "1", .png and .jpg names are swapped
				// for a .data extension before the asset is opened.
				imagepath=imagepath.replaceAll(".png", ".data").replaceAll(".jpg", ".data");
			}
			is = assetManager.open(imagepath);
			if("1".equals(isEncryptionImage)){
				// The whole asset is read, however many reads that takes.
				ByteArrayOutputStream data=new ByteArrayOutputStream();
				byte[] buf=new byte[8192];
				int n;
				while((n=is.read(buf))>0)
					data.write(buf,0,n);
				byte[] dataByte=data.toByteArray();
				// Decoding skips the first getEncryptKey().length() bytes. Example: with a
				// 10-character key and a 1010-byte asset, the 1000 bytes from offset 10 are
				// decoded.
				int len=getEncryptKey().length();
				bitmap = BitmapFactory.decodeByteArray(dataByte, len, dataByte.length-len);
			}else{
				bitmap = BitmapFactory.decodeStream(is);
			}
			
			is.close();

		} catch (IOException e) {
			e.printStackTrace();
		}
		return bitmap;
	}
	// A client whose requests give up after httpTimeoutMillis when the server does not answer.
	public static DefaultHttpClient newHttpClient() {
		DefaultHttpClient client = new DefaultHttpClient();
		HttpConnectionParams.setConnectionTimeout(client.getParams(), httpTimeoutMillis);
		HttpConnectionParams.setSoTimeout(client.getParams(), httpTimeoutMillis);
		return client;
	}

	// Compares dotted version numbers part by part as numbers, so "10.0.0" is above "9.1.0". A part
	// with more digits is the larger one.
	public static int compareVersion(String a, String b) {
		String[] x = a.split("\\."), y = b.split("\\.");
		for (int i = 0; i < x.length || i < y.length; i++) {
			// A missing trailing part counts as "0", so "1.2" equals "1.2.0".
			String p = i < x.length ? x[i] : "0", q = i < y.length ? y[i] : "0";
			// Parts of equal length are compared by characters, which matches numeric order for
			// digits. Only the sign matters: for "1.10" against "1.9", the length difference gives
			// 1.
			int d = p.length() != q.length() ? p.length() - q.length() : p.compareTo(q);
			if (d != 0)
				return d;
		}
		return 0;
	}

	public static String getVersionCheckUrl() {
		// version/check/
		return versionCheckUrl;
	}

	// 创建缓存目录
	public static void ensureCacheDir(Context context) {
		// An existing path is emptied, deleted and recreated.
		String dir = getCacheDirPath(context);
		File f = new File(dir);

		if (f.exists()) {
			File[] old = f.listFiles();
			// The directory's direct entries are deleted first, because File.delete only removes
			// an empty directory.
			if (old != null) for (File o : old) o.delete();
			f.delete();// 删除原来的数据
			f.mkdirs();
		} else {
			f.mkdirs();
		}
	}

	/**
	 * 判断网络是否有效
	 * 
	 * @param activity
	 * @return
	 */
	public static boolean isNetworkAvailable(Activity activity) {

		// Returns true as soon as any network from getAllNetworkInfo is connected. It returns
		// false when there is no ConnectivityManager or no network is connected.
		Context context = activity.getApplicationContext();

		// 验证网络

		ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

		if (connectivity == null) {

		} else {

			NetworkInfo[] info = connectivity.getAllNetworkInfo();

			if (info != null) {

				for (int i = 0; i < info.length; i++) {

					if (info[i].isConnected()) {

						return true;
					}
				}
			}
		}

		return false;

	}

	/**
	 * 返回用户保存url
	 */
	public static String getSaveUserUrl() {
		return saveUserUrl;
	}

	// 返回缓存目录
	public static String getCacheDirPath(Context context) {
		String dir = Environment.getExternalStorageDirectory().getAbsolutePath() + cacheDirName;
		return dir;
	}

	/**
	 * 判断wifi是否可用
	 * 
	 * @param activity
	 * @return
	 */
	public static boolean isWifiConnected(Activity activity) {

		Context context = activity.getApplicationContext();

		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

		// True only when the active network is Wi-Fi; false when there is no active network.
		NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();

		if (activeNetInfo != null && activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
			return true;
		}

		return false;

	}

	// 判断应用是否安装
	public static boolean isPackageInstalled(Context context, String pkg) {

		PackageManager pm = context.getPackageManager();

		// Builds a list of every installed package name, then checks pkg against it.
		List<PackageInfo> packageInfos = pm.getInstalledPackages(0);

		List<String> installedPkgs = new ArrayList<String>();

		if (packageInfos != null) {

			for (int i = 0; i < packageInfos.size(); i++) {

				installedPkgs.add(packageInfos.get(i).packageName);
			}
		}

		return installedPkgs.contains(pkg);

	}

	/**
	 * 获取appWall连接
	 */
	public static String getAppWallUrl() {
		return appWallUrl;
	}

	/**
	 * 由设备号、SIM序列号和android_id生成设备UUID
	 */
	public static String getDeviceUuid(Activity activity) {
		String deviceUuid = "";
		final TelephonyManager tm = (TelephonyManager) activity.getBaseContext().getSystemService(Context.TELEPHONY_SERVICE);

		final String tmDevice, tmSerial, androidId;

		// Each source is prefixed with "", so a null value becomes the text "null" and still
		// hashes.
		tmDevice = "" + tm.getDeviceId();

		tmSerial = "" + tm.getSimSerialNumber();

		androidId = "" + Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);

		// The high 64 bits are the android_id hash. The low 64 bits are the device-id hash shifted
		// up 32 bits, ORed with the SIM serial hash, an int sign-extended to long. The same three
		// values always give the same UUID.
		UUID deviceUuid1 = new UUID(androidId.hashCode(), ((long) tmDevice.hashCode() << 32) | tmSerial.hashCode());

		deviceUuid = deviceUuid1.toString();

		return deviceUuid;
	}

	/**
	 * Only its length is used here, by loadBitmap, as the number of prefix bytes to skip.
	 */
	public static String getEncryptKey() {
		String encryptkey ="ENCRYPTIONKEY";
		return encryptkey;
	}
	/**
	 * 拼接设备信息请求参数
	 * 
	 * @param activity
	 * @return
	 */
	public static String buildDeviceParams(Activity activity) {

		// The result starts with "&" so it can follow an existing query string; it is empty if
		// encoding throws.
		String params = "";

		try {

			final String deviceId;
			// 唯一识别码
			TelephonyManager telephonyManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
			deviceId = telephonyManager.getDeviceId() + "";// 设备序列号，为唯一识别码(imei)
			// token is the URL-encoded device id.
			String token = URLEncoder.encode((deviceId == null ? "" : deviceId), "UTF-8");

			Build build = new Build();

			String deviceModel = build.MODEL;

			String deviceLocalizedModel = build.BRAND;

			String deviceSystemName = "android";

			String deviceSystemVersion = Build.VERSION.RELEASE;

			DisplayMetrics dm = new DisplayMetrics();
			activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

			// Width and height in pixels joined by "x", e.g. "720x1280"; URL encoding leaves these
			// characters unchanged.
			String deviceScreen = dm.widthPixels + "x" + dm.heightPixels;

			// 设备唯一标识
			String uuid = getDeviceUuid(activity);

			deviceModel = deviceModel == null ? "" : deviceModel;

			deviceLocalizedModel = deviceLocalizedModel == null ? "" : deviceLocalizedModel;

			deviceSystemVersion = deviceSystemVersion == null ? "" : deviceSystemVersion;

			deviceScreen = deviceScreen == null ? "" : deviceScreen;

			uuid = uuid == null ? "" : uuid;

			deviceModel = URLEncoder.encode(deviceModel, "UTF-8");

			deviceLocalizedModel = URLEncoder.encode(deviceLocalizedModel, "UTF-8");

			deviceSystemVersion = URLEncoder.encode(deviceSystemVersion, "UTF-8");

			deviceScreen = URLEncoder.encode(deviceScreen, "UTF-8");

			uuid = URLEncoder.encode(uuid, "UTF-8");

			params += "&uuid=" + uuid + "&token=" + token + "&deviceLocalizedModel=" + deviceLocalizedModel + "&deviceModel=" + deviceModel
					+ "&deviceSystemVersion=" + deviceSystemVersion + "&deviceSystemName=" + deviceSystemName + "&deviceScreen=" + deviceScreen;

		} catch (UnsupportedEncodingException e) {

			e.printStackTrace();

			params = "";
		}
		return params;
	}

}
