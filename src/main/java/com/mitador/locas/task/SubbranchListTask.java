/*
 * Fetches one page of branch stores for a store near a given location and delivers them to a
 * Handler. doInBackground posts store_id, longitude, latitude and page from params[0..3]. On a
 * success flag it keeps total_num, main_store_img and main_store_name in fields and returns the
 * whole response as a string. onPostExecute parses that string again, builds SubbranchList items
 * from its "data" array and sends 1010 with the list in obj and the three header values in a
 * Bundle. A null result or a parse failure sends 1011 instead.
 */
package com.mitador.locas.task;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.dravoto.library.utils.L;
import com.mitador.locas.AppContext;
import com.mitador.locas.Http.HttpUtil;
import com.mitador.locas.R;
import com.mitador.locas.bean.SubbranchList;
import com.mitador.locas.utils.Info;
import com.mitador.locas.utils.config.JsonConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubbranchListTask extends BaseAsyncTask<String, Void, String> {

    /**
     * Written in doInBackground and read in onPostExecute, which AsyncTask runs after
     * doInBackground returns.
     */
    private String total_num;
    private String main_store_img;
    private String main_store_name;

    public SubbranchListTask(Handler mHandler) {
        super(mHandler);
    }

    @Override
    protected String doInBackground(String... params) {
        try {
            JSONObject paramJSON = Info.getParam();
            paramJSON.put("store_id", params[0]);
            paramJSON.put("longitude", params[1]);
            paramJSON.put("latitude", params[2]);
            paramJSON.put("page", params[3]);

            HttpUtil httpUtil = new HttpUtil();

            String url = "http://api.shopapp.example:9000" + AppContext.resources().getString(R.string.url_app_publish_store_list);

            paramJSON = httpUtil.post(url, paramJSON);
            String flag = getFlag(paramJSON);

            L.e("onPostExecute", "param=" + paramJSON);

            if (JsonConfig.JSON_FLAG_SUCCESS.equals(flag)) {
                // Missing header fields default to empty strings rather than null.
                total_num = paramJSON.optString("total_num", "");
                main_store_img = paramJSON.optString("main_store_img", "");
                main_store_name = paramJSON.optString("main_store_name", "");
                // The response crosses to onPostExecute as a string, so building the item list
                // happens on the main thread.
                return paramJSON.toString();
            }


        } catch (Exception e) {
            e.printStackTrace();

        }
        // null here covers both a non-success flag and an exception; onPostExecute reports either
        // as 1011.
        return null;
    }

    @Override
    protected void onPostExecute(String s) {
        if (s == null) {
            mHandler.sendEmptyMessage(1011);
        } else {
            try {
                JSONObject paramJSON = new JSONObject(s);


                // A missing "data" key throws and is reported as 1011 below; an empty array still
                // sends 1010 with an empty list.
                JSONArray array = paramJSON.getJSONArray("data");
                List<SubbranchList> list = new ArrayList<>();
                boolean b = true;

                if (array == null) {
                    b = false;
                } else if (array.length() <= 0) {
                    b = false;
                }

                if (b) {

                    for (int i = 0; i < array.length(); i++) {
                        SubbranchList subbranchList = new SubbranchList();
                        JSONObject object = array.getJSONObject(i);
                        // Every item must carry id, name, store_img and distance; one missing key
                        // aborts the whole page into 1011.
                        subbranchList.setStore_id(object.getString("id"));
                        subbranchList.setName(object.getString("name"));
                        subbranchList.setStore_img(object.getString("store_img"));
                        subbranchList.setDistance(object.getString("distance"));
                        list.add(subbranchList);

                    }
                }

                Message msg = new Message();
                msg.what = 1010;
                Bundle bundle = new Bundle();
                bundle.putString("total_num", total_num);
                bundle.putString("main_store_img", main_store_img);
                bundle.putString("main_store_name", main_store_name);
                msg.setData(bundle);
                msg.obj = list;
                mHandler.sendMessage(msg);

            } catch (JSONException e) {
                e.printStackTrace();
                mHandler.sendEmptyMessage(1011);
            }
        }
    }
}
