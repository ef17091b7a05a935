/*
 * Settings screen for background music and sound effects. onCreate colours the titles, wires the
 * close button and then calls bindToggleButtons. That method paints each toggle from its stored
 * preference and attaches its click listener. The music toggle is shown only when the
 * open_loop_sound string resource is "1".
 */
package com.kd19.game.caibase;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.kd19.game.helper.UserPrefs;

public class SettingActivity extends BaseActivity {
	
	/**
	 * Sets the music and sound buttons from the stored preferences and attaches the toggle listeners.
	 */
	void bindToggleButtons() {
		Button sound = (Button) findViewById(R.id.soundSetButton);
		Button music = (Button) findViewById(R.id.loopMusicSetButton);
		
		if(UserPrefs.isMusicLoopOpen(this)){
			music.setBackgroundResource(R.drawable.music_open);
		}else{
			music.setBackgroundResource(R.drawable.music_close);
		}
		
		String open_loop_music = getString(R.string.open_loop_sound);
		// Any other value hides the music toggle with GONE, though its background and listener are
		// still set.
		if(open_loop_music != null && "1".equals(open_loop_music)){
			music.setVisibility(View.VISIBLE);
		}else{
			music.setVisibility(View.GONE);
		}
		
		if(UserPrefs.isSoundOpen(this)){
			sound.setBackgroundResource(R.drawable.sound_open);
		}else{
			sound.setBackgroundResource(R.drawable.sound_close);
		}
		
		music.setOnClickListener(new MusicToggleClickListener(this));
		sound.setOnClickListener(new SoundToggleClickListener(this));
		
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.setabout);
		
		//棕色
		TextView title= (TextView) findViewById(R.id.setabouttitle);
		title.setTextColor(Color.argb(255, 102, 51, 0));
		
		TextView musicTitle= (TextView) findViewById(R.id.loopMusicTitle);
		musicTitle.setTextColor(Color.argb(255, 102, 51, 0));
		
		TextView soundTitle= (TextView) findViewById(R.id.soundTitle);
		soundTitle.setTextColor(Color.argb(255, 102, 51, 0));
		
		Button closeBtn = (Button) findViewById(R.id.colseSetButton);
		closeBtn.setOnClickListener(new SettingCancelClickListener(this));
		
		// Runs after setContentView, so the buttons it looks up already exist.
		bindToggleButtons();
	}
	
	@Override
    protected void onDestroy() {
		super.onDestroy();
    }
}
