/*
 * Stops the home screen's blink animation when message 1 arrives, running on the thread that
 * created the handler; other message codes are ignored.
 */
package com.kd19.game.caibase;

import android.os.Handler;
import android.os.Message;

class HomeBlinkHandler extends Handler {
    final HomeActivity home;

    HomeBlinkHandler(HomeActivity home) {
        this.home = home;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: // 消息
                home.stopBlinkAnimation();
                break;
        }
        super.handleMessage(msg);
    }
}
