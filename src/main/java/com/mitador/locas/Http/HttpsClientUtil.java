/*
 * Sends one JSON object as a form POST and parses the reply as JSON.
 */
package com.mitador.locas.Http;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

/** POSTs the form field data=json over https, trusting only the given certificate; the reply is URL-encoded JSON. */
public class HttpsClientUtil {

	public JSONObject doHttpsPost(String url, JSONObject json, InputStream cer) throws Exception {
		HttpsURLConnection conn = (HttpsURLConnection) new URL(url).openConnection();
		try {
			// Only the certificate read from cer is trusted for this connection, and
			// CertificateUtils closes that stream after reading it.
			conn.setSSLSocketFactory(CertificateUtils.sslContext(cer).getSocketFactory());
			// Ten-second limits apply to connecting and to each read.
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream os = conn.getOutputStream();
			os.write(("data=" + URLEncoder.encode(json.toString(), "UTF-8")).getBytes("UTF-8"));
			os.close();
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			// The loop stops when read returns -1 (or 0), so the whole reply is buffered first.
			for (int n; (n = in.read(buf)) > 0;) {
				body.write(buf, 0, n);
			}
			in.close();
			// The body is trimmed and URL-decoded before parsing; a body that is not a JSON object
			// makes the constructor throw.
			return new JSONObject(URLDecoder.decode(body.toString("UTF-8").trim(), "UTF-8"));
		} finally {
			// disconnect runs whether the request succeeds or throws.
			conn.disconnect();
		}
	}
}
