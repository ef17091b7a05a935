/*
 * Coin shop screen where each of six price buttons starts a payment for one of the tool aliases
 * TOOL1 to TOOL6. purchaseTool builds the pay parameters, and launchEgamePay passes them to
 * EgamePay with a ShopPayListener and a prepared dialog builder. grantCoins adds the matching coin
 * amount to the stored score. The title text depends on the isShowTip extra.
 */
package com.kd19.game.caibase;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import cn.egame.terminal.paysdk.EgamePay;

import com.kd19.game.helper.UserPrefs;

import java.util.HashMap;

public class ShopActivity extends BaseActivity {
	
	Activity activity;
	
	/**
	 * Maps a tool alias to its coin label, for example "TOOL3" gives "600金币". An unknown alias,
	 * null included, keeps score 0 and is returned unchanged.
	 */
	String getPriceLabel(String toolsAlias){
		long score = 0l;
		if("TOOL1".equals(toolsAlias)){
			score = 100l;
		}
		else if("TOOL2".equals(toolsAlias)){
			score = 220l;
		}
		else if("TOOL3".equals(toolsAlias)){
			score = 600l;
		}
		else if("TOOL4".equals(toolsAlias)){
			score = 1300l;
		}
		else if("TOOL5".equals(toolsAlias)){
			score = 2800l;
		}
		else if("TOOL6".equals(toolsAlias)){
			score = 4500l;
		}
		
		if(score > 0){
			return score + "金币";
		}else{
			return toolsAlias;
		}
	}
	
	/**
	 * Builds the pay parameters for the given tool number, for example 2 gives "TOOL2", and asks
	 * for the SMS channel.
	 */
	void purchaseTool(int i){
		HashMap<String, String> xParamsMap = new HashMap<String, String>();
		xParamsMap.put("toolsAlias", "TOOL" + i);
		xParamsMap.put("priority", "sms");
		
		launchEgamePay(xParamsMap);
	}
	
	private void launchEgamePay(HashMap<String, String> xParamsMap) {
		// Only the title is set here; the builder goes to ShopPayListener without being shown.
		AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
		dialog.setTitle("金币购买");

        EgamePay.pay(activity, xParamsMap, new ShopPayListener(this, dialog));
	}
	
	/**
	 * Credits coins for a tool alias using the same amounts as getPriceLabel, for example "TOOL5"
	 * adds 2800. Unknown aliases add nothing, so the two tables must be kept in step.
	 */
	final void grantCoins(String toolsAlias){
		long score = 0l;
		if("TOOL1".equals(toolsAlias)){
			score = 100l;
		}
		else if("TOOL2".equals(toolsAlias)){
			score = 220l;
		}
		else if("TOOL3".equals(toolsAlias)){
			score = 600l;
		}
		else if("TOOL4".equals(toolsAlias)){
			score = 1300l;
		}
		else if("TOOL5".equals(toolsAlias)){
			score = 2800l;
		}
		else if("TOOL6".equals(toolsAlias)){
			score = 4500l;
		}
		
		if(score > 0){
			UserPrefs.addScore(activity, score);
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.shop);
		
		// activity must be set before any tool is clicked, because launchEgamePay and grantCoins
		// both use it.
		activity = this;
		
		//棕色
		TextView title= (TextView) findViewById(R.id.shoptitle);
		title.setTextColor(Color.argb(255, 102, 51, 0));
		
		Bundle bundle = this.getIntent().getExtras();
		// getBoolean returns false when the key is missing, so the plain purchase title is the
		// default.
		boolean isShowTip = bundle.getBoolean("isShowTip");
		if(isShowTip)
			title.setText("金币不足，请购买!");
		else
			title.setText("购买金币");
		
		Button closeBtn = (Button) findViewById(R.id.shopColseButton);
		closeBtn.setOnClickListener(new ShopCancelClickListener(this));
		
		Button price1 = (Button) findViewById(R.id.shop_price1);
		price1.setOnClickListener(new ShopTool1ClickListener(this));
		
		Button price2 = (Button) findViewById(R.id.shop_price2);
		price2.setOnClickListener(new ShopTool2ClickListener(this));
		
		Button price3 = (Button) findViewById(R.id.shop_price3);
		price3.setOnClickListener(new ShopTool3ClickListener(this));
		
		Button price4 = (Button) findViewById(R.id.shop_price4);
		price4.setOnClickListener(new ShopTool4ClickListener(this));
		
		Button price5 = (Button) findViewById(R.id.shop_price5);
		price5.setOnClickListener(new ShopTool5ClickListener(this));
		
		Button price6 = (Button) findViewById(R.id.shop_price6);
		price6.setOnClickListener(new ShopTool6ClickListener(this));
	}
	
	@Override
    protected void onDestroy() {
		super.onDestroy();
    }
}
