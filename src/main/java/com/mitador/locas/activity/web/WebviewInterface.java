/*
 * Exposes a showShare method to page JavaScript. It parses the given JSON into a ShareEntity and
 * posts it to the handler as message 100, where WebViewActivity stores it and shows its share
 * button.
 */
package com.mitador.locas.activity.web;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.dravoto.library.utils.L;
import com.mitador.locas.bean.ShareEntity;

/**
 * 与web页面 js进行交互
 * 
 * 提供给 web页面进行js交互接口
 * 
 */
public class WebviewInterface {
	protected Context context;
	protected WebView webview;
	protected Handler mHandler;

	/**
	 * 
	 * @param context
	 *            上下文环境
	 * @param webview
	 *            WebView
	 * @param mHandler
	 *            Handler
	 */
	public WebviewInterface(Context context, WebView webview, Handler mHandler) {
		super();
		this.context = context;
		this.webview = webview;
		this.mHandler = mHandler;
	}

	/**
	 * The annotation makes this callable from page scripts. Calls arrive off the UI thread, so it
	 * only posts a message. Nothing is sent when json or the handler is null.
	 */
	@JavascriptInterface
	public void showShare(String json) {
		L.e("Json_share", json);
		if (json != null && mHandler != null) {
			ShareEntity entity = ShareEntity.getShareEntityByJsonString(json);
			Message msg = Message.obtain();
			msg.what = 100;
			msg.obj = entity;
			mHandler.sendMessage(msg);
		}
	}
}
