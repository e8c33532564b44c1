/*
 * Loads every link that the guide page's WebView follows in that same WebView; returning true
 * tells the view the load was handled.
 */
package com.example.examda.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the guide pages' links inside the WebView.
 */
class GuideWebViewClient extends WebViewClient {
	final GuideFragment fragment;
	GuideWebViewClient(GuideFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
