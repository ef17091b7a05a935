package com.kd19.game.caibase;

import android.view.View;

class HomeActionClickListener implements View.OnClickListener {

	final HomeActivity activity;

	HomeActionClickListener(final HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Closes the popup.
		activity.dismissPopup();
	}
}
