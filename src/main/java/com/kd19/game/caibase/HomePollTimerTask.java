/*
 * Timer task that moves the home screen's image-button refresh off the timer thread by posting to
 * its handler. The no-argument constructor leaves home null, so the caller must set it before the
 * task first runs.
 */
package com.kd19.game.caibase;

import android.os.Message;

import com.kd19.game.helper.SoundManager;

import java.util.TimerTask;

class HomePollTimerTask extends TimerTask {
    HomeActivity home;

    HomePollTimerTask() {
    }

    public void run() {
    	// Message 1 goes to imageButtonHandler only while SoundManager.musicPlaying is 0.
    	if(SoundManager.musicPlaying == 0){
	        Message message = new Message();
	        message.what = 1;
	        home.imageButtonHandler.sendMessage(message);
    	}
    }
}
