/*
 * Handles a tap on a letter choice. The letter moves into the first empty answer slot and the
 * tapped button is hidden, then the activity checks the answer.
 */
package com.kd19.game.caibase;

import android.view.View;
import android.widget.Button;

import com.kd19.game.helper.SoundManager;

/**
 * 答案区字母点击监听器
 */
class HomeLetterClickListener implements View.OnClickListener {
	final HomeActivity activity;

	HomeLetterClickListener(final HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		try {
			SoundManager.playSound("enter");
			Button b = (Button) v;
			// 当前点击的字母
			String cur_l = "";
			if (b.getText() != null)
				cur_l = b.getText().toString();
			else
				return;
			boolean hasSpace = false;
			// 循环，看是否有空位
			for (int i = 0; i < activity.answerText.length(); i++) {
				// 当前答案框的id
				Button ansB = (Button) activity.findViewById(activity.answerButtonBaseId + i);
				if (ansB == null)
					continue;
				String answerTemp = "";
				if (ansB.getText() != null) {
					answerTemp = ansB.getText().toString();
				}

				// 如果找到空位就填上，并隐藏被点掉的字母
				if ("".equals(answerTemp)) {
					ansB.setText(cur_l);
					b.setVisibility(View.INVISIBLE);
					hasSpace = true;
					break;
				}

			}

			// When every slot is full, the tap changes nothing and the answer is not checked
			// again.
			if (!hasSpace)
				return;
			activity.checkAnswer();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
