/*
 * Loads one page of the current user's collected coupons and hands it to the handler as a Message
 * with what 1000 and a List<Collect> in obj. The fixed request values are sequence "1", an empty
 * code and order_type "0"; only the page comes from params[0]. Flag "2000" and any exception both
 * give 1001, "4000" gives 1002, and any other non-success flag sends nothing.
 */
package com.mitador.locas.task;

import android.os.Handler;
import android.os.Message;

import com.dravoto.library.utils.L;
import com.mitador.locas.AppContext;
import com.mitador.locas.Http.HttpUtil;
import com.mitador.locas.R;
import com.mitador.locas.bean.database.Collect;
import com.mitador.locas.utils.Info;
import com.mitador.locas.utils.config.JsonConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CollectCouponTask extends BaseAsyncTask<String, Void, Void> {

	public CollectCouponTask(Handler mHandler) {
		super(mHandler);
	}

	@Override
	protected Void doInBackground(String... params) {
		// uid sequence code page order_type
		try {
			JSONObject param = Info.getParam();
			param.put("uid", AppContext.user.getUid());
			param.put("sequence", "1");
			param.put("code","");
			param.put("page", params[0]);
			param.put("order_type", "0");
			
			L.e("param",param.toString());
			
			HttpUtil http = new HttpUtil();
			JSONObject result = http.post("http://api.shopapp.example:9000"+AppContext.resources().getString(
					R.string.url_app_publish_my_collect), param);
			
			String flag = getFlag(result);
			if (JsonConfig.JSON_FLAG_SUCCESS.equals(flag)) {
				JSONArray data = result.getJSONArray("data");
				// The list stays empty when data has no elements. A success with an empty array
				// therefore still sends 1000, carrying an empty list.
				List<Collect> collects = new ArrayList<Collect>(0);
				boolean has = data != null;
				has &= data.length() > 0;
				if (has) {
					for (int i = 0; i < data.length(); i++) {
						JSONObject obj = data.getJSONObject(i);
						Collect collect = new Collect();
						// optString without a default returns "" for a missing key, and cube_id's
						// explicit "" matches that. A missing field leaves that property empty
						// instead of aborting the page.
						collect.setCube_id(obj.optString("cube_id",""));
						collect.setM_name(obj.optString("merchant_management_name"));
						collect.setName(obj.optString("name"));
						collect.setImg_url(obj.optString("img_url"));
						collect.setValid_end(obj.optString("valid_end"));
						collect.setValid_start(obj.optString("valid_start"));
						collect.setUrl(obj.optString("url"));
						collect.setOverdue(obj.optString("overdue"));
						collects.add(collect);
					}
				}
				// The message carries the list even when it is empty, so the receiver must handle
				// a zero-length page under what 1000.
				Message message=new Message();
				message.obj=collects;
				message.what=1000;
				mHandler.sendMessage(message);
			}else if ("2000".equals(flag)) {
				mHandler.sendEmptyMessage(1001);
				L.e("code---2000", "info error");
			}
			else if ("4000".equals(flag)) {
				mHandler.sendEmptyMessage(1002);
				L.e("code---4000", "not data");
			}
		} catch (Exception e) {
			mHandler.sendEmptyMessage(1001);
			e.printStackTrace();
		}
		return null;
	}
}
