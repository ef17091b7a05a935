/*
 * Buy button for shop item 6: plays the enter sound and passes 6 to the activity's purchaseTool.
 */
package com.kd19.game.caibase;

import android.view.View;

import com.kd19.game.helper.SoundManager;

/**
 * 道具6点击监听器
 */
class ShopTool6ClickListener implements View.OnClickListener {
	final ShopActivity activity;

	ShopTool6ClickListener(final ShopActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		SoundManager.playSound("enter");
		activity.purchaseTool(6);
	}
}
