/*
 * Close button that simply finishes the WebActivity.
 */
package com.kd19.game.caibase;

import android.view.View;

class WebCloseClickListener implements View.OnClickListener {

	final WebActivity activity;

	WebCloseClickListener(final WebActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.finish();
	}
}
