/*
 * Deletes one item from the current user's collections by type and id. It reports 2000 on the
 * success flag, and 2001 on any other flag or an exception. Every send is guarded by a null check,
 * so with a null handler the task still runs and only logs.
 */
package com.mitador.locas.task;

import android.os.Handler;

import com.dravoto.library.utils.L;
import com.mitador.locas.AppContext;
import com.mitador.locas.Http.HttpUtil;
import com.mitador.locas.R;
import com.mitador.locas.utils.Info;
import com.mitador.locas.utils.config.JsonConfig;

import org.json.JSONObject;

public class CollectDeleteTask extends BaseAsyncTask<String,Void,Void>{

	public CollectDeleteTask(Handler mHandler) {
		super(mHandler);
	}

	@Override
	protected Void doInBackground(String... params) {
		try {
			JSONObject json=Info.getParam();
			json.put("uid", AppContext.user.getUid());
			// params[0] is the collection type and params[1] the item id.
			json.put("type", params[0]);
			json.put("id", params[1]);
			HttpUtil http=new HttpUtil();
			JSONObject result=http.post("http://api.shopapp.example:9000"+AppContext.resources().getString(R.string.url_delete_my_collect), json);
			String flag=getFlag(result);
			if (JsonConfig.JSON_FLAG_SUCCESS.equals(flag)) {
				L.e("CollectDeleteTask", "success");
				if (mHandler!=null) {
					mHandler.sendEmptyMessage(2000);
				}
			}else {
				L.e("CollectDeleteTask", "error");
				if (mHandler!=null) {
					mHandler.sendEmptyMessage(2001);
				}
			}
		} catch (Exception e) {
			L.e("CollectDeleteTask", "error");
			e.printStackTrace();
			if (mHandler!=null) {
				mHandler.sendEmptyMessage(2001);
			}
		}
		return null;
	}

}
