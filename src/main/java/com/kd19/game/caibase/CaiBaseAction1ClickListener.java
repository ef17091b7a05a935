package com.kd19.game.caibase;

import android.view.View;

/**
 * 游戏入口
 */
class CaiBaseAction1ClickListener implements View.OnClickListener {
	final CaiBaseActivity activity;

	CaiBaseAction1ClickListener(final CaiBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Opens the level travel screen.
		activity.openTravel();
	}
}
