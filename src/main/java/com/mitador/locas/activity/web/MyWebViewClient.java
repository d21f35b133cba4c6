package com.mitador.locas.activity.web;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps http(s)/file links inside the WebView and tells the screen's handler when a page starts
 * (1231: start the progress bar) and finishes (1232: finish the bar and the pull refresh). Other
 * schemes (tel:, mailto:, ...) are handed to the system.
 */
public class MyWebViewClient extends WebViewClient {

	public static final int PAGE_STARTED = 1231;
	public static final int PAGE_FINISHED = 1232;

	protected Activity activity;
	protected Handler mHandler;

	public MyWebViewClient(Activity activity, Handler mHandler) {
		this.activity = activity;
		this.mHandler = mHandler;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (url.startsWith("http:") || url.startsWith("https:") || url.startsWith("file:"))
			return false;
		try {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return true;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		mHandler.sendEmptyMessage(PAGE_STARTED);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		mHandler.sendEmptyMessage(PAGE_FINISHED);
	}
}
