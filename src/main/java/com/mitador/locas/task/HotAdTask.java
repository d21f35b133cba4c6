/*
 * Fetches the hot-channel ad slots from the server and hands them to the Handler given to the
 * constructor. doInBackground posts the request and returns the whole response as a string only
 * when getFlag matches JsonConfig.JSON_FLAG_SUCCESS; otherwise, or on any exception, it returns
 * null. onPostExecute turns that string into a list of HotAd plus an interval and sends message
 * 1000 with both. It sends an empty 1001 for a null result, an empty list or a parse failure.
 */
package com.mitador.locas.task;

import android.os.Handler;
import android.os.Message;

import com.dravoto.library.utils.L;
import com.mitador.locas.AppContext;
import com.mitador.locas.Http.HttpUtil;
import com.mitador.locas.R;
import com.mitador.locas.bean.HotAd;
import com.mitador.locas.utils.Info;
import com.mitador.locas.utils.config.JsonConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Intro 获取热门频道广告位
 */
public class HotAdTask extends BaseAsyncTask<Void, Void, String> {

	public HotAdTask(Handler mHandler) {
		super(mHandler);
	}

	@Override
	protected String doInBackground(Void... params) {
		
		try {
			JSONObject param = Info.getParam();
			// The code field is sent empty and m_uid comes from the static AppContext.m_uid, so
			// this task takes no arguments.
			param.put("code", "");
			param.put("m_uid", AppContext.m_uid);
			
			HttpUtil http = new HttpUtil();
			param = http.post("http://app-server.example:9000" + AppContext.resources().getString(
					R.string.url_app_publish_hot_channel_ads), param);
			
			// A non-success flag falls through to return null, which onPostExecute reports the
			// same way as a network error.
			String flag = getFlag(param);
		
			if(JsonConfig.JSON_FLAG_SUCCESS.equals(flag))
				return param.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	
	@Override
	protected void onPostExecute(String result) {

		if(result == null){
			mHandler.sendEmptyMessage(1001);
		}else{
			
			L.e("result", result);
			
			try {
				JSONObject param = new JSONObject(result);
				// interval_time arrives as a string and is parsed here; a non-numeric value throws
				// NumberFormatException, caught below, so the whole result is dropped with 1001
				// rather than sent without an interval.
				String t = param.getString("interval_time");
				int time = Integer.parseInt(t);
				
				JSONArray array = param.getJSONArray("ad_data");
				List<HotAd> hots = new ArrayList<HotAd>(0);
				if(array != null && array.length() > 0){
					for(int i = 0; i < array.length(); i++){
						JSONObject json = array.getJSONObject(i);
						
						HotAd hot = new HotAd();
						hot.setId(json.getString("id"));
						hot.setImage(json.getString("img_url"));
						// link is the only optional field and defaults to an empty string; any
						// other missing key throws and discards all ads.
						hot.setLink(json.optString("link",""));
						hot.setName(json.getString("name"));
						hot.setOpen(json.getString("open_click_statistics"));
						
						hots.add(hot);
					}
				}
				
				if(hots.size() == 0){
					mHandler.sendEmptyMessage(1001);
				}else{
					Message msg = new Message();
					// The receiver reads the interval from arg1 and the List<HotAd> from obj.
					msg.arg1 = time;
					msg.obj = hots;
					msg.what = 1000;
					mHandler.sendMessage(msg);
				}
			} catch (JSONException | NumberFormatException e) {
				mHandler.sendEmptyMessage(1001);
				e.printStackTrace();
			}
		}
	}
}
