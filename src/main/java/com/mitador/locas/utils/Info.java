/*
 * Builds the signed parameters that the app's HTTP requests carry. The device id, app key and
 * gateway key sit in static fields. initInfo loads them lazily from the SP_INFO preferences, and
 * setInfo updates them from a server JSON reply. getParam signs the app key, device id, a random
 * nonce and a timestamp. getParamUrl adds terminal and user ids and URL-encodes the JSON, and
 * getDataUrl appends that text as the "data" query parameter. getGatParam signs only the gateway
 * key with a timestamp.
 */
package com.mitador.locas.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.dravoto.library.utils.L;
import com.mitador.locas.AppContext;
import com.mitador.locas.Http.SignatureUtil;
import com.mitador.locas.utils.config.Constant;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类说明： 生成UUID并存储到Sp中，供http请求携带
 * 
 */
@SuppressLint("SimpleDateFormat")
public class Info {
	public static final String KEY_INFO_DEVICE_ID = "device_id";

	public static final String KEY_INFO_APP_KEY = "appkey";
	
	public static final String KEY_INFO_GATEWAY_KEY = "gateway_key";
	
	/**
	 * The empty string marks a value that is not loaded yet. getParam and getGatParam call
	 * initInfo while any of the three is empty.
	 */
	public static String appKey = "";
	public static String deviceId = "";
	public static String gateway_key = "";	
	
	public static JSONObject getGatParam() throws Exception {
		// The single | evaluates all three checks, and any empty field triggers a reload from
		// preferences.
		if ("".equals(appKey)|"".equals(deviceId)|"".equals(gateway_key)) {
			initInfo(AppContext.context());
		}
		// If preferences still hold no gateway key, a fixed default key is used for signing.
		if ("".equals(gateway_key)) {
			gateway_key = "YOUR_GATEWAY_KEY";
		}
		// The timestamp is a 14-digit local time from year to second. The same string is both sent
		// and signed.
		String timestamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis()));
		JSONObject param = new JSONObject();
		param.put("timestamp", timestamp);
		param.put("signature", SignatureUtil.sign(gateway_key, timestamp));	
		return param;
	}
	
	public static String getDataUrl(String url) {
		// Joins with & when the url already has a query: "a?x=1" becomes "a?x=1&data=…", and "a"
		// becomes "a?data=…".
		return url.contains("?") ? url + "&data=" + getParamUrl() : url
				+ "?data=" + getParamUrl();
	}

	public static String getDataUrl(String url, String muid) {
		return url.contains("?") ? url + "&data=" + getParamUrl(muid) : url
				+ "?data=" + getParamUrl(muid);
	}

	/**
	 * Works like getParamUrl() but takes m_uid from the caller, and a null muid becomes the text
	 * "null". Any exception, such as no logged-in user, yields "" and leaves the URL ending in
	 * "data=".
	 */
	public static String getParamUrl(String muid) {
		String paramUrl;
		try {
			JSONObject param = getParam();
			param.put("terminal_type", "android");
			param.put("uid", AppContext.user.getUid() + "");
			param.put("m_uid", muid + "");
			paramUrl = URLEncoder.encode(param.toString(), "utf-8");
			L.e("data", param.toString());
			L.e("data", paramUrl);
		} catch (Exception e) {
			paramUrl = "";
			e.printStackTrace();
		}
		return paramUrl;
	}

	public static String getParamUrl() {
		String paramUrl;
		try {
			JSONObject param = getParam();
			param.put("terminal_type", "android");
			param.put("uid", AppContext.user.getUid() + "");
			param.put("m_uid", AppContext.m_uid + "");			
			paramUrl = URLEncoder.encode(param.toString(), "utf-8");
			L.e("data", param.toString());
			L.e("data", paramUrl);
		} catch (Exception e) {
			paramUrl = "";
			e.printStackTrace();
		}
		return paramUrl;
	}
	
	public static JSONObject getParam() throws Exception {
		String timestamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis()));
		// The nonce is the random UUID's 32 hex digits with the dashes removed.
		String nonceStr = UUID.randomUUID().toString().replace("-", "");
		if ("".equals(appKey)|"".equals(deviceId)|"".equals(gateway_key)) {
			initInfo(AppContext.context());
		}
		JSONObject param = new JSONObject();
		param.put("app_id", deviceId + "")
				.put("signature",
						SignatureUtil.sign(appKey, deviceId, nonceStr, timestamp) + "")
				.put("timestamp", timestamp + "")
				.put("nonceStr", nonceStr + "");
		return param;
	}
	
	/**
	 * If no app key is stored, only a fresh device id is generated and saved, the keys in memory
	 * are left untouched, and the method returns false. Otherwise all three values are read back
	 * and it returns true. The fallback generateDeviceId argument is computed even when a stored
	 * id exists.
	 */
	public static boolean initInfo(Context mContext) {
		boolean isWeback = false;
		SharedPreferences sp = SPUtil.get(Constant.SP_INFO);
		if ("".equals(sp.getString(KEY_INFO_APP_KEY, ""))) {
			deviceId = generateDeviceId(mContext);
			SPUtil.put(sp, KEY_INFO_DEVICE_ID, deviceId);
		} else {
			deviceId = sp.getString(KEY_INFO_DEVICE_ID, generateDeviceId(mContext));
			appKey = sp.getString(KEY_INFO_APP_KEY, "");
			gateway_key = sp.getString(KEY_INFO_GATEWAY_KEY, "");
			L.e("initInfo", deviceId);
			isWeback = true;
		}
		return isWeback;
	}
	
	public static String getMapUrl(LatLng end, String cityName) {
		BDLocation location = AppContext.getInstance().getLocation();
		// Returns "" when no location has been obtained yet.
		if (location == null) {
			return "";
		}
		String startLon = location.getLongitude() + "";
		String startLat = location.getLatitude() + "";
		String url = "http://api.map.baidu.com/direction?origin=latlng:"
				+ startLat + "," + startLon + "|name:我的位置&destination=latlng:"
				+ end.latitude + "," + end.longitude + "|name:终点&mode=driving&region="
				+ cityName + "&output=html";
		return url;
	}
	
	/**
	 * Reads "key" and "gateway_key" from a server reply. If "key" exists but "gateway_key" is
	 * absent, appKey has already changed in memory while nothing is saved.
	 */
	public static void setInfo(JSONObject json){
		try {
			appKey = json.getString("key");
			gateway_key = json.getString(KEY_INFO_GATEWAY_KEY);
			SharedPreferences sp = SPUtil.get(Constant.SP_INFO);
			SPUtil.put(sp, KEY_INFO_APP_KEY, appKey);
			SPUtil.put(sp, KEY_INFO_GATEWAY_KEY, gateway_key);
			L.e("setInfo", deviceId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Forms a UUID from string hashes: the ANDROID_ID hash is the high 64 bits, and the device-id
	 * hash shifted left 32 is ORed with the SIM serial hash for the low bits. Null values hash as
	 * the text "null".
	 */
	public static String generateDeviceId(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String tmDevice = tm.getDeviceId() + "";
		String tmSerial = tm.getSimSerialNumber() + "";
		String androidId = Settings.Secure.getString(context.getContentResolver(),
				Settings.Secure.ANDROID_ID) + "";
		UUID deviceUuid = new UUID(androidId.hashCode(),
				((long) tmDevice.hashCode() << 32) | tmSerial.hashCode());
		String uniqueId = deviceUuid.toString().replace("-", "");
		L.d("uuid", "uuid=" + uniqueId);
		return uniqueId;
	}

}
