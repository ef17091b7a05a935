/*
 * Image-load callback that puts a loaded drawable into the target view; a null drawable leaves the
 * view's current image unchanged.
 */
package com.kd19.game.caibase;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.kd19.game.helper.ImageCallback;

class HomeDrawableSetter implements ImageCallback {
    final HomeActivity home;

    HomeDrawableSetter(HomeActivity homeActivity) {
        home = homeActivity;
    }

    @Override
    public void onImageLoaded(Drawable imageDrawable, ImageView imageView,
            String imageUrl) {
        if (imageDrawable != null) {
            imageView.setImageDrawable(imageDrawable);
        }
    }
}
