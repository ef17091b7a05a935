/*
 * Downloads an APK on a background thread and passes it to the owning updater for installation.
 * run sends an HTTP GET to the given url and writes the body into the updater's apkFileName under
 * the external storage root. It writes only when the status is 200, the body stream is non-null
 * and external storage is mounted. After writing it calls scheduleInstall, which moves the install
 * onto the updater's handler thread. If storage is not mounted it shows a toast instead.
 */
package com.kd19.game.appwall;

import android.os.Environment;
import android.os.Looper;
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

class ApkDownloadThread extends Thread
{
	final AppUpdater updater;
	final String url;

	ApkDownloadThread(AppUpdater updater, String url)
	{
		this.updater = updater;
		this.url = url;
	}

	@Override
	public void run()
	{
		HttpClient http = AppUtils.newHttpClient();
		HttpGet request = new HttpGet(url);
		
		try {
			HttpResponse res = http.execute(request);
			HttpEntity entity = res.getEntity();
			InputStream is = entity.getContent();
			FileOutputStream fos = null;
			// Any status other than 200, or a null body stream, skips both writing and installing
			// without any message.
			if(is != null && res.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
			{
				if(android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)){
				
					File file = Environment.getExternalStorageDirectory();
					File mPackageFile = new File(file, updater.apkFileName);
					
					if(!mPackageFile.exists()){
						mPackageFile.createNewFile(); //创建文件
					}
					
					fos = new FileOutputStream(mPackageFile);
					
					byte[] buf = new byte[1024];
					int ch = -1;
					// read returns -1 at the end of the stream, and the body is copied in chunks
					// of up to 1024 bytes: a 2500-byte body writes 1024, 1024, then 452 bytes.
					while((ch = is.read(buf)) > 0){
						fos.write(buf, 0, ch);
					}
					fos.flush();
					is.close();
					if(fos != null){
						fos.close();
					}
					
					// The install is requested only after both streams are closed, so the
					// installer opens a complete file.
					updater.scheduleInstall();
				
				} else { //SD卡未挂载时
					// Looper.prepare is required before a Toast can be made on this worker thread,
					// and Looper.loop keeps the thread processing the toast's messages.
					Looper.prepare();
					Toast.makeText(updater.activity, "下载失败，没有找到存储卡。", Toast.LENGTH_LONG).show();
					Looper.loop();
				}
			}
			http.getConnectionManager().shutdown();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
