package com.kd19.game.caibase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.webkit.WebView;

import com.kd19.game.data.GameDatabase;
import com.kd19.game.helper.AppUtils;
import com.kd19.game.helper.UserPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ServerTest {
	Context app;
	ConnectivityManager network;

	@Before
	public void install() throws Exception {
		Play.freshInstall();
		app = RuntimeEnvironment.getApplication();
		network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	/**
	 * Makes Wi-Fi both a known network and the active one, connected; the update tests call this
	 * before launch.
	 */
	private void onWifi() {
		NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
		shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
		shadowOf(network).setActiveNetworkInfo(wifi);
	}

	/**
	 * Builds a version reply with one version made of the given fields, plus a versionconfig
	 * carrying openApprecommend and a fixed stringExtend6.
	 */
	private static String version(String fields, int openApprecommend) {
		return "{\"versions\":[{" + fields + "}],\"versionconfig\":{\"openApprecommend\":" + openApprecommend
				+ ",\"stringExtend6\":\"gdtappid=4455&other=1\"}}";
	}

	/**
	 * Presses the dialog's negative button, which the tests use to accept; afterwards they expect
	 * the download toast or an opened intent.
	 */
	private static void confirm(AlertDialog dialog) {
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Play.idle();
	}

	@Test
	public void aNewerVersionOnWifiIsOfferedDownloadedAndInstalled() throws Exception {
		onWifi();
		Play.server.setVersionJson(version("\"versionNumber\":\"2.0.0\",\"appUrl\":\"" + Play.server.apkUrl("game.apk")
				+ "\",\"description\":\"新版本：更多成语\"", 0));
		Activity main = Play.launch();
		// The gdtappid part of stringExtend6 becomes the stored app id.
		assertEquals("4455", UserPrefs.getGdtAppId(app));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("新版本：更多成语", shadowOf(dialog).getMessage().toString());

		confirm(dialog);
		assertEquals("正在下载", ShadowToast.getTextOfLatestToast());
		Intent install = installWhenDownloaded(main);
		// The file is saved as caigame.apk in external storage, which install() marks as mounted.
		File apk = new File(Environment.getExternalStorageDirectory(), "caigame.apk");
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals(apk.getAbsolutePath(), install.getData().getPath());
		assertTrue(apk.length() > 0);
	}

	@Test
	public void anUpdateFileTheServerDoesNotHaveIsNeitherSavedNorInstalled() throws Exception {
		onWifi();
		Play.server.setVersionJson(version("\"versionNumber\":\"2.0.0\",\"appUrl\":\"" + Play.server.apkUrl("gone")
				+ "\",\"description\":\"新版本：更多成语\"", 0));
		Activity main = Play.launch();
		confirm(ShadowAlertDialog.getLatestAlertDialog());
		// For a file the server lacks, no install starts and no partial file is left behind.
		assertNull(installWhenDownloaded(main));
		assertFalse(new File(Environment.getExternalStorageDirectory(), "caigame.apk").exists());
	}

	/** Waits for the download thread, then returns the install intent it started. */
	private static Intent installWhenDownloaded(Activity main) throws Exception {
		// Tries up to 50 times, 100 ms apart (about 5 s), idling the main looper each round so
		// that work posted by the download thread runs. Returns null if nothing was started.
		Intent install = null;
		for (int i = 0; i < 50 && install == null; i++) {
			Thread.sleep(100);
			Play.idle();
			install = shadowOf(main).getNextStartedActivity();
		}
		return install;
	}

	@Test
	public void aRecommendedAppOpensByItsUrlType() throws Exception {
		// Each pair is {recommendUrlType, recommendOpenInner}: type 0 downloads an APK, type 1
		// with inner 1 opens WebActivity, and type 2 with inner 0 opens an ACTION_VIEW intent.
		String[][] cases = { { "0", "0" }, { "1", "1" }, { "2", "0" } };
		for (String[] urlType : cases) {
			String url = "0".equals(urlType[0]) ? Play.server.apkUrl("other.apk") : "http://game.example/other";
			Play.server.setVersionJson(version("\"versionNumber\":\"2.0.0\",\"appUrl\":\"" + Play.server.apkUrl("game.apk")
					+ "\",\"recommend\":1,\"recommendUrl\":\"" + url + "\",\"recommendDescr\":\"推荐一款好游戏\""
					+ ",\"recommendUrlType\":" + urlType[0] + ",\"recommendOpenInner\":" + urlType[1], 1));
			onWifi();
			Activity main = Play.launch();
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			// recommendDescr is the dialog's message.
			assertEquals("推荐一款好游戏", shadowOf(dialog).getMessage().toString());
			confirm(dialog);
			if ("0".equals(urlType[0])) {
				assertEquals("application/vnd.android.package-archive", installWhenDownloaded(main).getType());
				continue;
			}
			Intent opened = shadowOf(main).getNextStartedActivity();
			assertEquals(url, "1".equals(urlType[1])
					? opened.getStringExtra("weburl") : opened.getDataString());
			if ("1".equals(urlType[1]))
				assertEquals(WebActivity.class.getName(), opened.getComponent().getClassName());
			else
				assertEquals(Intent.ACTION_VIEW, opened.getAction());
		}
	}

	@Test
	public void withoutNetworkNothingIsAskedOrShown() throws Exception {
		Play.server.setVersionJson(version("\"versionNumber\":\"2.0.0\",\"appUrl\":\"x\",\"description\":\"d\"", 0));
		// With no active network the start neither shows a dialog nor reports the user.
		shadowOf(network).setDefaultNetworkActive(false);
		Play.launch();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(Play.server.savedUsers().isEmpty());
	}

	@Test
	public void theWebPageLoadsItsUrlOrTheDefaultAndCloses() throws Exception {
		Bundle extras = new Bundle();
		extras.putString("weburl", "http://game.example/help");
		Intent given = new Intent().setClassName(Play.PACKAGE, WebActivity.class.getName()).putExtras(extras);
		Activity web = Play.open(given);
		assertEquals("http://game.example/help", shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
		Play.click(web, R.id.web_backBtn);
		assertTrue(web.isFinishing());

		Activity plain = Play.open(new Intent().setClassName(Play.PACKAGE, WebActivity.class.getName()).putExtras(new Bundle()));
		assertEquals("http://game.example", shadowOf((WebView) plain.findViewById(R.id.webview)).getLastLoadedUrl());
	}

	@Test
	public void theServerHearsTheGamesNameVersionLevelAndCoins() throws Exception {
		Play.launch();
		String query = Play.server.savedUsers().get(0);
		// A fresh install reports level 1 and 200 coins, with allgamepoint left empty.
		assertTrue(query, query.startsWith("name=caichengyu&type=android&num=1.0.0&app=1&"));
		assertTrue(query, query.endsWith("&appversion=caichengyu_v1.0.0&gamepoint=1&goldcoin=200&allgamepoint="));
	}

	private List<Map<String, Object>> walls() {
		return new GameDatabase(app).query("select name, platform, screen_game_point from app_walls", null);
	}

	@Test
	public void theWallListReplacesTheStoredWallsOrLeavesTheDefault() throws Exception {
		// A list that does not come in time leaves the default.
		Play.server.setWallJson("{\"walllist\":[{\"name\":\"wall-late\",\"platform\":\"pl\"}]}");
		// A 2000 ms reply against a 500 ms timeout makes the wall request fail; the timeout is
		// restored in finally so later tests keep the usual value.
		Play.server.setWallDelay(2000);
		int timeout = AppUtils.httpTimeoutMillis;
		AppUtils.httpTimeoutMillis = 500;
		try {
			Play.launch();
		} finally {
			AppUtils.httpTimeoutMillis = timeout;
		}
		// Cleared so that the next launch gets the list at once.
		Play.server.setWallDelay(0);
		// Only the default gdtscreen row remains.
		assertEquals(1, walls().size());
		assertEquals("gdtscreen", walls().get(0).get("name"));
		assertEquals("startnum=3&addnum=3&removenum=0", walls().get(0).get("screen_game_point"));

		Play.server.setWallJson("{\"walllist\":[{\"name\":\"wall-a\",\"platform\":\"pa\"},{\"name\":\"wall-b\",\"platform\":\"pb\"}]}");
		Play.launch();
		// The two listed walls replace the default, in list order.
		assertEquals(2, walls().size());
		assertEquals("wall-a", walls().get(0).get("name"));
		assertEquals("pb", walls().get(1).get("platform"));
	}
}
