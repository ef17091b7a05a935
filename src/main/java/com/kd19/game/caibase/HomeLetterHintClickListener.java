/*
 * Letter-hint button: picks the price from how many hints were already used. If the score can't
 * pay it, the shop tip opens; otherwise the hint is applied.
 */
package com.kd19.game.caibase;

import android.view.View;

import com.kd19.game.helper.AppUtils;
import com.kd19.game.helper.SoundManager;
import com.kd19.game.helper.UserPrefs;

class HomeLetterHintClickListener implements View.OnClickListener {

	final HomeActivity activity;

	HomeLetterHintClickListener(final HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Long cost = 0L;
		// A count of 0 uses the first price, 1 uses the second, and any other count uses the later
		// price.
		if (activity.letterHintCount == 0) {
			cost = AppUtils.firstLetterHintCoins;
		} else if (activity.letterHintCount == 1) {
			cost = AppUtils.secondLetterHintCoins;
		} else {
			cost = AppUtils.laterLetterHintCoins;
		}
		SoundManager.playSound("enter");
		if (UserPrefs.getScore(activity) < cost) {
			activity.openShopTip();
		} else {
			activity.applyLetterHint();
		}
	}
}
