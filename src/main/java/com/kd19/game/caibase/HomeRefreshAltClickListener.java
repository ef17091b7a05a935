package com.kd19.game.caibase;

import android.view.View;

import com.kd19.game.helper.SoundManager;

class HomeRefreshAltClickListener implements View.OnClickListener {

	final HomeActivity activity;

	HomeRefreshAltClickListener(final HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		SoundManager.playSound("enter");
		// Same action as the other refresh button.
		activity.openShop(false);
	}
}
