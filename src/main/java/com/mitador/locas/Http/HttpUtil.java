/*
 * Sends form-encoded HTTP POST requests with Apache HttpClient and turns the response into
 * nothing, a string or a JSONObject. Each call builds its own DefaultHttpClient and shuts its
 * connection manager down in a finally block, so no connection or state is shared between calls.
 * The JSON variants send the request object's text as a single "data" field, read the whole body
 * as UTF-8 and URL-decode it. They then return that text, parse it, or (cerPost) Base64-decode it,
 * decrypt it with a key read from a certificate stream and parse it. Exceptions are caught and end
 * in a null return.
 */
package com.mitador.locas.Http;

import android.util.Base64;
import android.util.Log;

import com.dravoto.library.utils.L;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;
import org.json.JSONObject;

public class HttpUtil {
    /**
     * Builds one UTF-8 form field per map entry; iteration order follows the HashMap, so field
     * order is not fixed, and a null map throws inside the try and is caught.
     */
    public Object post(String url, HashMap<String, String> map) {
        DefaultHttpClient httpclient = new DefaultHttpClient();
        L.e("URL:", url);
        HttpPost httppost = new HttpPost(url);
        HttpParams httpParameters = new BasicHttpParams();
        // The connection must open within 8000 ms and each socket read may block at most 5000 ms;
        // the params are set on this request only, not on the client.
        HttpConnectionParams.setConnectionTimeout(httpParameters, 8000);
        HttpConnectionParams.setSoTimeout(httpParameters, 5000);
        httppost.setParams(httpParameters);
        try {
            List<BasicNameValuePair> parameters = new ArrayList<BasicNameValuePair>();
            for (Map.Entry<String, String> entry : map.entrySet()) {
                BasicNameValuePair p = new BasicNameValuePair(entry.getKey(), entry.getValue());
                parameters.add(p);
            }
            HttpEntity entity = new UrlEncodedFormEntity(parameters, HTTP.UTF_8);
            httppost.setEntity(entity);
            HttpResponse response = httpclient.execute(httppost);
            int status = response.getStatusLine().getStatusCode();
            L.e("code", status + "");
            if (status == HttpStatus.SC_OK || status == HttpStatus.SC_FORBIDDEN || status == HttpStatus.SC_UNPROCESSABLE_ENTITY) {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // Runs whether the call returned or threw, releasing the connections of the client
            // built for this call.
            httpclient.getConnectionManager().shutdown();
        }
        return null;
    }

    /**
     * 发送POST请求
     */
    public JSONObject post(String url, JSONObject jsonob) {
        HttpPost httppost;
        StringBuffer sb = new StringBuffer();
        L.e("post -> ", url);
        HttpClient httpclient = new DefaultHttpClient();
        try {
            httppost = new HttpPost(url);
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            // The whole JSON object travels as text in one field named "data", so {"a":1} is sent
            // URL-encoded as data=%7B%22a%22%3A1%7D.
            params.add(new BasicNameValuePair("data", jsonob.toString()));
            httppost.setEntity(new UrlEncodedFormEntity(params));
            HttpResponse response = httpclient.execute(httppost);
            HttpEntity r_entity = response.getEntity();
            BufferedReader reader = new BufferedReader(new InputStreamReader(r_entity.getContent(), "UTF-8"));
            L.e("response -> ", "response");
            // readLine drops line terminators, so a multi-line body is joined into one string with
            // no newlines before decoding.
            for (String s = reader.readLine(); s != null; s = reader.readLine()) {
                sb.append(s);
            }
            // The body is URL-decoded: %XX sequences become characters and '+' becomes a space; a
            // malformed % sequence throws and the catch turns the call into null.
            String data = java.net.URLDecoder.decode(sb.toString(), "UTF-8");
            L.e("response -> ", data);

            // A body that is not a JSON object throws JSONException, which is caught, so the
            // caller gets null.
            return new JSONObject(data);
        } catch (Exception e) {
            L.e(null, "请求数据出错", e);
        } finally {
            httpclient.getConnectionManager().shutdown();
        }
        return null;
    }

    /**
     * 发送POST请求
     */
    public String postString(String url, JSONObject jsonob) {
        HttpPost httppost;
        StringBuffer sb = new StringBuffer();
        L.e("post -> ", url);
        HttpClient httpclient = new DefaultHttpClient();
        try {
            httppost = new HttpPost(url);
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("data", jsonob.toString()));
            httppost.setEntity(new UrlEncodedFormEntity(params));
            HttpResponse response = httpclient.execute(httppost);
            HttpEntity r_entity = response.getEntity();
            BufferedReader reader = new BufferedReader(new InputStreamReader(r_entity.getContent(), "UTF-8"));
            L.e("response -> ", "response");
            for (String s = reader.readLine(); s != null; s = reader.readLine()) {
                sb.append(s);
            }
            String data = java.net.URLDecoder.decode(sb.toString(), "UTF-8");
            L.e("response -> ", data);

            return data;
        } catch (Exception e) {
            L.e(null, "请求数据出错", e);
        } finally {
            httpclient.getConnectionManager().shutdown();
        }
        return null;
    }

    /**
     * 发送POST请求并解密
     */
    public JSONObject cerPost(String url, JSONObject jsonob, InputStream cerFile) {
        HttpPost httppost;
        StringBuffer sb = new StringBuffer();
        HttpClient httpclient = new DefaultHttpClient();
        try {
            Log.d("post -> ", url);
            httppost = new HttpPost(url);
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("data", jsonob.toString()));
            httppost.setEntity(new UrlEncodedFormEntity(params));
            HttpResponse response = httpclient.execute(httppost);
            HttpEntity r_entity = response.getEntity();
            BufferedReader reader = new BufferedReader(new InputStreamReader(r_entity.getContent(), "UTF-8"));
            for (String s = reader.readLine(); s != null; s = reader.readLine()) {
                sb.append(s);
            }
            new CertificateUtils();
            String data = java.net.URLDecoder.decode(sb.toString(), "utf-8");
            // After URL-decoding, the text is read as Base64 ciphertext; invalid Base64 throws
            // IllegalArgumentException, caught below.
            byte[] t = Base64.decode(data.getBytes(), Base64.DEFAULT);
            // The stream is handed to CertificateUtils, which decrypts with the public key from
            // it; any failure there also ends in null.
            byte[] decryptData = CertificateUtils.decryptByPublicKey(t, cerFile);
            // trim drops leading and trailing characters at or below U+0020, including NUL bytes,
            // before the text is parsed as JSON.
            data = new String(decryptData).trim();
            L.e("response -> ", data);
            return new JSONObject(data);
        } catch (Exception e) {
            L.e(null, "请求数据出错", e);
        } finally {
            httpclient.getConnectionManager().shutdown();
        }
        return null;
    }
}
