/*
 * Click handler that plays the enter sound and then asks the home screen to play its music file.
 */
package com.kd19.game.caibase;

import android.view.View;

import com.kd19.game.helper.SoundManager;

class HomePlayClickListener implements android.view.View.OnClickListener {
    final HomeActivity home;

    HomePlayClickListener(HomeActivity home) {
        this.home = home;
    }

    public void onClick(View v) {
        SoundManager.playSound("enter");
        home.playMusicFile();
    }
}
