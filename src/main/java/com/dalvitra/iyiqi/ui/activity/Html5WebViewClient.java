/*
 * Keeps link navigation inside the WebView: each URL the page opens is loaded into the same
 * WebView, and returning true marks the load as handled here.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebView回调
 */
class Html5WebViewClient extends WebViewClient {
	private final Html5Activity activity;

	Html5WebViewClient(Html5Activity pActivity) {
		this.activity = pActivity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView webView, String url) {
		webView.loadUrl(url);
		return true;
	}
}
