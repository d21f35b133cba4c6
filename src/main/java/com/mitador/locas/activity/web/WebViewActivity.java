/*
 * Shows a page in a pull-to-refresh WebView, with a title bar, back and close buttons, a share
 * button and a simulated loading progress bar. initDate reads url, title and isRefresh from the
 * launching Intent, sets up the WebView and loads the page, or a bundled error page when no url is
 * given. Page start and finish codes, JavaScript share calls and timer ticks all reach
 * handlerCallback as mHandler messages. A daemon Timer posts message 1234 every 50 ms while
 * loading, and change() steps the bar on each tick.
 */
package com.mitador.locas.activity.web;

import android.annotation.SuppressLint;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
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
import com.dravoto.library.utils.SystemTool;
import com.mitador.locas.R;
import com.mitador.locas.base.BaseActivity;
import com.mitador.locas.bean.ShareEntity;
import com.mitador.locas.pop.SharePop;
import com.mitador.locas.task.SumbitShareTask;
import com.umeng.analytics.MobclickAgent;

import java.util.Timer;
import java.util.TimerTask;

/**
 * WebView
 */
@SuppressLint("SetJavaScriptEnabled")
public class WebViewActivity extends BaseActivity implements View.OnClickListener {

	@Bind(R.id.web_aty_title)
	protected TextView title;

	@Bind(R.id.web_share)
	protected RelativeLayout share;

	@Bind(R.id.web_loading_bar)
	protected ProgressBar bar;

	@Bind(R.id.web_aty_back)
	protected LinearLayout back;

	@Bind(R.id.web_aty_close)
	protected LinearLayout close;

	@Bind(R.id.web_pull_refresh_webview)
	protected PullToRefreshWebView pullwebview;

	/**
	 * When non-empty, this is a fixed title; when empty or null, MyWebChromeClient shows the
	 * page's own title instead.
	 */
	protected String titleStr = "";

	/**
	 * Pull-to-refresh is enabled only when this is true, and a missing extra counts as true.
	 */
	protected boolean isRefresh = true;

	protected WebView webView;

	protected String url;

