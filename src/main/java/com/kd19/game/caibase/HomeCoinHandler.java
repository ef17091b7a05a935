/*
 * Calls awardPendingCoins on the home screen when message 1 arrives, on the thread that created
 * the handler; any other message code is ignored.
 */
package com.kd19.game.caibase;

import android.os.Handler;
import android.os.Message;

class HomeCoinHandler extends Handler {
    final HomeActivity home;

    HomeCoinHandler(HomeActivity home) {
        this.home = home;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: // 消息
                home.awardPendingCoins();
                break;
        }
        super.handleMessage(msg);
    }
}
