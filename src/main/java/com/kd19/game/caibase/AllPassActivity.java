/*
 * Runs the screen shown after every level is passed: it reads the allpasstext extra into a field,
 * tints three labels dark brown, and hands this activity to the listeners of the replay and share
 * buttons.
 */
package com.kd19.game.caibase;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

public class AllPassActivity extends BaseActivity {
	/**
	 * Package-visible, and never null once onCreate has run; it stays empty when the extra is
	 * absent.
	 */
	String allPassText="";
	
	@Override
	public void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState);
        
		setContentView(R.layout.allpass);

		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		allPassText = bundle.getString("allpasstext");
		if(allPassText==null)
			allPassText="";
		
		TextView medal=(TextView)findViewById(R.id.allpass_medal);
		medal.setTextColor(Color.argb(255, 102, 51, 0));
		
		TextView cong=(TextView)findViewById(R.id.allpass_congratulations);
		cong.setTextColor(Color.argb(255, 102, 51, 0));
		
		TextView name=(TextView)findViewById(R.id.allpass_success);
		name.setTextColor(Color.argb(255, 102, 51, 0));
		
		Button confirm=(Button)findViewById(R.id.allpass_replaygame);
		
		confirm.setOnClickListener(new AllPassCloseListener(this));
		
		Button share=(Button)findViewById(R.id.allpass_shareAllpass);
		
		share.setOnClickListener(new AllPassShareClickListener(this));
	}
}
