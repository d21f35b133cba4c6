/*
 * Sends POST requests through KJHttp. Parameters travel as one JSON string in the form field
 * "data", and the path is a string resource appended to a fixed server base. Replies are
 * URL-decoded, parsed as JSON and handed to CallBack together with their "flag" field.
 */
package com.mitador.locas.utils;

import com.dravoto.library.utils.L;
import com.mitador.locas.AppContext;

import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;
import org.kymjs.kjframe.KJHttp;
import org.kymjs.kjframe.http.HttpCallBack;
import org.kymjs.kjframe.http.HttpParams;

public class KJHttpUtils {
	public HttpParams getHttpParams(JSONObject jsonParm) {
		HttpParams httpParams = new HttpParams();
		httpParams.put("data", jsonParm.toString());
		return httpParams;
	}

	/**
	 * 将 {"key1","value1","key2","value2",...}转为JSON串<br/>
	 * 如:{KEY:VALUE}
	 * 
	 * @param key
	 *            K-V形式的参数数组 <b>k,v,k,v,...</b>
	 * @return 以data参数携带该json串的HttpParams
	 */
	public HttpParams getJsonObject(String... key) {
		JSONObject json = new JSONObject();
		try {
			// An odd-length array is ignored, so "{}" is sent. For example, ("a","1","b") yields
			// {}, while ("a","1") yields {"a":"1"}.
			if (key.length % 2 == 0) {
				for (int i = 0; i < key.length; i += 2) {
					json.put(key[i], key[i + 1]);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			return new HttpParams();
		}
		return getHttpParams(json);
	}
	
	/**
	 * Adds the pairs to the caller's own JSONObject and sends that object.
	 */
	public HttpParams getJsonObject(JSONObject jsonObject,String... key) {
		try {
			if (key.length%2==0) {
				for (int i = 0; i < key.length; i+=2) {
					jsonObject.put(key[i], key[i+1]);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			return new HttpParams();
		}
		return getHttpParams(jsonObject);
	}
	

	/**
	 * urlNameId is a string resource id, and the resource text is appended directly after the
	 * port.
	 */
	public static String getUrl(int urlNameId) {
		return "http://server.example:9000" + AppContext.resources().getString(urlNameId);
	}

	/**
	 * callBack may be null, and each delegated callback checks for that.
	 */
	public void post(JSONObject param, int urlNameId, final CallBack callBack)
			throws Exception {	
		L.e("url", getUrl(urlNameId));
		KJHttp kjHttp = new KJHttp();
		kjHttp.post(getUrl(urlNameId), getHttpParams(param), new HttpCallBack() {
			@Override
			public void onFinish() {
				if (callBack != null) {
					callBack.onFinish();
				}
			}

			@Override
			public void onFailure(int errorNo, String strMsg) {
				if (callBack != null) {
					callBack.onFailure(errorNo, strMsg);
				}
			}

			@Override
			public void onSuccess(String t) {
				try {
					// A reply that is not valid JSON after decoding is reported as onFailure(-1,
					// message).
					String result = URLDecoder.decode(t.toString(), "UTF-8");
					L.e("result", result);
					JSONObject json = new JSONObject(result);
					if (callBack != null) {
						// A missing "flag" field is passed on as "".
						String flag = json.optString("flag");
						callBack.onSuccess(json, flag);
						return;
					}
				} catch (Exception e) {
					e.printStackTrace();
					if (callBack != null) {
						callBack.onFailure(-1, e.getMessage());
						return;
					}
				}
				if (callBack != null) {
					callBack.onSuccess(new JSONObject(), "");
				}
			}
		});
	}

}
