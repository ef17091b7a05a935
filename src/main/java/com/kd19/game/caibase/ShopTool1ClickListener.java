/*
 * Buy button for shop item 1: plays the enter sound and passes 1 to the activity's purchaseTool.
 */
package com.kd19.game.caibase;

import android.view.View;

import com.kd19.game.helper.SoundManager;

/**
 * 道具1点击监听器
 */
class ShopTool1ClickListener implements View.OnClickListener {
	final ShopActivity activity;

	ShopTool1ClickListener(final ShopActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		SoundManager.playSound("enter");
		activity.purchaseTool(1);
	}
}
