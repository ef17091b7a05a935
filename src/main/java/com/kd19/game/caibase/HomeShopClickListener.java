/*
 * Shop button of HomeActivity: plays the enter sound first, then opens the shop at the user's own
 * request.
 */
package com.kd19.game.caibase;

import android.view.View;

import com.kd19.game.helper.SoundManager;

class HomeShopClickListener implements View.OnClickListener {

	final HomeActivity activity;

	HomeShopClickListener(final HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		SoundManager.playSound("enter");
		// Opens the shop without the low-coins title.
		activity.openShop(false);
	}
}
