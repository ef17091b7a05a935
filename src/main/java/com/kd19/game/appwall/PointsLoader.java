/*
 * Reports the player's game points and coins to a server in a GET query string and hands the reply
 * to onResult. startLoading runs refresh through a PointsLoadTask on a background thread. refresh
 * skips everything when no network is available. onResult is empty here, so the reply is only used
 * if a subclass overrides it.
 */
package com.kd19.game.appwall;

import android.app.Activity;

import com.kd19.game.caibase.R;
import com.kd19.game.helper.AppUtils;
import com.kd19.game.helper.UserPrefs;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class PointsLoader {
    /**
     * Reads 0 before and during a refresh and 1 once PointsLoadTask has finished; it is written
     * only by that task.
     */
    int status = 0;
    private Activity activity;
    private String response = "";

    public PointsLoader(Activity activity) {
        this.activity = activity;
    }

    final void refresh() {
        if (AppUtils.isNetworkAvailable(activity)) {
            String result = fetchPoints();
            onResult(result);
        }
    }

    /**
     * Called on the background thread with the body of a 200 reply, or with "" after any other
     * status or failure. Work touching views must be moved to the UI thread.
     */
    protected void onResult(String result) {

    }

    private String fetchPoints() {

        String APPNAME = activity.getString(R.string.app_ename);
        String appnum = activity.getString(R.string.app_num);
        String APPNO = activity.getString(R.string.app_no);
        String mobiletype = activity.getString(R.string.mobile_type);

        String getParam = AppUtils.buildDeviceParams(activity);

        // Version tag built as <app_ename>_v<app_num>; e.g. "x" and "3" give "x_v3".
        String version = APPNAME + "_v" + appnum;
        // Point and coin values are read from preferences at call time, so each refresh sends the
        // current totals.
        int gamepoint = UserPrefs.getGamePoint(activity);
        Long goldcoin = UserPrefs.getScore(activity);

        response = "";
        // 保存更新
        String url = AppUtils.getSaveUserUrl();

        String KEY_NAME = "name";

        String KEY_TYPE = "type";

        String KEY_NUM = "num";

        String KEY_APP = "app";

        String KEY_VERSION = "appversion";


        String KEY_GAMEPOINT = "gamepoint";

        String KEY_ALLGAMEPOINT = "allgamepoint";

        String KEY_GOLDCOIN = "goldcoin";

        // Uses the same base parameters as the wall request. The version, points and coin values
        // are appended after the device parameters, none of them URL-encoded.
        String getUrl = url + "?" + KEY_NAME + "=" + APPNAME + "&" + KEY_TYPE + "=" + mobiletype
                + "&" + KEY_NUM + "=" + appnum + "&" + KEY_APP + "=" + APPNO + getParam;

        // 加上版本名称
        getUrl += "&" + KEY_VERSION + "=" + version;
        // 加上游戏积分
        getUrl += "&" + KEY_GAMEPOINT + "=" + gamepoint;
        // 加上金币
        getUrl += "&" + KEY_GOLDCOIN + "=" + goldcoin;

        //---------------------- 历史积分 -----------------------
        getUrl += "&" + KEY_ALLGAMEPOINT + "=";


        HttpGet getrequest = new HttpGet(getUrl);

        try {
            DefaultHttpClient client = AppUtils.newHttpClient();
            HttpResponse getResponse = client.execute(getrequest);
            // Non-200 replies and exceptions both end as "", so onResult cannot tell them apart.
            if (getResponse.getStatusLine().getStatusCode() == 200) {
                response = EntityUtils
                        .toString(getResponse.getEntity());
            } else {
                response = "";
            }
            client.getConnectionManager().shutdown();
        } catch (ClientProtocolException e) {
            e.printStackTrace();
            response = "";
        } catch (IOException e) {
            e.printStackTrace();
            response = "";
        } catch (Exception e) {
            e.printStackTrace();
            response = "";
        }

        return response;
    }


    /**
     * 开始上传积分
     */
    public void startLoading() {

        new PointsLoadTask(this).execute((Void) null);
        return;
    }
}
