/*
 * Shows a web page whose address comes from the weburl extra, with JavaScript enabled and page
 * loads handled by WebLoadingClient; the close button gets its own listener.
 */
package com.kd19.game.caibase;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Button;

public class WebActivity extends BaseActivity {
	WebView webView;
	String url = "";
	
	private void loadPage() {
		try {
			// A missing or empty weburl falls back to a fixed default address.
			if(url == null || "".equals(url)){
				url = "http://game.example";
			}
			webView.loadUrl(url);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.web);
		
		Bundle extras = getIntent().getExtras();
		url = extras.getString("weburl");
		
		Button close = (Button) findViewById(R.id.web_backBtn);
		close.setOnClickListener(new WebCloseClickListener(this));
		
		webView = (WebView) findViewById(R.id.webview);
        
        webView.getSettings().setJavaScriptEnabled(true);   //设置使支持javascript脚本
        webView.setWebViewClient(new WebLoadingClient(this));  //设置需要显示的网
        
        // Runs after webView and its client are set up, because loadPage uses the field directly.
        loadPage();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
    public void onResume() {
		super.onResume();
    }
}
