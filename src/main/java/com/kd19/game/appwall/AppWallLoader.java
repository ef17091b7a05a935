/*
 * Keeps the local app_walls table in step with a wall list fetched from a server. startLoading
 * hands the work to an AppWallLoadTask, whose background step calls loadAppWalls. Without a
 * network that method does nothing. Otherwise it fetches JSON with an HTTP GET and replaces the
 * table with the server's walllist when that list is non-empty. It then seeds one default row, but
 * only if the table is still empty. The task moves status from 0 to 1 when the whole load is done.
 */
package com.kd19.game.appwall;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.kd19.game.caibase.R;
import com.kd19.game.data.GameDatabase;
import com.kd19.game.helper.AppUtils;
import com.kd19.game.helper.UserPrefs;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 应用墙Loader
 */
public class AppWallLoader {

    /**
     * 记录是否加载中
     */
    int status = 0;
    /**
     * Context for resource strings, the network check, preference reads and the GameDatabase built
     * in the constructor.
     */
    private Activity activity;
    /**
     * Holds the last body fetched by fetchWallJson; it is reset to "" at the start of each fetch
     * and on every failure.
     */
    private String response = "";
    private Handler handler = new Handler();
    /**
     * Set to 0 when a fetch begins, and to 1 once saveWalls reaches the insert step for a server
     * entry.
     */
    private int parsed = 0;
    private GameDatabase database = null;


    /**
     * Opens no connection itself: GameDatabase opens and closes the file inside each query or
     * execute call.
     */
    public AppWallLoader(Activity activity) {
        this.activity = activity;
        if (database == null)
            database = new GameDatabase(activity);
    }

    /**
     * 加载应用墙
     */
    final void loadAppWalls() {
        // With no network, nothing is fetched, saved or seeded, so the table keeps whatever it
        // already held.
        if (AppUtils.isNetworkAvailable(activity)) {
            // Blocks on the network, which is why loadAppWalls is reached through
            // AppWallLoadTask.doInBackground rather than on the UI thread.
            String result = fetchWallJson();

            // 保存列表
            saveWalls(result);
            // Runs after saveWalls so the server list takes precedence. The default row is only
            // added when the table is still empty, e.g. on a fresh database after an empty, failed
            // or list-less reply.
            insertDefaultWalls();
        }
    }

    /**
     * 插入广点通应用墙的默认配置
     */
    private void insertDefaultWalls() {

        // Stays null when there is no database; in that case the insert below is skipped as well.
        List<Map<String, Object>> rows = null;
        // 数据库中没有记录，才插入
        if (database != null) {
            rows = database.query("select id from app_walls ", null);
        }
        // Any existing row, whether from the server or an earlier default, stops the seeding.
        // query returns an empty list when the file can't be opened, so that case goes on to the
        // insert.
        if (rows != null && rows.size() != 0)
            return;


        // Single pass with i only 0; the i == 0 branch fills in the one default entry.
        for (int i = 0; i < 1; i++) {
            // 插入广点通广告

            String name = "", platform = "", platform_name = "", app_id = "", app_secret = "", dev_id = "0", screen_app_id = "", screen_app_secret = "", screen_game_point = "", screen_game_subject = "-1";
            // Numeric columns are bound as strings here, the same way saveWalls converts its int
            // fields.
            String openinner = "" + 0;
            String app = "" + 0;
            String sortby = "" + 0;
            String version_number = "";
            String screenstatus = "" + 1;
            String status = "" + 0;
            String typestr = "" + 0;
            if (i == 0) {
                name = "gdtscreen";
                platform = "gdtscreen";
                platform_name = "gdtscreen";
                // The same two preference values serve as both the wall credentials and the screen
                // credentials.
                app_id = UserPrefs.getGdtAppId(activity);
                app_secret = UserPrefs.getGdtScreenId(activity);
                screen_app_id = UserPrefs.getGdtAppId(activity);
                screen_app_secret = UserPrefs.getGdtScreenId(activity);
                screen_game_point = "startnum=3&addnum=3&removenum=0";

            }
            // Same 17-column insert as in saveWalls. The argument order must match the column
            // list, e.g. type comes before version_number, which comes before sortby.
            String sql = "insert into  app_walls (name,platform,platform_name,app_id,app_secret,dev_id,screen_app_id,screen_app_secret,screen_game_point,screen_game_subject,open_inner,app,type,version_number,sortby,screen_status,status) values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?) ";
            String[] args = new String[]{name, platform, platform_name, app_id, app_secret, dev_id, screen_app_id, screen_app_secret, screen_game_point, screen_game_subject, openinner, app, "" + typestr, version_number, sortby, screenstatus, status};
            if (database != null) {
                database.execute(sql, args);
            }
        }
    }

