/*
 * Back button of the sub-category screen: plays the cancel sound and finishes the activity,
 * returning to whatever screen launched it.
 */
package com.kd19.game.caibase;

import android.view.View;

import com.kd19.game.helper.SoundManager;

/**
 * 取消点击监听器
 */
class CategoryCancelClickListener implements View.OnClickListener {

	final CategoryActivity activity;

	CategoryCancelClickListener(final CategoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		SoundManager.playSound("cancel");
		activity.finish();
	}
}
