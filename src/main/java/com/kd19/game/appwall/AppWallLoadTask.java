/*
 * Runs an AppWallLoader's loadAppWalls off the UI thread. It sets the loader's status to 0 as the
 * work begins and to 1 in onPostExecute once loading has finished.
 */
package com.kd19.game.appwall;

import android.os.AsyncTask;

class AppWallLoadTask extends AsyncTask<Void,Void,Void>
{
    final AppWallLoader owner;
    AppWallLoadTask(AppWallLoader appWallLoader) {
        super();
        this.owner=appWallLoader;
    }
    @Override
    protected void onPreExecute() {


    }

    @Override
    protected Void doInBackground(Void... arg0) {

        owner.status=0;
        owner.loadAppWalls();
        return null;
    }


    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        owner.status=1;
    }

}
