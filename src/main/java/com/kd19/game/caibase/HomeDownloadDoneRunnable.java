package com.kd19.game.caibase;

class HomeDownloadDoneRunnable implements Runnable {
    final HomeActivity home;
    final String path;

    HomeDownloadDoneRunnable(HomeActivity home2, String path) {
        home = home2;
        this.path = path;
    }

    /**
     * Passes the stored path to onDownloadFinished.
     */
    public void run() {
        home.onDownloadFinished(path);
    }
}
