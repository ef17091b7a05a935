/*
 * Buy button for shop item 3: plays the enter sound and passes 3 to the activity's purchaseTool.
 */
package com.kd19.game.caibase;

import android.view.View;

import com.kd19.game.helper.SoundManager;

/**
 * 道具3点击监听器
 */
class ShopTool3ClickListener implements View.OnClickListener {
	final ShopActivity activity;

	ShopTool3ClickListener(final ShopActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		SoundManager.playSound("enter");
		activity.purchaseTool(3);
	}
}
