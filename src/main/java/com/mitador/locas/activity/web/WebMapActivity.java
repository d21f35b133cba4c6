/*
 * Loads the address in the "url" extra in a WebView inside a pull-to-refresh wrapper with pulling
 * disabled, and shows the "title" extra as the heading. A null or empty address opens a bundled
 * error page instead. The WebView has JavaScript, file access, DOM storage and geolocation
 * switched on, and its chrome client grants each geolocation prompt. Progress follows a message
 * loop: the start message from MyWebViewClient launches a 50 ms Timer posting 1234, change()
 * advances the bar, and the finish message lets it complete. The back and close buttons both
 * finish the screen without stepping back through WebView history.
 */
package com.mitador.locas.activity.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dravoto.library.pulltorefresh.PullToRefreshBase;
import com.dravoto.library.pulltorefresh.PullToRefreshWebView;
import com.mitador.locas.R;
import com.mitador.locas.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 商场地图浏览的webview
 */
public class WebMapActivity extends BaseActivity implements View.OnClickListener {
	protected WebView webView;
	protected String url;
	@Bind(R.id.web_aty_close)
	protected LinearLayout close;
	@Bind(R.id.web_share)
	protected RelativeLayout share;
	@Bind(R.id.web_loading_bar)
	protected ProgressBar bar;
	@Bind(R.id.web_aty_back)
	protected LinearLayout back;
	@Bind(R.id.web_aty_title)
	protected TextView title;
	@Bind(R.id.web_pull_refresh_webview)
	protected PullToRefreshWebView pullwebview;
	Timer timer;
	TimerTask task;
	int i = 0;
	boolean isFinish = false;
	protected boolean isFirst = true;
	protected String titleStr = "";

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.activity_web);
	}

	@Override
	protected void onResume() {
		MobclickAgent.onPageStart("stay4");
		super.onResume();
	}

	@Override
	protected void onPause() {
		MobclickAgent.onPageEnd("stay4");
		super.onPause();
	}

	@Override
	protected void initDate() {
		back.setOnClickListener(this);
		close.setOnClickListener(this);
		webView = pullwebview.getRefreshableView();
		pullwebview
				.setMode(PullToRefreshBase.Mode.DISABLED);

		url = getIntent().getStringExtra("url");
		titleStr = getIntent().getStringExtra("title");
		// A missing extra gives null, which passes this check; only an empty string keeps the
		// layout's own text.
		if (!"".equals(titleStr) && title != null) {
			title.setText(titleStr);
		}

		initWebview();
		loadUrl();
	}

	private void loadUrl() {
		// For a null or empty address, the asset error page is loaded instead of leaving the view
		// blank.
		if (url == null || "".equals(url))
			webView.loadUrl("file:///android_asset/web/error/error.html");
		else
			webView.loadUrl(url);
	}

	@SuppressLint("JavascriptInterface")
	private void initWebview() {
		WebSettings webSetting = webView.getSettings();

		webSetting.setJavaScriptEnabled(true);
		webSetting.setRenderPriority(WebSettings.RenderPriority.HIGH);
		webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
		webSetting.setAllowFileAccess(true);

		webView.setFocusable(true);
		webSetting.setLoadsImagesAutomatically(true);

		// 启用地理定位
		webSetting.setGeolocationEnabled(true);
		webSetting.setDatabaseEnabled(true);
		// 获取地理定位参数
		String dir = getApplicationContext().getDir("database", Context.MODE_PRIVATE)
				.getPath();
		webSetting.setGeolocationDatabasePath(dir);
		webSetting.setGeolocationEnabled(true);
		webSetting.setDomStorageEnabled(true);

		webView.setWebChromeClient(new MyWebChromeClient());
		webView.setWebViewClient(new MyWebViewClient(context, mHandler));
	}

	@Override
	public void onDestroy() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		mHandler.removeMessages(1234);
		if (webView != null) {
			// File access and DOM storage are switched off before the page is blanked and the view
			// destroyed.
			webView.getSettings().setAllowFileAccess(false);
			webView.getSettings().setDomStorageEnabled(false);
			try {
				webView.stopLoading();
				// Blanking the page and detaching the clients stops further callbacks; the view
				// leaves its parent before destroy, and any error is printed so super.onDestroy
				// still runs.
				webView.loadData("", "text/html", "utf-8");
				webView.reload();
				webView.setWebChromeClient(null);
				webView.setWebViewClient(null);
				ViewGroup parent = ((ViewGroup) webView.getParent());
				if (parent != null) {
					parent.removeView(webView);
				}
				webView.removeAllViews();
				webView.freeMemory();
				webView.clearHistory();
				webView.destroy();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		super.onDestroy();
	}

	@Override
	protected boolean handlerCallback(Message msg) {
		switch (msg.what) {
		case 1234:
			change();
			break;

		case MyWebViewClient.PAGE_STARTED:
			startTimer();
			break;

		case MyWebViewClient.PAGE_FINISHED:
			isFinish = true;
			pullwebview.onRefreshComplete();
			break;

		case 1002:
			webView.reload();
			break;

		default:
			break;
		}
		return super.handlerCallback(msg);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
	
		case R.id.web_aty_close:
			finish();
			break;
		//客户端的点击后退设置
		case R.id.web_aty_back:
			// Unlike MarketMapWebActivity, this closes the screen directly and never calls goBack
			// on the WebView.
			finish();
			break;

		default:
			break;
		}
	}

	/**
	 * Until the page finishes, each tick adds (int)(pro + 1.5), one point per tick, and stops at
	 * 91. After the finish it adds 5 per tick, so 91 goes to 96 and then 101, which resets the bar
	 * to 0, cancels the timer and re-arms isFirst.
	 */
	private synchronized void change() {
		int pro = bar.getProgress();
		if (isFinish) {
			pro = pro + 5;
			if (pro >= 100) {
				isFirst = true;
				bar.setProgress(0);
				timer.cancel();
				timer = null;
				mHandler.removeMessages(1234);
			} else {
				bar.setProgress(pro);
			}
		} else if (pro <= 90) {
			bar.setProgress((int) (pro + 1.5));
		}
	}

	/**
	 * Runs only when isFirst is true, so repeated start messages during one load keep a single
	 * timer. Stale ticks and the old timer are cleared first, and the new daemon timer only posts
	 * 1234 so that change() runs on the handler's thread.
	 */
	private void startTimer() {
		if (isFirst) {
			isFirst = false;
			isFinish = false;
			mHandler.removeMessages(1234);
			bar.setProgress(0);
			if (bar.getVisibility() == View.GONE) {
				share.setVisibility(View.GONE);
			}
			if (task != null) {
				task = null;
			}
			if (timer != null) {
				timer.cancel();
				timer = null;
				mHandler.removeMessages(1234);
			}
			task = new TimerTask() {
				@Override
				public void run() {
					mHandler.sendEmptyMessage(1234);
				}
			};

			timer = new Timer(true);
			// The first tick comes after 10 ms and then one every 50 ms, so an unfinished page
			// takes roughly 4.5 s to reach 91.
			timer.schedule(task, 10, 50);
		}
	}


	class MyWebChromeClient extends WebChromeClient {
		@Override
		public void onReceivedIcon(WebView view, Bitmap icon) {
			super.onReceivedIcon(view, icon);
		}

		@Override
		public void onGeolocationPermissionsShowPrompt(String origin,
				GeolocationPermissions.Callback callback) {
			// Grants location to the asking origin without retaining the choice, so the same
			// prompt reaches this method again on the next request.
			callback.invoke(origin, true, false);
			super.onGeolocationPermissionsShowPrompt(origin, callback);
		}
	}

}
