/*
 * Downloads the logged-in user's blacklist and passes it to the Handler from the background
 * thread. Message 1000 carries a List<Blacklist>; 1001 covers a failed flag, an empty data array
 * or any exception. Nothing is written to the local database.
 */
package com.mitador.locas.task;

import android.os.Handler;
import android.os.Message;

import com.dravoto.frame.DataBase;
import com.dravoto.library.utils.L;
import com.mitador.locas.AppContext;
import com.mitador.locas.Http.HttpUtil;
import com.mitador.locas.R;
import com.mitador.locas.bean.database.Blacklist;
import com.mitador.locas.utils.Info;
import com.mitador.locas.utils.config.JsonConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @Intro 获取黑名单列表
 */
public class LoadBlackTask extends BaseAsyncTask<Void, Void, Void> {  
	
	private DataBase dataBase;
	
	public LoadBlackTask(Handler mHandler) {
		super(mHandler);
	}

	@Override
	protected Void doInBackground(Void... params) {
		
		try {
			JSONObject param = Info.getParam();
			// AppContext.user must be set; otherwise this throws and 1001 is sent.
			param.put("uid", AppContext.user.getUid());
			HttpUtil http = new HttpUtil();
			param = http.post("http://app-server.example:9000" + AppContext.resources().getString(
					R.string.url_app_my_blackList),param);
			String flag = getFlag(param);
			L.e("LoadBlackTask", "param="+param);
			if(JsonConfig.JSON_FLAG_SUCCESS.equals(flag)){
				/*解析black数据*/
				
				JSONArray arraty = param.getJSONArray("data");
				
				if(arraty != null && arraty.length() > 0){
					List<Blacklist> lists = new ArrayList<Blacklist>(0);
					for (int j = 0; j < arraty.length(); j++) {
						JSONObject json = arraty.getJSONObject(j);
						Blacklist black = new Blacklist(); 
						// All five fields are required, so a missing key in any entry discards the
						// entire list with 1001.
						black.setBid(json.getString("id"));
						black.setUid(json.getString("uid"));
						black.setSex(json.getString("sex"));
						black.setNickname(json.getString("nickname"));
						black.setHeadImg(json.getString("head_img"));
						lists.add(black);
					}
						// The list is sent only when at least one entry was parsed.
						Message message = new Message();
						message.obj = lists;
						message.what = 1000;
						mHandler.sendMessage(message);
				  }else{
				  	  mHandler.sendEmptyMessage(1001);
				  } 
			} else {
				mHandler.sendEmptyMessage(1001);
			}
		} catch (Exception e) {
			e.printStackTrace();
			mHandler.sendEmptyMessage(1001);
		}
		return null;
	}
}
