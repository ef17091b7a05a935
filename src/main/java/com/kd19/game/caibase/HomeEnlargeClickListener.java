/*
 * Click handler that asks HomeActivity to show tip 4 through showTip.
 */
package com.kd19.game.caibase;

import android.view.View;

class HomeEnlargeClickListener implements View.OnClickListener {

	final HomeActivity activity;

	HomeEnlargeClickListener(final HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showTip(4);
	}
}
