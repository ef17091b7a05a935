/*
 * Shows the grade earned: the beatprec and gradeName extras, each empty when absent, fill a
 * beaten-players line and a name label in dark brown, and the continue and share buttons get
 * listeners holding this activity.
 */
package com.kd19.game.caibase;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

public class GradeActivity extends BaseActivity {
	
	String beatPercent=""; 
    String gradeName="";
	@Override
	public void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState);
        
		setContentView(R.layout.grade);

		Intent i = getIntent();
        Bundle extras = i.getExtras();
        beatPercent = extras.getString("beatprec");
        if(beatPercent==null)
        	beatPercent="";
        gradeName = extras.getString("gradeName");
        if(gradeName==null)
        	gradeName="";
		
		TextView medal=(TextView)findViewById(R.id.grade_medal);
		medal.setTextColor(Color.argb(255, 102, 51, 0));
		// The percent is placed inside a fixed sentence: "85" gives 击败全国85%的玩家, and an empty extra
		// leaves only the percent sign.
		medal.setText("击败全国" + beatPercent + "%的玩家");
		
		TextView cong=(TextView)findViewById(R.id.grade_congratulations);
		cong.setTextColor(Color.argb(255, 102, 51, 0));
		
		TextView name=(TextView)findViewById(R.id.grade_name);
		name.setTextColor(Color.argb(255, 102, 51, 0));
		name.setText(gradeName);
		
		Button confirm=(Button)findViewById(R.id.grade_continue);
		
		confirm.setOnClickListener(new GradeConfirmClickListener(this));
		
		Button share=(Button)findViewById(R.id.grade_share);
		
		share.setOnClickListener(new GradeShareClickListener(this));
	}
}
