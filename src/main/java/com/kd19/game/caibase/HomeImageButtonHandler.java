/*
 * Calls setupImageButton on the home screen when message 1 arrives, on the thread that created the
 * handler; other message codes are ignored.
 */
package com.kd19.game.caibase;

import android.os.Handler;
import android.os.Message;

class HomeImageButtonHandler extends Handler {
    final HomeActivity home;

    HomeImageButtonHandler(HomeActivity home) {
        this.home = home;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: // 消息
                home.setupImageButton();
                break;
        }
        super.handleMessage(msg);
    }
}
