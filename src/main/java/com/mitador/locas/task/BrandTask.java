/*
 * Fetches a mall's floor list for the m_uid given as the first parameter from
 * url_app_mall_floor_list. doInBackground hands the raw reply to onPostExecute only on a success
 * flag. onPostExecute, on the UI thread, builds a Brand for each "data" item and sends the list as
 * message 1003's obj, or sends 1005 on a null result or a parse error.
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

public class BrandTask extends BaseAsyncTask<String, Void, String> {

    public BrandTask(Handler mHandler) {
        super(mHandler);
    }

    @Override
    protected String doInBackground(String... params) {// m_uid
        try {
            JSONObject paramsObj = Info.getParam();
            paramsObj.put("m_uid", params[0]);
            HttpUtil http = new HttpUtil();
            paramsObj = http.post("http://app-server.example:9000"
                    + AppContext.resources().getString(
                            R.string.url_app_mall_floor_list), paramsObj);
            String result = getFlag(paramsObj);
            L.e("onPostExecute", "param=" + paramsObj);
            // Every other flag, and any exception, returns null, which onPostExecute turns into
            // 1005.
            if (JsonConfig.JSON_FLAG_SUCCESS.equals(result)) {// 获取信息成功
                return paramsObj.toString();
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
                // For example, "data" with three floors gives three Brand items, each with color
                // false. An empty array still sends 1003 with an empty list. Any item missing
                // floor_name, description or id throws and sends 1005 instead.
                if (jsonArray != null && jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        Brand brand = new Brand();
                        JSONObject obj = jsonArray.getJSONObject(i);
                        brand.setFloor_name(obj.getString("floor_name"));
                        brand.setDescription(obj.getString("description"));
                        brand.setId(obj.getString("id"));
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
