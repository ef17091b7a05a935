/*
 * Click handler for the start button; it simply calls the activity's openTravel.
 */
package com.kd19.game.caibase;

import android.view.View;

/**
 * 游戏入口
 */
class CaiBaseStartClickListener implements View.OnClickListener {
	final CaiBaseActivity activity;

	CaiBaseStartClickListener(final CaiBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openTravel();
	}
}
