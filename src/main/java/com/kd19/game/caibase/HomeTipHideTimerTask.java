package com.kd19.game.caibase;

import android.os.Message;

import java.util.TimerTask;

class HomeTipHideTimerTask extends TimerTask {
    final HomeActivity home;

    HomeTipHideTimerTask(HomeActivity activity) {
        home = activity;
    }

    /**
     * On each run, this posts message 1 to popupHandler on the home screen.
     */
    public void run() {
        Message message = new Message();
        message.what = 1;
        // run executes on the Timer's thread, so the close goes through popupHandler.
        home.popupHandler.sendMessage(message);
    }
}
