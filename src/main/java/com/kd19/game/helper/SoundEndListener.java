package com.kd19.game.helper;

import android.media.MediaPlayer;

final class SoundEndListener implements MediaPlayer.OnCompletionListener {

	@Override
	public void onCompletion(MediaPlayer plr) {
		try {
			SoundManager.musicPlaying = 0;
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
	}
}
