/*
 * Opens a tapped level only when it is unlocked; otherwise it shows a toast.
 */
package com.kd19.game.caibase;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

class TravelItemClickListener implements AdapterView.OnItemClickListener {

	final TravelActivity activity;

	TravelItemClickListener(final TravelActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
		// Positions start at 0 and levels at 1: with currentLevel 3, position 2 opens level 3,
		// while position 3 shows the locked toast.
		final int selectedLevel = position + 1;
		if (selectedLevel > activity.currentLevel) {
			Toast.makeText(activity.getApplicationContext(), "此关卡未解锁，请先完成前面关卡", Toast.LENGTH_SHORT).show();
		} else {
			activity.openLevel(selectedLevel);
		}
	}
}
