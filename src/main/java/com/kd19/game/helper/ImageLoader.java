/*
 * Loads drawables by URL through a cache of soft references. loadDrawable returns a cached
 * drawable at once; otherwise it starts an ImageFetchThread and returns null. A successful
 * download reaches the callback later through a DrawableHandler.
 */
package com.kd19.game.helper;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ImageLoader {

	/**
	 * Written from fetch threads and read from the caller thread, so a concurrent map.
	 */
	public static Map<String, SoftReference<Drawable>> drawableCache = new ConcurrentHashMap<String, SoftReference<Drawable>>();

	public static Drawable fetchDrawable(String urlString) {
		Drawable drawable = null;

		try {
			// Returns null on a malformed URL or an I/O failure.
			InputStream is = (InputStream) new URL(urlString).getContent();
			drawable = Drawable.createFromStream(is, "src");
			is.close();
		} catch (MalformedURLException e1) {
			e1.printStackTrace();
		} catch (IOException e2) {
			e2.printStackTrace();
		}
		return drawable;
	}

	public static Drawable loadDrawable(final String url, final ImageView imageView, final ImageCallback callback) {
		// A null or empty URL returns null without starting a download or calling the callback.
		if (url == null || "".equals(url)) {
			return null;
		}
		// A cleared soft reference falls through to a fresh download, whose result replaces the
		// cleared entry.
		if (drawableCache.containsKey(url)) {
			SoftReference<Drawable> softReference = drawableCache.get(url);
			Drawable drawable = softReference.get();
			if (drawable != null) {
				return drawable;
			}
		}

		// The handler binds to the calling thread's Looper, so that thread must have one, and the
		// callback runs there.
		final Handler handler = new DrawableHandler(callback, imageView, url);

		new ImageFetchThread(url, handler).start();

		return null;
	}
}
