// Stand-in for KJFrame's KJHttp (an HTTP client library): a real form-encoded POST on a background thread, callbacks on the main thread.
package org.kymjs.kjframe;

import android.os.Handler;
import android.os.Looper;

import org.kymjs.kjframe.http.HttpCallBack;
import org.kymjs.kjframe.http.HttpParams;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class KJHttp {
	private static final int TIMEOUT = 15000;

	/** Posts the params form-encoded; onSuccess gets the body of a 2xx answer, onFailure the code (-1 for an I/O error), onFinish follows either. */
	public void post(final String url, final HttpParams params, final HttpCallBack callBack) {
		final Handler main = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				int code = -1;
				String text;
				boolean ok = false;
				HttpURLConnection con = null;
				try {
					byte[] body = params.encode().getBytes(StandardCharsets.UTF_8);
					con = (HttpURLConnection) new URL(url).openConnection();
					con.setRequestMethod("POST");
					con.setConnectTimeout(TIMEOUT);
					con.setReadTimeout(TIMEOUT);
					con.setDoOutput(true);
					con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
					con.setFixedLengthStreamingMode(body.length);
					OutputStream out = con.getOutputStream();
					out.write(body);
					out.close();
					code = con.getResponseCode();
					ok = code >= 200 && code < 300;
					InputStream in = ok ? con.getInputStream() : con.getErrorStream();
					text = in == null ? con.getResponseMessage() : read(in);
				} catch (Exception e) {
					text = String.valueOf(e);
				} finally {
					if (con != null) con.disconnect();
				}
				final boolean success = ok;
				final int errorNo = code;
				final String result = text;
				main.post(new Runnable() {
					@Override
					public void run() {
						if (success) callBack.onSuccess(result);
						else callBack.onFailure(errorNo, result);
						callBack.onFinish();
					}
				});
			}
		}).start();
	}

	private static String read(InputStream in) throws java.io.IOException {
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		byte[] b = new byte[8192];
		for (int n; (n = in.read(b)) != -1;) buf.write(b, 0, n);
		in.close();
		return new String(buf.toByteArray(), StandardCharsets.UTF_8);
	}
}
