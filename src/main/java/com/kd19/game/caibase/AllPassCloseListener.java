/*
 * Handles the close tap on the all-pass screen: plays the enter sound, sets result code 10 on that
 * activity and finishes it.
 */
package com.kd19.game.caibase;

import android.view.View;

import com.kd19.game.helper.SoundManager;

class AllPassCloseListener implements View.OnClickListener {
    final AllPassActivity activity;

    AllPassCloseListener(AllPassActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        SoundManager.playSound("enter");
        activity.setResult(10);
        activity.finish();
    }
}
