/*
 * Clears a filled answer slot when it is tapped and puts its character back in the choice grid.
 * Answer and choice buttons are found by adding an index to the home screen's answerButtonBaseId
 * and choiceButtonBaseId, so those view ids must be consecutive. Any exception is printed and
 * swallowed, so a tap cannot crash the screen.
 */
package com.kd19.game.caibase;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;

import com.kd19.game.helper.SoundManager;

class AnswerButtonClickListener implements android.view.View.OnClickListener {
    final HomeActivity home;

    AnswerButtonClickListener(HomeActivity activity) {
        home = activity;
    }

    public void onClick(View v) {
        try {
            SoundManager.playSound("enter");
            Button answerBtn = (Button) v;
            
            String text = "";
            if (answerBtn.getText() != null) {
                text = answerBtn.getText().toString();
            }
            
            // An empty slot has nothing to return, so tapping it only plays the sound.
            if (!"".equals(text)) {
                answerBtn.setText("");
                
                // Resets every answer slot, one per character of answerText, to the normal brown
                // text colour, replacing any other colour set on them earlier.
                for (int i = 0; i < home.answerText.length(); i++) {
                    Button btn = (Button) home.findViewById(home.answerButtonBaseId + i);
                    
                    if (btn != null) {
                        btn.setTextColor(Color.argb(255, 102, 51, 51));
                    }
                }
                
                // 把取下的字放回到候选区中第一个同字的隐藏按钮上
                for (int j = 0; j < 24; j++) {
                    Button choiceBtn = (Button) home.findViewById(home.choiceButtonBaseId + j);
                    if (choiceBtn != null && choiceBtn.getVisibility() == View.INVISIBLE && 
                            choiceBtn.getText() != null && 
                            text.equals(choiceBtn.getText().toString())) {
                        choiceBtn.setTextColor(Color.BLACK);
                        choiceBtn.setVisibility(View.VISIBLE);
                        
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
