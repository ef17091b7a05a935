/*
 * WebView client that keeps all navigation inside the WebView and shows a loading dialog while
 * each page loads.
 */
package com.kd19.game.caibase;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebLoadingClient extends WebViewClient {

	final WebActivity activity;

	@SuppressWarnings("deprecation")
	WebLoadingClient(final WebActivity activity) {
		this.activity = activity;
		// The dialog is already showing once the client is built, before any page starts loading.
		progressDialog = ProgressDialog.show(activity, null, "正在加载...");
	}

	Dialog progressDialog;

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		progressDialog.cancel();
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		progressDialog.show();
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		// Loading the URL here and returning true keeps each link inside this WebView instead of
		// handing it to another app.
		return true;
	}
}
