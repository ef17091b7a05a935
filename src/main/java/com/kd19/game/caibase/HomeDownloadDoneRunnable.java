/*
 * Holds a home screen and a file path, and when run passes that path to the screen's
 * onDownloadFinished.
 */
package com.kd19.game.caibase;

class HomeDownloadDoneRunnable implements Runnable {
    final HomeActivity home;
    final String path;

    HomeDownloadDoneRunnable(HomeActivity home, String path) {
        this.home = home;
        this.path = path;
    }

    /**
     * Passes the stored path to onDownloadFinished.
     */
    public void run() {
        home.onDownloadFinished(path);
    }
}
