/*
 * Fetches a URL with the shared HTTP client on its own thread and streams the body into a file on
 * external storage. A status 200 answer with content is copied in 1 KB chunks. Any other status
 * writes nothing but still calls postDownloadFinished when notifyOnDone is set. Protocol and I/O
 * errors are only printed, so no notification reaches the activity in that case.
 */
package com.kd19.game.caibase;

import android.os.Environment;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.kd19.game.helper.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;

/**
 * Downloads url into saveDir/fileName on a background thread. When notifyOnDone is set, it reports
 * the path (saved, or not saved for an error answer) or the missing storage card.
 */
class DownloadThread extends Thread{
        
    final HomeActivity activity;
    final String url;
    final String saveDir;
    final String fileName;
    final boolean notifyOnDone;

    DownloadThread(HomeActivity activity, String url, String saveDir, String fileName, boolean notifyOnDone) {
        this.activity = activity;
        this.url = url;
        this.saveDir = saveDir;
        this.fileName = fileName;
        this.notifyOnDone = notifyOnDone;
    }

    public void run() {
        HttpClient client = AppUtils.newHttpClient();
        HttpGet get = new HttpGet(url);
        Log.v("url",url);
        
        try {
        
            // execute blocks until the response arrives, which is why this work runs on its own
            // thread rather than on the UI thread.
            HttpResponse response = client.execute(get);
            HttpEntity entity = response.getEntity();
            InputStream in = entity.getContent();
            if(in != null && response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    
                    //SDcard存在并且可操作
                    File file = new File( saveDir, fileName);
                    if(!file.exists()) {
                        file.createNewFile();
                    }
                    // FileOutputStream truncates an existing file, so an earlier download with the
                    // same name is overwritten.
                    FileOutputStream fileout = new FileOutputStream(file);
                    byte[] buffer = new byte[1024];
                    int count;
                    
                    // read returns -1 at end of stream, and only the count actually read is
                    // written, so the last partial chunk is not padded.
                    while( (count = in.read(buffer)) > 0) {
                        fileout.write(buffer, 0, count);
                    }
                    fileout.flush();
                    in.close();
                    if(fileout != null) {
                        fileout.close();
                    }
                    if(notifyOnDone){
                        // The path is joined with a slash: for example saveDir "d" and fileName
                        // "a.mp3" give "d/a.mp3".
                        activity.postDownloadFinished(saveDir + "/" + fileName);
                    }
                } else {
                    if(notifyOnDone){
                        // A Toast needs a Looper on the calling thread, so this worker thread is
                        // given one; Looper.loop then blocks the thread so the toast can be shown.
                        Looper.prepare();
                        Toast.makeText(activity, "下载失败，没有找到存储卡。", Toast.LENGTH_LONG).show();
                        Looper.loop();
                    }
                    
                }
                
            } else if(notifyOnDone) {
                // Nothing is saved for an error answer; the missing file only closes the dialog.
                activity.postDownloadFinished(saveDir + "/" + fileName);
            }
            // Releases the client's connections once the request has been handled without an
            // exception.
            client.getConnectionManager().shutdown();
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
}
}
