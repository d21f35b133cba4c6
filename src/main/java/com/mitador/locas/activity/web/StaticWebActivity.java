package com.mitador.locas.activity.web;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.mitador.locas.R;
import com.mitador.locas.base.BaseActivity;

/**
 * Plain web page: loads the "url" extra (the error page when it is empty) with the "title" extra,
 * or the page's own title when there is none. Back walks the page history, then closes.
 */
@SuppressLint("SetJavaScriptEnabled")
public class StaticWebActivity extends BaseActivity {

	protected WebView webView;
	protected TextView title;
	protected String titleStr;

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.activity_static_web);
	}

	@Override
	protected void initDate() {
		webView = (WebView) findViewById(R.id.static_web_view);
		title = (TextView) findViewById(R.id.static_web_title);
		findViewById(R.id.static_web_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				goBack();
			}
		});
		titleStr = getIntent().getStringExtra("title");
		if (!TextUtils.isEmpty(titleStr))
			title.setText(titleStr);

		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new MyWebViewClient(this, mHandler));
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onReceivedTitle(WebView view, String t) {
				if (TextUtils.isEmpty(titleStr))
					title.setText(t);
			}
		});

		String url = getIntent().getStringExtra("url");
		webView.loadUrl(TextUtils.isEmpty(url) ? "file:///android_asset/web/error/error.html" : url);
	}

	private void goBack() {
		if (webView.canGoBack())
			webView.goBack();
		else
			finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		((ViewGroup) webView.getParent()).removeView(webView);
		webView.destroy();
		super.onDestroy();
	}
}
