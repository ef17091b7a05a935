/*
 * Plays short effects from a SoundPool, a looping background track, and one music track at a time
 * from an asset or a file path. loadSounds must run first: it stores the context and creates the
 * pool and loop player that playSound and playLoopSound read. Starting music pauses the loop and
 * releases any earlier music player. MusicEndListener sets musicPlaying to 0 when a track ends,
 * while stopMusic leaves the flag as it was.
 */
package com.kd19.game.helper;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.util.Log;

import com.kd19.game.caibase.R;

/**
 * 音效与背景音乐
 * 
 */
public class SoundManager {

	/**
	 * Created in loadSounds and null before that, which playSound checks.
	 */
	private static SoundPool soundPool;
	private static int hahaSoundId;
	private static int enterSoundId;
	private static int coinSoundId;
	private static int cancelSoundId;
	private static int levelSuccessSoundId;

	/**
	 * Set only by loadSounds; playLoopSound and playSound use it with no null check, so loadSounds
	 * must come first.
	 */
	private static Context context;

	private static MediaPlayer loopPlayer;
	private static MediaPlayer musicPlayer;

	/**
	 * Set to 1 when a music track starts and to 0 when it completes.
	 */
	public static int musicPlaying = 0;

	public static void playLoopSound() {
		// The resource string works as a switch: any value but "1" keeps the loop silent whatever
		// the user setting.
		String loopSoundSet = context.getString(R.string.open_loop_sound);
		if (loopSoundSet != null && "1".equals(loopSoundSet)
				&& UserPrefs.isMusicLoopOpen(context) && loopPlayer != null) {
			loopPlayer.start();
		}
	}

	public static void loadSounds(Context ctx) {
		try {
			context = ctx;
			// Up to 10 streams at once on the music stream; the last argument is the sample-rate
			// quality.
			soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
			// Loading is asynchronous, so an id returned here may not play until its load has
			// finished.
			hahaSoundId = soundPool.load(context, R.raw.haha, 1);
			enterSoundId = soundPool.load(context, R.raw.enter, 1);
			coinSoundId = soundPool.load(context, R.raw.coin, 1);
			cancelSoundId = soundPool.load(context, R.raw.cancel, 1);
			levelSuccessSoundId = soundPool.load(context, R.raw.level_success,
					1);

			loopPlayer = new MediaPlayer();
			// create returns an already prepared player, so start needs no prepare; it replaces
			// the instance made on the line above.
			loopPlayer = MediaPlayer.create(context, R.raw.musicloop);
			loopPlayer.setLooping(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Stops the loop and any earlier music first so only one track plays; the earlier player is
	 * released.
	 */
	public static void playAssetMusic(Context context, String fileName) {
		try {
			stopLoopSound();
			stopMusic();

			// The descriptor's offset and length select the file inside the package, which needs
			// the asset to be stored uncompressed.
			AssetFileDescriptor afd = context.getAssets().openFd(fileName);
			musicPlayer = new MediaPlayer();
			musicPlayer.setDataSource(afd.getFileDescriptor(),
					afd.getStartOffset(), afd.getLength());
			// The descriptor can be closed once setDataSource has taken it.
			afd.close();
			// Synchronous prepare blocks the calling thread until the track is ready.
			musicPlayer.prepare();
			musicPlayer.start();
			musicPlaying = 1;

			musicPlayer.setOnCompletionListener(new MusicEndListener());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void playSound(String sound) {
		// "musicloop" skips the sound setting; playLoopSound checks the loop setting instead.
		if ("musicloop".equals(sound)) {
			SoundManager.playLoopSound();
		} else if (UserPrefs.isSoundOpen(context) && soundPool != null) {
			if ("haha".equals(sound)) {
				// Full left and right volume, priority 0, no repeat, normal rate.
				soundPool.play(hahaSoundId, 1, 1, 0, 0, 1);
			} else if ("enter".equals(sound)) {
				soundPool.play(enterSoundId, 1, 1, 0, 0, 1);
			} else if ("coin".equals(sound)) {
				soundPool.play(coinSoundId, 1, 1, 0, 0, 1);
			} else if ("cancel".equals(sound)) {
				soundPool.play(cancelSoundId, 1, 1, 0, 0, 1);
			} else if ("level_success".equals(sound)) {
				soundPool.play(levelSuccessSoundId, 1, 1, 0, 0, 1);
			} else {
				soundPool.play(enterSoundId, 1, 1, 0, 0, 1);
			}
		}
	}

	public static void pauseLoopSound() {
		// Pause keeps the position, so the next start resumes from there.
		if (loopPlayer != null && loopPlayer.isPlaying()) {
			loopPlayer.pause();
		}
	}

	public static void playFileMusic(Context context, String fileFullPath) {
		try {
			Log.v("musicFullpath", fileFullPath);
			stopLoopSound();
			stopMusic();

			musicPlayer = new MediaPlayer();
			musicPlayer.setDataSource(fileFullPath);
			musicPlayer.prepare();
			musicPlayer.start();
			musicPlaying = 1;

			musicPlayer.setOnCompletionListener(new MusicEndListener());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Pauses the loop back at its start, so that playLoopSound can start it again.
	 */
	public static void stopLoopSound() {
		if (loopPlayer != null && loopPlayer.isPlaying()) {
			loopPlayer.pause();
			loopPlayer.seekTo(0);
		}
	}

	public static void stopMusic() {
		if (musicPlayer != null) {
			// A released player can't be reused, so the field is cleared and the next play creates
			// a new one.
			musicPlayer.release();
			musicPlayer = null;
		}
	}
}
