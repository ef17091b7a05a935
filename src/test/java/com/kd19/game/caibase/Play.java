package com.kd19.game.caibase;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import com.kd19.game.data.GameDatabase;
import com.kd19.game.helper.AppUtils;
import com.kd19.game.helper.UserPrefs;
import com.kd19.game.server.GameApiServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;

/**
 * Drives the game the way a player does: starts the launcher, follows started screens and hands
 * their results back.
 */
class Play {
	/**
	 * This package name is used by the manifest, the databases path and the resource URIs; it is
	 * not the Java package.
	 */
	static final String PACKAGE = "com.kd19.game.qmcaichengyu.egame";
	static GameApiServer server;

	/** A new install: no game.db yet, the game's API answering empty from loopback. */
	static void freshInstall() throws Exception {
		// This is the app's default databases directory, and removing game.db makes the next
		// launch build it again.
		new File("/data/data/" + PACKAGE + "/databases/game.db").delete();
		serve();
	}

	/** Points the game's API at the loopback stand-in, answering empty. */
	static void serve() throws Exception {
		// One server serves the whole JVM; later calls only reset its answers and saved users.
		if (server == null)
			server = GameApiServer.start();
		server.setVersionJson("");
		server.setWallJson("");
		server.setWallDelay(0);
		server.savedUsers().clear();
		// AppUtils keeps these URLs in static fields, so every later request in the process goes
		// to the loopback server.
		AppUtils.versionCheckUrl = server.baseUrl() + "/version/check/";
		AppUtils.appWallUrl = server.baseUrl() + "/appwall/list/";
		AppUtils.saveUserUrl = server.baseUrl() + "/saveMobileuser/";
		// The host plays the raw sounds as short clips.
		for (int id : new int[] { R.raw.cancel, R.raw.coin, R.raw.enter, R.raw.haha, R.raw.level_success, R.raw.musicloop })
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + PACKAGE + "/" + id),
					new ShadowMediaPlayer.MediaInfo(200, 0));
		// A clip opened from assets is known by its place in the package.
		DataSource.setFileDescriptorTransform((fd, offset) -> "asset@" + offset);
		// MediaInfo(200, 0) gives a 200 ms clip that prepares with no delay.
		for (String clip : new String[] { "images/dongwu_01.mp3", "images/dongwu_12.mp3" })
			ShadowMediaPlayer.addMediaInfo(asset(clip), new ShadowMediaPlayer.MediaInfo(200, 0));
		// The start's background checks run to the end before the screen settles.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	/** The data source that MediaPlayer sees for the asset clip of the given name. */
	static DataSource asset(String name) throws IOException {
		// getStartOffset is the clip's byte offset in the package, the same value the transform in
		// serve gives the player.
		long offset = RuntimeEnvironment.getApplication().getAssets().openFd(name).getStartOffset();
		return DataSource.toDataSource("asset@" + offset);
	}

	/** The level that the start's generated order gave the subject in the given order table. */
	static int levelOf(String table, int subjectId) {
		// get(0) throws when the subject has no row, so the id must exist in that table.
		return Integer.parseInt(new GameDatabase(RuntimeEnvironment.getApplication())
				.query("select point_num from " + table + " where subjectid=?", new String[] { "" + subjectId })
				.get(0).get("point_num").toString());
	}

	/** Starts the activity that the manifest names for MAIN/LAUNCHER. */
	static Activity launch() throws Exception {
		// setPackage limits the lookup to this app's own launcher activity.
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(PACKAGE);
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
		// If no activity matches, resolveActivity returns null and this line throws.
		main.setClassName(PACKAGE, info.activityInfo.name);
		return open(main);
	}

	@SuppressWarnings("unchecked")
	static <T extends Activity> T open(Intent intent) throws Exception {
		// The class comes from the intent's component, so only explicit intents can be opened.
		Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		// Runs the work posted during setup, so the screen has settled when it is returned.
		idle();
		return activity;
	}

	/** Opens the screen that the given one started last. */
	static <T extends Activity> T follow(Activity from) throws Exception {
		// Peeking first makes a missing start fail with a clear message instead of inside open.
		Intent next = shadowOf(from).peekNextStartedActivity();
		if (next == null)
			throw new AssertionError("nothing was started from " + from);
		// Taking the intent off the queue lets the next follow find the start after this one.
		shadowOf(from).getNextStartedActivity();
		return open(next);
	}

	/** Hands the finished screen's result back to the one that started it. */
	static void giveBack(Activity caller, Activity finished) {
		// The finished screen's own intent stands in as the request; the code and data are
		// whatever it passed to setResult.
		shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
				shadowOf(finished).getResultIntent());
		idle();
	}

	static void click(Activity activity, int id) {
		View view = activity.findViewById(id);
		if (view == null)
			throw new AssertionError("no view " + id);
		view.performClick();
		idle();
	}

	/** Opens level n of the all-idioms category from the level map, with n the stored level. */
	static HomeActivity level(int n) throws Exception {
		// The level is written before launch so the map opens with n as the current level.
		UserPrefs.setGamePointByKey(RuntimeEnvironment.getApplication(), n, "all");
		Activity main = launch();
		click(main, 101);
		TravelActivity travel = follow(main);
		GridView grid = (GridView) travel.findViewById(R.id.travelGridView);
		// Grid positions start at 0, so level 3 is position 2.
		grid.performItemClick(null, n - 1, n - 1);
		return follow(travel);
	}

	/** The first visible letter button that shows the given letter. */
	static Button letter(HomeActivity home, String text) {
		// The 24 letter buttons have consecutive ids starting at choiceButtonBaseId.
		for (int i = 0; i < 24; i++) {
			Button b = (Button) home.findViewById(home.choiceButtonBaseId + i);
			// Letters already placed in a slot or removed are invisible, so they are skipped.
			if (b != null && b.getVisibility() == View.VISIBLE && text.equals(b.getText().toString()))
				return b;
		}
		throw new AssertionError("no letter " + text);
	}

	/** Taps the letters of the given text, one after the other. */
	static void tap(HomeActivity home, String text) {
		for (int i = 0; i < text.length(); i++) {
			letter(home, text.substring(i, i + 1)).performClick();
			// Idling after each tap lets the answer check after the last letter run before the
			// method returns.
			idle();
		}
	}

	/** Answers the level, takes the pass screen's next and hands its result back. */
	static void pass(HomeActivity home) throws Exception {
		tap(home, home.answerText);
		Activity pass = follow(home);
		click(pass, R.id.pass_next);
		giveBack(home, pass);
	}

	static Button slot(HomeActivity home, int i) {
		// The answer slots have consecutive ids starting at answerButtonBaseId; i starts at 0.
		return (Button) home.findViewById(home.answerButtonBaseId + i);
	}

	static void idle() {
		// Runs only the tasks due now on the paused main looper; later delayed ones stay queued.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
