/*
 * Searches a mall's stores by keyword. The first parameter is URL-encoded as UTF-8 and sent as
 * key, with the second parameter sent as m_uid. On a success flag the raw reply goes to
 * onPostExecute, which builds a BrandSearch for each "data" item and sends the list as message
 * 1013's obj. A null result or a parse failure sends 1012.
 */
package com.mitador.locas.task;

import android.os.Handler;
import android.os.Message;

import com.dravoto.library.utils.L;
import com.mitador.locas.AppContext;
import com.mitador.locas.Http.HttpUtil;
import com.mitador.locas.R;
import com.mitador.locas.bean.BrandSearch;
import com.mitador.locas.utils.Info;
import com.mitador.locas.utils.config.JsonConfig;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BrandSearchTask extends BaseAsyncTask<String, Void, String> {

    public BrandSearchTask(Handler mHandler) {
        super(mHandler);
    }

    @Override
    protected String doInBackground(String... params) {// key，m_uid
        try {
            JSONObject paramsObj = Info.getParam();
            paramsObj.put("m_uid", params[1]);
            // The keyword is encoded before it goes into the JSON body, so the server receives
            // escapes: a space becomes "+" and a Chinese character becomes three %XX groups.
            paramsObj.put("key",
                    URLEncoder.encode(params[0], "UTF-8"));
            HttpUtil http = new HttpUtil();
            paramsObj = http.post("http://app-server.example:9000"
                    + AppContext.resources().getString(
                            R.string.url_app_search_mall_store), paramsObj);
            String result = getFlag(paramsObj);
            L.e("onPostExecute", "param=" + paramsObj);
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
            mHandler.sendEmptyMessage(1012);
        } else {
            JSONArray jsonArray;
            try {
                JSONObject jsonObject = new JSONObject(result);
                jsonArray = jsonObject.getJSONArray("data");
                List<BrandSearch> list = new ArrayList<BrandSearch>();
                if (jsonArray != null && jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        BrandSearch brand = new BrandSearch();
                        JSONObject obj = jsonArray.getJSONObject(i);
                        // Items here are read with optString, so a missing field becomes "" rather
                        // than failing the list; only a missing "data" array or a non-object item
                        // sends 1012.
                        brand.setAddr(obj.optString("addr"));
                        brand.setStore_img(obj.optString("store_img"));
                        brand.setStore_id(obj.optString("store_id"));
                        brand.setFloor(obj.optString("floor"));
                        brand.setName(obj.optString("name"));
                        list.add(brand);
                    }
                }
                Message message = new Message();
                message.what = 1013;
                message.obj = list;
                // An empty "data" array still sends 1013, with an empty list.
                mHandler.sendMessage(message);
            } catch (JSONException e) {
                e.printStackTrace();
                mHandler.sendEmptyMessage(1012);
            }
        }
    }

}
