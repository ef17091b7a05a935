package com.kd19.game.caibase;

import android.view.View;

import com.kd19.game.helper.SoundManager;

class HomeRefreshClickListener implements View.OnClickListener {

	final HomeActivity activity;

	HomeRefreshClickListener(final HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		SoundManager.playSound("enter");
		// Opens the shop with false.
		activity.openShop(false);
	}
}
