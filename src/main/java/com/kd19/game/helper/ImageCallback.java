/*
 * Receives a loaded drawable along with its target view and source URL.
 */
package com.kd19.game.helper;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public interface ImageCallback {
	public void onImageLoaded(Drawable drawable, ImageView imageView, String imageUrl);
}
