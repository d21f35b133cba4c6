/*
 * Lists the user's collected malls by matching the locally stored Market rows against the uids the
 * server returns. doInBackground loads all Market rows and posts the user id. For flag "1" it
 * sends message 1000 with the matching rows; any other flag or exception sends 1001.
 */
package com.mitador.locas.task;

import android.os.Handler;
import android.os.Message;

import com.dravoto.frame.DataBase;
import com.dravoto.library.utils.L;
import com.mitador.locas.AppContext;
import com.mitador.locas.Http.HttpUtil;
import com.mitador.locas.R;
import com.mitador.locas.bean.database.Market;
import com.mitador.locas.utils.Database;
import com.mitador.locas.utils.Info;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class LoadMyMarket extends BaseAsyncTask<Void, Void, Void>{
	
	public LoadMyMarket(Handler mHandler){
		super(mHandler);
	}

	@Override
	protected Void doInBackground(Void... params) {
		
		try {
			DataBase dataBase = Database.getInstance();
			List<Market> list = dataBase.findAll(Market.class);
			
			JSONObject param = Info.getParam();
			param.put("uid", AppContext.user.getUid());
			
			HttpUtil http = new HttpUtil();
			L.e("param", param.toString());
			param = http.post("http://app-server.example:9000" + AppContext.resources().getString(
					R.string.url_app_collection_mall_list),param);
			// Success here is the literal "1" rather than JsonConfig.JSON_FLAG_SUCCESS.
			String flag = param.getString("flag");
			
			if("1".equals(flag)){
				
				List<Market> markets = new ArrayList<Market>();
				
				JSONArray array = param.getJSONArray("id_array");
				// If either the local table or the returned array is empty, the loop is skipped
				// and 1000 is still sent with an empty list.
				if (list != null & list.size() > 0 &  array != null & array.length() > 0) {
					for(int j = 0; j < array.length(); j++){
						JSONObject json = array.getJSONObject(j);
						String uid = json.getString("uid"); 
						// Result order follows id_array, and a uid matching several local rows
						// adds each of them; e.g. id_array [b, a] with rows a, b yields [b, a].
						for(Market m:list){
							if(m.getUid().equals(uid)){
								markets.add(m);
							}
						}
					}
				}
				
				Message msg = Message.obtain();
				msg.what = 1000;
				msg.obj = markets;
				mHandler.sendMessage(msg);
				// Returning here leaves the trailing 1001 to the exception path only.
				return null;
			}else{
				mHandler.sendEmptyMessage(1001);
				return null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		mHandler.sendEmptyMessage(1001);
		return null;
	}

}
