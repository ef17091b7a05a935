package com.kd19.game.caibase;

import android.view.View;

class HomeCommandClickListener implements android.view.View.OnClickListener {
    final HomeActivity home;

    HomeCommandClickListener(HomeActivity home2) {
        home = home2;
    }

    /**
     * Any click closes the home screen's popup.
     */
    public void onClick(View v) {
        home.dismissPopup();
    }
}
