/*
 * Image-load callback that shows the loaded drawable, or the network_error image when loading
 * returned null, so the view always gets a new image either way.
 */
package com.kd19.game.caibase;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.kd19.game.helper.ImageCallback;

class HomeErrorImageSetter implements ImageCallback {
    final HomeActivity home;

    HomeErrorImageSetter(HomeActivity activity) {
        home = activity;
    }

    @Override
    public void onImageLoaded(Drawable imageDrawable, ImageView imageView,
            String imageUrl) {
        if (imageDrawable != null) {
            imageView.setImageDrawable(imageDrawable);
        } else {
            imageView.setImageResource(R.drawable.network_error);
        }
    }
}
