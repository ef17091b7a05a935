/*
 * Calls dismissPopup on the home screen when message 1 arrives, so a timer-posted dismissal runs
 * on the handler's thread; other codes are ignored.
 */
package com.kd19.game.caibase;

import android.os.Handler;
import android.os.Message;

class HomePopupHandler extends Handler {
    final HomeActivity home;

    HomePopupHandler(HomeActivity home) {
        this.home = home;
    }

    public void handleMessage(Message msg) {
    	switch (msg.what) {
        case 1: // 消息
        	home.dismissPopup();
        	
            break;
        }
        super.handleMessage(msg);
    }
}
