package com.kd19.game.caibase;

import android.os.Message;

import java.util.TimerTask;

class HomeBlinkTimerTask extends TimerTask {
    final HomeActivity home;

    HomeBlinkTimerTask(HomeActivity homeActivity) {
        home = homeActivity;
    }

    /**
     * On each run, this posts message 1 to blinkHandler on the home screen.
     */
    public void run() {
        Message message = new Message();
        message.what = 1;
        // run executes on the Timer's thread, so the stop is handed to blinkHandler instead.
        home.blinkHandler.sendMessage(message);
    }
}
