/*
 * Remove-word button: if the stored score is below the removeWordCoins price, the shop tip opens;
 * otherwise the activity removes a wrong choice.
 */
package com.kd19.game.caibase;

import android.view.View;

import com.kd19.game.helper.AppUtils;
import com.kd19.game.helper.SoundManager;
import com.kd19.game.helper.UserPrefs;

class HomeRemoveWordClickListener implements View.OnClickListener {

	final HomeActivity activity;

	HomeRemoveWordClickListener(final HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		SoundManager.playSound("enter");
		if (UserPrefs.getScore(activity) < AppUtils.removeWordCoins) {
			activity.openShopTip();
		} else {
			activity.removeWrongChoice();
		}
	}
}
