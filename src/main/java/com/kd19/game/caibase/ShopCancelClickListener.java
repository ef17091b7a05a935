/*
 * Back button of the shop: plays the cancel sound, then finishes ShopActivity and returns to its
 * caller.
 */
package com.kd19.game.caibase;

import android.view.View;

import com.kd19.game.helper.SoundManager;

/**
 * 取消点击监听器
 */
class ShopCancelClickListener implements View.OnClickListener {
	final ShopActivity activity;

	ShopCancelClickListener(final ShopActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		SoundManager.playSound("cancel");
		activity.finish();
	}
}
