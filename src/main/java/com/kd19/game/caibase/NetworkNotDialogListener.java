/*
 * Dialog button handler that replaces the home screen's imageShow picture with the network_not
 * image for any button pressed, since which is never checked.
 */
package com.kd19.game.caibase;

import android.content.DialogInterface;
import android.widget.ImageView;

class NetworkNotDialogListener implements android.content.DialogInterface.OnClickListener {
    final HomeActivity home;

    NetworkNotDialogListener(HomeActivity home) {
        this.home = home;
    }

    public void onClick(DialogInterface dialog, int which) {
        ImageView imgView = (ImageView) home.findViewById(R.id.imageShow);
        imgView.setImageResource(R.drawable.network_not);
    }
}
