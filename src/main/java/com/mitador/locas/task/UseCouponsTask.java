/*
 * Reports a coupon use to the server and turns the reply into a list of Coupons for the caller's
 * Handler. doInBackground sends the request and hands the raw success JSON to onPostExecute. That
 * method runs on the UI thread, parses the "data" array and sends 3001 with the list; every
 * failure path ends as 3002.
 */
package com.mitador.locas.task;

import android.os.Handler;
import android.os.Message;

import com.mitador.locas.AppContext;
import com.mitador.locas.Http.HttpUtil;
import com.mitador.locas.R;
import com.mitador.locas.bean.Coupons;
import com.mitador.locas.utils.Info;
import com.mitador.locas.utils.config.JsonConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 使用优惠券
 *
 */
public class UseCouponsTask extends BaseAsyncTask<String,Void,String>{

	public UseCouponsTask(Handler mHandler) {
		super(mHandler);
	}

	@Override
	protected String doInBackground(String... params) {
		try{
			JSONObject param = Info.getParam();
			param.put("uid", AppContext.user.getUid());
			// Expects params in the order m_uid, cube_id, status; fewer than three throws, is
			// caught, and yields null, hence 3002.
			param.put("m_uid", params[0]);
			param.put("cube_id", params[1]);
			param.put("status", params[2]);
			
			//发送请求
			HttpUtil http = new HttpUtil();
			param = http.post("http://api.pictureshare.example:9000"
					+ AppContext.resources().getString(R.string.url_app_native_use_coupons), param);
			
			String flag = getFlag(param);
			// Only the success flag passes the reply on; "4000" and any other flag both return
			// null.
			if(JsonConfig.JSON_FLAG_SUCCESS.equals(flag)){
				return param.toString();
			}else if("4000".equals(flag)){
				//TODO 错误提示
				return null;
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return null;
	}
	
	@Override
	protected void onPostExecute(String result){
		if(result == null){
			mHandler.sendEmptyMessage(3002);
		}else{
			try {
				//解析 参数
				JSONObject obj = new JSONObject(result);
				// getJSONArray throws JSONException when "data" is absent or not an array, which
				// is caught below as 3002.
				JSONArray array = obj.getJSONArray("data");
				List<Coupons> couponsList = new ArrayList<Coupons>();
				boolean isArrayNull = array != null;
				boolean isGTZero = array.length() > 0;
				if(isArrayNull & isGTZero){
					Coupons coupons = null;
					JSONObject objChild = null;
					for(int i = 0 ;i < array.length() ; i ++){
						coupons = new Coupons();
						objChild = array.getJSONObject(i);
						coupons.setButton_text(objChild.getString("button_text"));
						coupons.setStatus(objChild.getString("status"));
						coupons.setUse_time(objChild.getString("use_time"));
						couponsList.add(coupons);
					}
				}
				// An empty "data" array still sends 3001, with an empty list.
				Message msg = new Message();
				msg.what = 3001;
				msg.obj = couponsList;
				mHandler.sendMessage(msg);
				
			} catch (JSONException e) {
				e.printStackTrace();
				mHandler.sendEmptyMessage(3002);
			}
		}
	}

}
