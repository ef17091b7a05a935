/*
 * Runs a PointsLoader's refresh on a background thread. The loader's status is set to 0 as the
 * work starts and to 1 on the UI thread afterwards.
 */
package com.kd19.game.appwall;

import android.os.AsyncTask;

class PointsLoadTask extends AsyncTask<Void,Void,Void>
{
    final PointsLoader owner;
    PointsLoadTask(PointsLoader pointLoader) {
        super();
        this.owner=pointLoader;
    }
    @Override
    protected void onPreExecute() {


    }

    @Override
    protected Void doInBackground(Void... arg0) {

        owner.status=0;
        owner.refresh();
        return null;
    }


    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        owner.status=1;
    }

}
