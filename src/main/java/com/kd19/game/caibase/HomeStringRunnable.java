package com.kd19.game.caibase;

class HomeStringRunnable implements Runnable {
    final HomeActivity home;
    final String text;

    HomeStringRunnable(HomeActivity home2, String str) {
        home = home2;
        text = str;
    }

    /**
     * Passes the stored text to onDownloadFinished.
     */
    public void run() {
        home.onDownloadFinished( text);
    }
}
