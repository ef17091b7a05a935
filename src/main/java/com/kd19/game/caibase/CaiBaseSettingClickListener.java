/*
 * Click handler for the settings button, which leaves all the work to the activity's openSettings.
 */
package com.kd19.game.caibase;

import android.view.View;

/**
 * 游戏设置
 */
class CaiBaseSettingClickListener implements View.OnClickListener {
	final CaiBaseActivity activity;

	CaiBaseSettingClickListener(final CaiBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openSettings();
	}
}
