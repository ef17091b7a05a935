/*
 * Score share button on HomeActivity: closes the popup and shares the current subject together
 * with its image file and help text.
 */
package com.kd19.game.caibase;

import android.view.View;
import android.widget.Button;

import com.kd19.game.helper.ShareReward;
import com.kd19.game.helper.SoundManager;
import com.kd19.game.helper.UiHelper;

class HomeScoreClickListener implements View.OnClickListener {

	final HomeActivity activity;

	HomeScoreClickListener(final HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		SoundManager.playSound("enter");
		UiHelper.hidePopup(activity);

		// The score button is looked up again from the layout and stored on the activity, so
		// ShareReward receives the current button.
		activity.scoreButton = (Button) activity.findViewById(R.id.userScoreBut);
		ShareReward.shareSubject(activity, activity.subjectId, activity.imageFile, 0, activity.scoreButton, activity.helpText);
	}
}
