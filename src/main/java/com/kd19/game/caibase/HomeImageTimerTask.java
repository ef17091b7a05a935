package com.kd19.game.caibase;

import android.os.Message;

import java.util.TimerTask;

class HomeImageTimerTask extends TimerTask {
    final HomeActivity home;

    HomeImageTimerTask(HomeActivity activity) {
        home = activity;
    }

    /**
     * On each run, this posts message 1 to imageHandler on the home screen.
     */
    public void run() {
        Message message = new Message();
        message.what = 1;
        home.imageHandler.sendMessage(message);
    }
}
