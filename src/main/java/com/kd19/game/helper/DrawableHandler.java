/*
 * Delivers a drawable fetched on another thread to an ImageCallback, together with the ImageView
 * and URL captured when the load began.
 */
package com.kd19.game.helper;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

final class DrawableHandler extends Handler {
	final ImageCallback callback;
	final ImageView imageView;
	final String url;

	DrawableHandler(final ImageCallback callback, final ImageView imageView, final String url) {
		this.callback = callback;
		this.imageView = imageView;
		this.url = url;
	}

	public void handleMessage(Message message) {
		callback.onImageLoaded((Drawable) message.obj, imageView, url);
	}
}
