/*
 * Displays HTML markup passed in the "url" extra inside a WebView that sits in a pull-to-refresh
 * wrapper with pulling disabled. Page-start and page-finish messages from MyWebViewClient arrive
 * in handlerCallback. A start launches a Timer that posts message 1234 every 50 ms, and each 1234
 * calls change(), which creeps the progress bar forward until the finish flag lets it run to 100
 * and stop the timer. Message 100 carries a ShareEntity and reveals the share button; tapping that
 * button opens SharePop and submits the chosen share with SumbitShareTask. Both the back button
 * and the hardware back key walk WebView history before finishing.
 */
package com.mitador.locas.activity.web;

import android.annotation.SuppressLint;
import android.os.Message;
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
 * 商场地图浏览的webview
 */
@SuppressLint("SetJavaScriptEnabled")
public class MarketMapWebActivity extends BaseActivity implements
		View.OnClickListener {
	protected WebView webView;
	protected String data;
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
	/**
	 * Set by the page-finished message; it switches change() from slow creep to a fast run to 100.
	 */
	boolean isFinish = false;
	/**
	 * Gates startTimer: it is cleared when a load's timer starts and set again only when change()
	 * drives the bar to 100, so further page-start messages in between do not restart the bar.
	 */
	protected boolean isFirst = true;
	protected ShareEntity shareEntity;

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

		initClick();
		webView = pullwebview.getRefreshableView();
		pullwebview.setMode(PullToRefreshBase.Mode.DISABLED);

		data = getIntent().getStringExtra("url");
		initWebview();
		// The extra is loaded as markup with no base URL, not fetched as an address.
		webView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
		title.setText("商场地图");
	}

	@SuppressLint("JavascriptInterface")
	private void initWebview() {
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDefaultTextEncodingName("UTF-8");
		webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.setFocusable(true);
		webView.getSettings().setLoadsImagesAutomatically(true);
		String oldUa = webView.getSettings().getUserAgentString();
		String appName = "Leguangjie";
		// The contains check keeps " Leguangjie/<version> TerminalType/android" from being
		// appended a second time when the agent already carries it.
		if (!oldUa.contains(appName)) {
			String versionName = SystemTool.getAppVersionName(this);
			String newUa = oldUa + " " + appName + "/" + versionName + " "
					+ "TerminalType/android";
			webView.getSettings().setUserAgentString(newUa);
		}

		// The interface is exposed to page scripts as "locas" and is given mHandler, so its
		// results can reach handlerCallback.
		webView.addJavascriptInterface(new WebviewInterface(this, webView,
				mHandler), "locas");
		webView.setWebChromeClient(new MyWebChromeClient());
		webView.setWebViewClient(new MyWebViewClient(context, mHandler));
	}

	@Override
	public void onDestroy() {
		// Stopping the timer and dropping queued 1234 messages first keeps any progress tick from
		// reaching change() while the views are torn down.
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		mHandler.removeMessages(1234);
		if (webView != null) {
			try {
				webView.stopLoading();
				// Blanking the page and detaching the clients stops further callbacks into this
				// activity; the WebView is taken out of its parent before destroy, as the platform
				// expects.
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

		case 100:
			// The entity is stored before the button is shown, so a share tap has it to pass to
			// SharePop.
			shareEntity = (ShareEntity) msg.obj;
			share.setVisibility(View.VISIBLE);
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
		case R.id.web_aty_back:
			if (webView != null && webView.canGoBack()) {
				webView.goBack();
			} else {
				finish();
			}
			break;

		default:
			break;
		}
	}

	/**
	 * Before the page finishes, each tick adds 1.5 truncated to int, so 10 becomes 11; the bar
	 * climbs one point per tick and stops at 91, since 90 + 1.5 gives 91. After the page finishes,
	 * it adds 5 per tick: 91, then 96, then 101, which is 100 or more, so the bar resets to 0, the
	 * timer is cancelled and isFirst is set for the next load.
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
	 * Leftover ticks and any old timer are cleared before a new daemon Timer is scheduled. The
	 * timer's task runs off the UI thread and only posts 1234, so change() touches the bar on the
	 * handler's thread.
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
			// takes about 4.5 s to creep from 0 to 91.
			timer.schedule(task, 10, 50);
		}
	}

	private void initClick() {
		share.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				SharePop sharePop = new SharePop(context, shareEntity);
				sharePop.setShowShareListener(new SharePop.ShowShareListener() {
					@Override
					public void onComplete(ShareEntity share) {
						new SumbitShareTask(mHandler, share).execute();
					}
				});
				sharePop.showPopupWindow();
			}
		});
	}

	class MyWebChromeClient extends WebChromeClient {
		@Override
		public void onReceivedTitle(WebView view, String title) {
			super.onReceivedTitle(view, title);

		}
	}

	/**
	 * Mirrors the on-screen back button and returns true in both branches, so the default back
	 * handling never runs for this key.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (webView != null && webView.canGoBack()) {
				webView.goBack();
			} else {
				finish();
			}
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

}
