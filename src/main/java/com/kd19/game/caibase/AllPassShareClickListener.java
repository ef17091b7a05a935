/*
 * Share button on the all-levels-cleared screen: plays the enter sound, closes the popup, then
 * shares the activity's all-pass text through ShareReward.
 */
package com.kd19.game.caibase;

import android.view.View;

import com.kd19.game.helper.ShareReward;
import com.kd19.game.helper.SoundManager;
import com.kd19.game.helper.UiHelper;

class AllPassShareClickListener implements View.OnClickListener {

	final AllPassActivity activity;

	AllPassShareClickListener(final AllPassActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		SoundManager.playSound("enter");
		UiHelper.hidePopup(activity);
		ShareReward.shareApp(activity, activity.allPassText);
	}
}
