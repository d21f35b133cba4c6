/*
 * Refreshes cached profile data for chat partners. doInBackground collects the user name of each
 * given conversation into a JSON array and posts it under user_id. On a success flag it hands the
 * response to parse, which updates or inserts one HXUser row per returned entry before message
 * 1000 is sent. A failed flag, an empty list or any exception sends nothing.
 */
package com.mitador.locas.task;

import android.os.Handler;

import com.easemob.chat.EMConversation;
import com.dravoto.frame.DataBase;
import com.dravoto.library.utils.L;
import com.mitador.locas.AppContext;
import com.mitador.locas.Http.HttpUtil;
import com.mitador.locas.R;
import com.mitador.locas.bean.database.HXUser;
import com.mitador.locas.utils.Database;
import com.mitador.locas.utils.Info;
import com.mitador.locas.utils.config.JsonConfig;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LitterInfo extends BaseAsyncTask<List<EMConversation>, Void, Void>{
	
	public LitterInfo(Handler mHandler) {
		super(mHandler);
	}


	@Override
	protected Void doInBackground(List<EMConversation>... params) {
		
		try {
			List<EMConversation> cons = params[0];
			L.e("info", "------------");
			// Only the first varargs element is used.
			if(cons != null & cons.size() > 0){
				JSONArray array = new JSONArray();
				for(EMConversation con : cons){
					array.put(con.getUserName());
				}
				JSONObject param = Info.getParam();
				// The array is sent as its JSON text, e.g. ["a","b"], inside a string value.
				param.put("user_id", array.toString());
				L.e("param", param.toString());
				
				HttpUtil http = new HttpUtil();
				param = http.post("http://app-server.example:9000" + AppContext.resources().getString(
						R.string.url_app_publish_user_info) , param);
				L.e("param", param.toString());
				String flag = getFlag(param);
				if(JsonConfig.JSON_FLAG_SUCCESS.equals(flag)){
					parse(param);
					mHandler.sendEmptyMessage(1000);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}

	
	/**
	 * A missing data array skips all database work, yet the caller still sends 1000 afterwards.
	 */
	protected void parse(JSONObject param) throws JSONException{
		JSONArray array = param.optJSONArray("data");
		
		if(array != null){
			DataBase dataBase = Database.getInstance();
			
			for(int i = 0; i < array.length(); i++){
				JSONObject object = array.getJSONObject(i);
				// Entries without user_id fall back to "0".
				String user_id = object.optString("user_id", "0");
				
				// 转义单引号，防止拼接的查询条件被破坏
				List<HXUser> users = dataBase.findAllByWhere(HXUser.class, "xid='"+user_id.replace("'", "''")+"'");
				
				// An existing row keeps its image and name when the response lacks head_img or
				// nickname; only the first matching row is updated.
				if(users != null & users.size() > 0){
					HXUser user = users.get(0);
					user.setImage(object.optString("head_img",user.getImage()));
					user.setName(object.optString("nickname",user.getName()));
					dataBase.update(user);
				}else{
					// A new row takes uid, nickname and head_img, each defaulting to an empty
					// string.
					HXUser user = new HXUser(user_id,object.optString("uid", ""),object.optString("nickname",""),object.optString("head_img", ""));;
					dataBase.save(user);
				}
			}
		}
	}

}
