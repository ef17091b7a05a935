/*
 * Stand-in for the ShareSDK social-share service, which no package registry serves: it only
 * records whether the game has started the service, which the game does at start and stops on
 * exit.
 */
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
	private static boolean started = false;

	public static void initSDK(Context context) {
		started = true;
	}

	public static void stopSDK(Context context) {
		started = false;
	}

	public static boolean isStarted() {
		return started;
	}
}
