/*
 * Buy button for shop item 5: plays the enter sound and passes 5 to the activity's purchaseTool.
 */
package com.kd19.game.caibase;

import android.view.View;

import com.kd19.game.helper.SoundManager;

/**
 * 道具5点击监听器
 */
class ShopTool5ClickListener implements View.OnClickListener {
	final ShopActivity activity;

	ShopTool5ClickListener(final ShopActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		SoundManager.playSound("enter");
		activity.purchaseTool(5);
	}
}
