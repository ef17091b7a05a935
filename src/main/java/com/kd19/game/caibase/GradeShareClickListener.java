/*
 * Share button on the grade screen: closes the popup and shares a message built from the app name,
 * grade name and beat percentage.
 */
package com.kd19.game.caibase;

import android.view.View;

import com.kd19.game.helper.ShareReward;
import com.kd19.game.helper.SoundManager;
import com.kd19.game.helper.UiHelper;

class GradeShareClickListener implements View.OnClickListener {

	final GradeActivity activity;

	GradeShareClickListener(final GradeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		SoundManager.playSound("enter");
		UiHelper.hidePopup(activity);
		// For a beatPercent of 80 the text reads 击败全国80%玩家, so beatPercent is expected without its
		// own percent sign.
		String allPassText = "我在《" + activity.getString(R.string.app_name) + "》中晋级为：" + activity.gradeName + "，击败全国" + activity.beatPercent
				+ "%玩家，你也来试试!";
		ShareReward.shareApp(activity, allPassText);
	}
}
