package com.kd19.game.caibase;

import android.os.Message;

import java.util.TimerTask;

class HomeResultTimerTask extends TimerTask {
    final HomeActivity home;

    HomeResultTimerTask(HomeActivity homeActivity) {
        home = homeActivity;
    }

    /**
     * On each run, this posts message 1 to resultHandler on the home screen.
     */
    public void run() {
        Message message = new Message();
        message.what = 1;
        home.resultHandler.sendMessage(message);
    }
}