	/**
	 * Stays null until a page calls showShare; the share button hands the current value to
	 * SharePop.
	 */
	protected ShareEntity shareEntity;

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.activity_web);
	}

	@Override
	protected void onResume() {
		// The "stay4" page-time tracking is started here and ended in onPause, so each visible
		// period is measured as one pair.
		MobclickAgent.onPageStart("stay4");
		super.onResume();
	}

	@Override
	protected void onPause() {
		MobclickAgent.onPageEnd("stay4");
		super.onPause();
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void initDate() {
		back.setOnClickListener(this);
		close.setOnClickListener(this);
		// getStringExtra returns null for a missing extra, and both loadUrl and TextUtils.isEmpty
		// treat null like empty.
		url = this.getIntent().getStringExtra("url");
		titleStr = this.getIntent().getStringExtra("title");
		isRefresh = this.getIntent().getBooleanExtra("isRefresh", true);

		if (!TextUtils.isEmpty(titleStr)) {
			title.setText(titleStr);
		}

		initClick();

		// webView must be assigned here, before the refresh listener, initWebview and loadUrl use
		// it.
		webView = pullwebview.getRefreshableView();
		if (isRefresh)
			pullwebview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		else
			pullwebview.setMode(PullToRefreshBase.Mode.DISABLED);
		// A pull reloads the page; the PAGE_FINISHED message later calls onRefreshComplete to
		// close the pull header.
		pullwebview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<WebView>() {

			@Override
			public void onRefresh(PullToRefreshBase<WebView> refreshView) {
				webView.reload();
			}
		});

		initWebview();

		// Loading runs last, so the clients and the JavaScript bridge are in place before the
		// first page starts.
		loadUrl();
	}

	private void loadUrl() {
		if (url != null && !"".equals(url)) {
			webView.loadUrl(url);
		} else {
			webView.loadUrl("file:///android_asset/web/error/error.html");
		}
	}

	@SuppressLint("JavascriptInterface")
	@SuppressWarnings("deprecation")
	private void initWebview() {
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		// LOAD_NO_CACHE makes every load and reload fetch from the network.
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.setFocusable(true);
		webView.getSettings().setLoadsImagesAutomatically(true);

		String ua = webView.getSettings().getUserAgentString();
		// The contains check keeps the tag from being appended twice; a default agent becomes
		// "<default> Leguangjie/<versionName> TerminalType/android".
		if (!ua.contains("Leguangjie")) {
			String version = SystemTool.getAppVersionName(this);
			webView.getSettings().setUserAgentString(ua + " Leguangjie/" + version + " TerminalType/android");
		}

		// Pages reach WebviewInterface as the global "locas", for example locas.showShare(json),
		// which posts message 100.
		webView.addJavascriptInterface(new WebviewInterface(this, webView, mHandler), "locas");
		webView.setWebChromeClient(new MyWebChromeClient());
		webView.setWebViewClient(new MyWebViewClient(context, mHandler));
	}

	@Override
	public void onDestroy() {
		// Loading stops and the page is blanked before the clients are cleared, so no further
		// callbacks reach this activity. The view is detached from its parent before destroy().
		// Any exception is only printed, so the timer cleanup and super.onDestroy still run.
		if (webView != null) {
			try {
				webView.stopLoading();
				webView.loadData("", "text/html", "utf-8");
				webView.reload();
				webView.setWebChromeClient(null);
				webView.setWebViewClient(null);
				ViewGroup parent = (ViewGroup) webView.getParent();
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
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		// Dropping pending ticks keeps change() from running after the activity is gone.
		mHandler.removeMessages(1234);
		super.onDestroy();
	}

	@Override
	protected boolean handlerCallback(Message msg) {
		// 100 carries a ShareEntity from the JavaScript bridge, 1002 reloads, the two
		// MyWebViewClient codes start and finish the progress animation, and 1234 is a timer tick.
		switch (msg.what) {
		case 100:
			shareEntity = (ShareEntity) msg.obj;
			share.setVisibility(View.VISIBLE);
			break;
		case 1002:
			webView.reload();
			break;
		case MyWebViewClient.PAGE_STARTED:
			startTimer();
			break;
		case MyWebViewClient.PAGE_FINISHED:
			// Once isFinish is set, each later tick moves the bar 5 points instead of 1.
			isFinish = true;
			pullwebview.onRefreshComplete();
			break;
		case 1234:
			change();
			break;
		}
		return super.handlerCallback(msg);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.web_aty_back:
			// Back steps through WebView history and closes the activity only when there is none
			// left.
			if (webView != null && webView.canGoBack()) {
				webView.goBack();
			} else {
				finish();
			}
			break;
		case R.id.web_aty_close:
			finish();
			break;
		default:
			break;
		}
	}

	class MyWebChromeClient extends WebChromeClient {
		@Override
		public void onReceivedTitle(WebView view, String title) {
			// The page title is used only when no title came with the Intent.
			if (TextUtils.isEmpty(titleStr))
				WebViewActivity.this.title.setText(title);
			super.onReceivedTitle(view, title);
		}
	}

	Timer timer;

	TimerTask task;

	int i = 0;

	boolean isFinish = false;

	/**
	 * True means no progress animation is running; startTimer clears it, and change() sets it
	 * again when the bar reaches 100. Page starts that arrive mid-animation are ignored.
	 */
	protected boolean isFirst = true;

	/**
	 * Before finish, each tick sets (int)(pro + 1.5), which is pro + 1 for an integer pro, so the
	 * bar creeps 0, 1, 2 … up to 91 and holds there. After finish it jumps by 5: from 91 it goes
	 * to 96, then 101 >= 100 resets the bar to 0 and stops the timer.
	 */
	private synchronized void change() {
		int pro = 0;
		if (bar != null)
			pro = bar.getProgress();
		if (isFinish) {
			pro = pro + 5;
			if (pro >= 100) {
				isFirst = true;
				bar.setProgress(0);
				timer.cancel();
				timer = null;
				mHandler.removeMessages(1234);
			} else {
				if (bar != null)
					bar.setProgress(pro);
			}
		} else {
			if (pro <= 90) {
				if (bar != null)
					bar.setProgress((int) (pro + 1.5));
			}
		}
	}

	/**
	 * Resets the flags and the bar, then cancels any old timer. A new daemon Timer posts the first
	 * tick after 10 ms and then one every 50 ms. The TimerTask only sends message 1234, so the bar
	 * is changed in handlerCallback rather than on the timer thread.
	 */
	private void startTimer() {
		if (isFirst) {
			isFirst = false;
			isFinish = false;

			mHandler.removeMessages(1234);
			bar.setProgress(0);
			if (bar.getVisibility() == View.GONE)
				share.setVisibility(View.GONE);

			if (task != null)
				task = null;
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
			timer.schedule(task, 10, 50);
		}
	}

	/**
	 * On completion of a share in the popup, SumbitShareTask reports that ShareEntity through
	 * mHandler.
	 */
	private void initClick() {
		share.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				SharePop pop = new SharePop(context, shareEntity);
				pop.setShowShareListener(new SharePop.ShowShareListener() {

					@Override
					public void onComplete(ShareEntity share) {
						new SumbitShareTask(mHandler, share).execute();
					}
				});
				pop.showPopupWindow();
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 按返回键的时候，webviiew返回到上一个页面
		boolean b = false;
		// The hardware back key mirrors the on-screen back button and is always consumed; other
		// keys go to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (webView != null && webView.canGoBack()) {
				webView.goBack();
			} else {
				finish();
			}
			b = true;

		} else {
			b = super.onKeyDown(keyCode, event);

		}

		return b;
	}
}
