/*
 * Loads one page of hot-channel content items for the Handler. doInBackground expects params[0] as
 * m_uid and params[1] as page, posts them, and returns the raw response string only on a success
 * flag. onPostExecute parses content_data into HotContent objects and sends message 1002 with the
 * list. It sends an empty 1003 when the result is null, the array is empty or parsing fails.
 */
package com.mitador.locas.task;

import android.os.Handler;
import android.os.Message;

import com.mitador.locas.AppContext;
import com.mitador.locas.Http.HttpUtil;
import com.mitador.locas.R;
import com.mitador.locas.bean.HotContent;
import com.mitador.locas.utils.Info;
import com.mitador.locas.utils.config.JsonConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Intro 获取热门频道内容
 */
public class HotContentTask extends BaseAsyncTask<String, Void, String> {

	public HotContentTask(Handler mHandler) {
		super(mHandler);
	}

	@Override
	protected String doInBackground(String... params) {// m_uid，page
		try {
			JSONObject param = Info.getParam();
			// Both params must be passed; fewer than two throws ArrayIndexOutOfBoundsException,
			// which is caught below and becomes a null result, so 1003.
			param.put("m_uid", params[0]);
			param.put("page", params[1]);
			param.put("code", "");
			
			HttpUtil http = new HttpUtil();
			param = http.post("http://app-server.example:9000" + AppContext.resources().getString(
					R.string.url_app_publish_hot_channel_cube), param);
			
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
			mHandler.sendEmptyMessage(1003);
		}else{
			try {
				JSONObject param = new JSONObject(result);
				
				// A missing content_data key throws JSONException and ends in 1003, the same as an
				// empty array.
				JSONArray array = param.getJSONArray("content_data");
				
				if(array != null && array.length() > 0){
					List<HotContent> hots = new ArrayList<HotContent>(0);
					
					for(int i = 0; i < array.length(); i++){
						
						HotContent hot = new HotContent();
						JSONObject obj = array.getJSONObject(i);
						
						// Every field is read with getString, so one item missing any key throws
						// and discards the whole page, not just that item.
						hot.setId(obj.getString("cube_id"));
						hot.setImage(obj.getString("img_url"));
						hot.setLinks(obj.getString("link"));
						hot.setName(obj.getString("name"));
						hot.setUrl(obj.getString("url"));
						hot.setType(obj.getString("cube_type"));
						hot.setSort(obj.getString("sort"));
						
						hots.add(hot);
					}
					
					Message msg = new Message();
					msg.what = 1002;
					msg.obj = hots;
					mHandler.sendMessage(msg);
				}else{
					mHandler.sendEmptyMessage(1003);
				}
			} catch (JSONException e) {
				mHandler.sendEmptyMessage(1003);
				e.printStackTrace();
			}
		}
	}
}
