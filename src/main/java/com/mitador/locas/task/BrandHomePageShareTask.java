/*
 * Fetches floor entries for the store id given as the first parameter from
 * url_app_shart_store_page. doInBackground passes the raw reply JSON on only when its flag is the
 * success value, and returns null otherwise. onPostExecute runs on the UI thread and turns each
 * "data" item into a Brand. It sends the list as message 1003's obj, or sends 1005 on a null
 * result or a parse error.
 */
package com.mitador.locas.task;

import android.os.Handler;
import android.os.Message;

import com.dravoto.library.utils.L;
import com.mitador.locas.AppContext;
import com.mitador.locas.Http.HttpUtil;
import com.mitador.locas.R;
import com.mitador.locas.bean.Brand;
import com.mitador.locas.utils.Info;
import com.mitador.locas.utils.config.JsonConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BrandHomePageShareTask extends BaseAsyncTask<String, Void, String> {

    public BrandHomePageShareTask(Handler mHandler) {
        super(mHandler);
    }

    @Override
    protected String doInBackground(String... params) {// store_id
        try {
            JSONObject paramsObj = Info.getParam();
            paramsObj.put("store_id", params[0]);
            HttpUtil http = new HttpUtil();
            paramsObj = http.post("http://app-server.example:9000"
                    + AppContext.resources().getString(
                            R.string.url_app_shart_store_page), paramsObj);
            String result = getFlag(paramsObj);
            L.e("onPostExecute", "param=" + paramsObj);
            if (JsonConfig.JSON_FLAG_SUCCESS.equals(result)) {// 获取信息成功
                return paramsObj.toString();
            } else if ("4000".equals(result)) {
                return null;// onPostExecute 发送 1005
            }
        } catch (Exception e) {
            e.printStackTrace();
            // 获取异常
        }

        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        if (result == null) {
            mHandler.sendEmptyMessage(1005);
        } else {
            JSONArray jsonArray;
            try {
                JSONObject jsonObject = new JSONObject(result);
                jsonArray = jsonObject.getJSONArray("data");
                List<Brand> list = new ArrayList<Brand>();
                // An empty "data" array still sends 1003 with an empty list. A missing "data" key,
                // or a missing floor_name, description or id in any item, throws JSONException and
                // discards the items already built, so 1005 is sent instead.
                if (jsonArray != null && jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        Brand brand = new Brand();
                        JSONObject obj = jsonArray.getJSONObject(i);
                        brand.setFloor_name(obj.getString("floor_name"));
                        brand.setDescription(obj.getString("description"));
                        brand.setId(obj.getString("id"));
                        // Every item starts with color set to false.
                        brand.setColor(false);
                        list.add(brand);
                    }
                }
                Message message = new Message();
                message.what = 1003;
                message.obj = list;
                mHandler.sendMessage(message);
            } catch (JSONException e) {
                e.printStackTrace();
                mHandler.sendEmptyMessage(1005);
            }
        }
    }

}
