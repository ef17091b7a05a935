/*
 * Buy button for shop item 2: plays the enter sound and passes 2 to the activity's purchaseTool.
 */
package com.kd19.game.caibase;

import android.view.View;

import com.kd19.game.helper.SoundManager;

/**
 * 道具2点击监听器
 */
class ShopTool2ClickListener implements View.OnClickListener {
	final ShopActivity activity;

	ShopTool2ClickListener(final ShopActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		SoundManager.playSound("enter");
		activity.purchaseTool(2);
	}
}
