/*
 * Buy button for shop item 4: plays the enter sound and passes 4 to the activity's purchaseTool.
 */
package com.kd19.game.caibase;

import android.view.View;

import com.kd19.game.helper.SoundManager;

/**
 * 道具4点击监听器
 */
class ShopTool4ClickListener implements View.OnClickListener {
	final ShopActivity activity;

	ShopTool4ClickListener(final ShopActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		SoundManager.playSound("enter");
		activity.purchaseTool(4);
	}
}
