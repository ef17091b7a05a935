/*
 * Image-load callback that ignores every result, leaving the target view untouched whether or not
 * a drawable was loaded.
 */
package com.kd19.game.caibase;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.kd19.game.helper.ImageCallback;

class HomeNoOpImageCallback implements ImageCallback {
    final HomeActivity home;

    HomeNoOpImageCallback(HomeActivity home) {
        this.home = home;
    }

    @Override
    public void onImageLoaded(Drawable imageDrawable, ImageView imageView,
            String imageUrl) {
    }
}