    /**
     * 从服务器读取应用墙列表json
     */
    private String fetchWallJson() {

        // These four resource strings identify the app in the query string. They are pasted in as
        // they are, without URL encoding.
        String APPNAME = activity.getString(R.string.app_ename);
        String appnum = activity.getString(R.string.app_num);
        String APPNO = activity.getString(R.string.app_no);
        String mobiletype = activity.getString(R.string.mobile_type);
        parsed = 0;

        // Extra device parameters, appended straight after the app value with no separator added
        // here.
        String getParam = AppUtils.buildDeviceParams(activity);
        response = "";
        String url = AppUtils.getAppWallUrl();

        // The result has the shape <wall
        // url>?name=<app_ename>&type=<mobile_type>&num=<app_num>&app=<app_no>, followed by the
        // device parameters.
        String getUrl = url + "?name=" + APPNAME + "&type=" + mobiletype
                + "&num=" + appnum + "&app=" + APPNO + getParam;

        Log.v("getAppwallUrl:", "" + getUrl);
        HttpGet getrequest = new HttpGet(getUrl);

        try {
            // A new client per call; it gives up after AppUtils.httpTimeoutMillis without an answer.
            DefaultHttpClient client = AppUtils.newHttpClient();
            HttpResponse getResponse = client.execute(getrequest);
            // Only a 200 reply yields a body. Any other status, and any exception below, leave the
            // result as the empty string, which saveWalls ignores.
            if (getResponse.getStatusLine().getStatusCode() == 200) {
                response = EntityUtils
                        .toString(getResponse.getEntity());
            } else {
                response = "";
            }
            // Releases the per-call client's connections once the body has been read into a
            // string.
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
     * 开始加载积分墙的列表
     */
    public void startLoading() {
        // Returns at once, and status reads 0 until onPostExecute sets it to 1. Because status
        // also starts at 0, a 0 does not tell a running load from one that has not started.
        new AppWallLoadTask(this).execute((Void) null);
        return;
    }


    /**
     * 保存云端应用墙列表
     */
    protected void saveWalls(String result) {
        // An empty or null reply leaves the table unchanged.
        if ("".equals(result) || result == null)
            return;
        JSONObject json = null;
        try {
            // Malformed text throws JSONException, which is caught at the end; the table stays
            // untouched because the delete comes later.
            json = new JSONObject(result);
            if (json != null) {
                JSONArray jsDataAry = null;

                // A missing or JSON-null walllist leaves jsDataAry null, so the stored list stays
                // as it was.
                if (!json.isNull("walllist"))
                    jsDataAry = json.getJSONArray("walllist");

                // The table is only cleared when the server sent at least one entry, so an empty
                // list never wipes the local walls. After the delete, a JSONException in any entry
                // stops the loop: entries inserted before it are kept and the rest are dropped.
                if (jsDataAry != null && jsDataAry.length() > 0) {
                    // 删除服务器的列表
                    if (database != null)
                        database.execute("delete from app_walls", null);

                    for (int i = 0; i < jsDataAry.length(); i++) {
                        JSONObject wallObj = jsDataAry.getJSONObject(i);

                        // These defaults apply when a key is missing or null: empty strings for
                        // text fields and 0 for numeric ones.
                        String platform = "";
                        String app_id = "";
                        String app_secret = "";
                        String dev_id = "";
                        String name = "";
                        int status = 0;
                        String screen_app_id = "";
                        String screen_app_secret = "";
                        String screen_game_point = "";
                        String screen_game_subject = "";
                        int openinner = 0;
                        int app = 0;
                        int sortby = 0;
                        String platform_name = "";
                        int screenstatus = 0;
                        String version_number = "";
                        int type = 0;

                        if (!wallObj.isNull("name"))
                            name = wallObj.getString("name");

                        if (!wallObj.isNull("platform"))
                            platform = wallObj.getString("platform");

                        // JSON keys are camelCase while columns are snake_case, e.g. platformName
                        // is stored in platform_name.
                        if (!wallObj.isNull("platformName"))
                            platform_name = wallObj.getString("platformName");

                        if (!wallObj.isNull("appID"))
                            app_id = wallObj.getString("appID");
                        if (!wallObj.isNull("appSecret"))
                            app_secret = wallObj.getString("appSecret");
                        if (!wallObj.isNull("devID"))
                            dev_id = wallObj.getString("devID");
                        if (!wallObj.isNull("screenAppID"))
                            screen_app_id = wallObj.getString("screenAppID");
                        if (!wallObj.isNull("screenAppSecret"))
                            screen_app_secret = wallObj.getString("screenAppSecret");
                        if (!wallObj.isNull("screenGamePoint"))
                            screen_game_point = wallObj.getString("screenGamePoint");
                        if (!wallObj.isNull("screenGameSubject"))
                            screen_game_subject = wallObj.getString("screenGameSubject");
                        // getInt also accepts numeric strings such as "1". A value that can't be
                        // read as an int throws JSONException and ends the loop.
                        if (!wallObj.isNull("openInner"))
                            openinner = wallObj.getInt("openInner");
                        if (!wallObj.isNull("app"))
                            app = wallObj.getInt("app");
                        if (!wallObj.isNull("type"))
                            type = wallObj.getInt("type");
                        if (!wallObj.isNull("versionNumber"))
                            version_number = wallObj.getString("versionNumber");
                        if (!wallObj.isNull("sortby"))
                            sortby = wallObj.getInt("sortby");
                        if (!wallObj.isNull("screenStatus"))
                            screenstatus = wallObj.getInt("screenStatus");
                        if (!wallObj.isNull("status"))
                            status = wallObj.getInt("status");

                        // Marks that at least one server entry reached the insert step.
                        parsed = 1;
                        String SQL = "insert into  app_walls (name,platform,platform_name,app_id,app_secret,dev_id,screen_app_id,screen_app_secret,screen_game_point,screen_game_subject,open_inner,app,type,version_number,sortby,screen_status,status) values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?) ";
                        // Int fields become strings for the bind arguments, e.g. openInner 1 is
                        // bound as "1".
                        String[] SQLparam = new String[]{name, platform, platform_name, app_id, app_secret, dev_id, screen_app_id, screen_app_secret, screen_game_point, screen_game_subject, "" + openinner, "" + app, "" + type, version_number, "" + sortby, "" + screenstatus, "" + status};

                        if (database != null)
                            database.execute(SQL, SQLparam);
                    }
                }
            }
        } catch (JSONException e) {
            // Parse errors are only logged, and nothing is reported back to loadAppWalls.
            e.printStackTrace();
        }
    }
}
