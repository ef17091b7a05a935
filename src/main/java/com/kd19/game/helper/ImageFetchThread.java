/*
 * Downloads one URL on its own thread, stores the drawable in ImageLoader's soft-reference cache
 * and posts it to the handler. A failed download posts nothing, so the callback never runs.
 */
package com.kd19.game.helper;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.SoftReference;

final class ImageFetchThread extends Thread {
	final String url;
	final Handler handler;

	ImageFetchThread(final String url, final Handler handler) {
		this.url = url;
		this.handler = handler;
	}

	public void run() {
		Drawable drawable = ImageLoader.fetchDrawable(url);
		if (drawable != null) {
			ImageLoader.drawableCache.put(url, new SoftReference<Drawable>(drawable));
			Message message = handler.obtainMessage(0, drawable);
			handler.sendMessage(message);
		}
	}
}
