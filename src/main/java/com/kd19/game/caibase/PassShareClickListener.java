/*
 * Share button on the level-passed screen: shares the subject with its image path, passing 1 and
 * no button, unlike the score share on HomeActivity.
 */
package com.kd19.game.caibase;

import android.view.View;

import com.kd19.game.helper.ShareReward;
import com.kd19.game.helper.SoundManager;

class PassShareClickListener implements View.OnClickListener {

	final PassActivity activity;

	PassShareClickListener(final PassActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		SoundManager.playSound("enter");
		ShareReward.shareSubject(activity, activity.subjectId, activity.imagePath, 1, null, activity.helpText);
	}
}
