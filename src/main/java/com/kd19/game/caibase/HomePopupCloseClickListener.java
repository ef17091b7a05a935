/*
 * Close button for HomeActivity's popup; it just calls dismissPopup on the activity.
 */
package com.kd19.game.caibase;

import android.view.View;

class HomePopupCloseClickListener implements View.OnClickListener {

	final HomeActivity activity;

	HomePopupCloseClickListener(final HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.dismissPopup();
	}
}
