/*
 * Image-load callback for HomeActivity that puts the loaded drawable into the ImageView it was
 * requested for; the image URL is not used.
 */
package com.kd19.game.caibase;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.kd19.game.helper.ImageCallback;

class HomeImageLoadListener implements ImageCallback {

	final HomeActivity activity;

	HomeImageLoadListener(final HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onImageLoaded(Drawable imageDrawable, ImageView imageView, String imageUrl) {
		imageView.setImageDrawable(imageDrawable);
	}
}
