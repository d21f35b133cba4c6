// Stand-in for KJFrame's HttpCallBack (result callbacks of its HTTP client); KJHttp calls them on the main thread.
package org.kymjs.kjframe.http;

public abstract class HttpCallBack {
	public void onSuccess(String t) {
	}

	public void onFailure(int errorNo, String strMsg) {
	}

	public void onFinish() {
	}
}
