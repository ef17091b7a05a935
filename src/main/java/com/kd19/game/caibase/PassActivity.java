/*
 * Shows the result of a solved puzzle from the launching intent: the answer text, an optional
 * description and the coin reward. Each string extra is read, and any null is turned into an empty
 * string, so the later checks and setText calls never see null. When a description is present it
 * is reformatted and shown in a scroll view, and the good-image is hidden. Without one, the scroll
 * view is hidden and the good-image is shown. The share and next buttons get listeners that hold
 * this activity.
 */
package com.kd19.game.caibase;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.kd19.game.helper.AppUtils;

public class PassActivity extends BaseActivity {
	private String gamePoint = "";
	String subjectId = "";
	String imagePath = "";
	private String description = "";
	String helpText = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.pass);
		
		// getExtras returns null when the intent carries no extras, so this screen must be started
		// with a bundle.
		Bundle bundle = this.getIntent().getExtras();
		bundle.getString("beatprec");
		gamePoint = bundle.getString("gamePoint");
		subjectId = bundle.getString("subjectid");
		String resultText = bundle.getString("resulttext");
		imagePath = bundle.getString("imagefullpath");
		description = bundle.getString("description");
		helpText = bundle.getString("helptext");
		
		if(gamePoint == null){
			gamePoint = "";
		}
		if(resultText == null){
			resultText = "";
		}
		if(imagePath == null){
			imagePath = "";
		}
		if(description == null){
			description = "";
		}
		if(helpText == null){
			helpText = "";
		}
		
		TextView textView= (TextView) findViewById(R.id.pass_rightResult);
		//棕色
		textView.setTextColor(Color.argb(255, 102, 51, 0));
		textView.setText(resultText);
		
		ScrollView sv= (ScrollView) findViewById(R.id.pass_descr_ScrollView); 
		TextView textViewDescr= (TextView) findViewById(R.id.pass_descr);
		textViewDescr.setTextColor(Color.argb(255, 102, 51, 0));
		
		if(!"".equals(description)){
			// Each 【出自】 or 【出处】 marker gets a blank line in front of it, and every # becomes a
			// blank line, for example "a#b" becomes "a", an empty line, then "b".
			description = description.replaceAll("【出自】", "\n\n【出自】");
			description = description.replaceAll("【出处】", "\n\n【出处】");
			description = description.replaceAll("#", "\n\n");
			textViewDescr.setText(description);
			sv.setVisibility(View.VISIBLE);
			
			ImageView imageGood= (ImageView) findViewById(R.id.passImageGood);
			if(imageGood != null){
				imageGood.setVisibility(View.GONE);
			}
			
		}else {
			textViewDescr.setText("");
			sv.setVisibility(View.GONE);
			
			ImageView imageGood= (ImageView) findViewById(R.id.passImageGood);
			if(imageGood != null){
				imageGood.setVisibility(View.VISIBLE);
			}
		}
		
		Button medalCoinButton = (Button) findViewById(R.id.pass_medal_coin);
		medalCoinButton.setTextColor(Color.argb(255, 51, 153, 102));
		// The coin badge shows the shared AppUtils.passCoins as a "+" amount, for example "+5"
		// when it is 5.
		medalCoinButton.setText("+" + AppUtils.passCoins);
		Button medalTextButton = (Button) findViewById(R.id.pass_medal_text);
		medalTextButton.setTextColor(Color.argb(255, 51, 153, 102));
		
		Button shareButton= (Button) findViewById(R.id.pass_share);
		shareButton.setOnClickListener(new PassShareClickListener(this));
		
		Button nextButton= (Button) findViewById(R.id.pass_next);
		nextButton.setOnClickListener(new PassConfirmClickListener(this));
	}
	
	@Override
    protected void onDestroy() {
		super.onDestroy();
    }
}
