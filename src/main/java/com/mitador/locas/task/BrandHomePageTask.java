/*
 * Loads a store's home page for the signed-in user at a given position: doInBackground posts uid,
 * store_id, longitude and latitude, and passes the raw reply on only when its flag is the success
 * value. onPostExecute, on the UI thread, first caches that raw reply in the "loc" shared
 * preferences under the store id. It then turns each "data" item into a BrandHomePage with its
 * discount and other-store lists, and sends the list as message 1003's obj. A null result or a
 * parse error sends 1005.
 */
package com.mitador.locas.task;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

import com.dravoto.library.utils.L;
import com.mitador.locas.AppContext;
import com.mitador.locas.Http.HttpUtil;
import com.mitador.locas.R;
import com.mitador.locas.bean.BrandHomePage;
import com.mitador.locas.utils.Info;
import com.mitador.locas.utils.config.JsonConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BrandHomePageTask extends BaseAsyncTask<String, Void, String> {
    /**
     * Set in doInBackground and read in onPostExecute as the cache key; AsyncTask runs
     * onPostExecute after doInBackground, so the key is the id of the request whose reply is
     * saved.
     */
    private String    store_id;
    /**
     * Needed only to reach SharedPreferences in onPostExecute.
     */
    Context context;

    public BrandHomePageTask(Handler mHandler, Context context) {
        super(mHandler);
        this.context = context;
    }

    @Override
    protected String doInBackground(String... params) {// store_id，longitude，latitude
        try {
            store_id = params[0];
            JSONObject paramsObj = Info.getParam();
            paramsObj.put("uid", AppContext.user.getUid());
            paramsObj.put("store_id", params[0]);
            paramsObj.put("longitude", params[1]);
            paramsObj.put("latitude", params[2]);
            HttpUtil http = new HttpUtil();
            paramsObj = http.post("http://app-server.example:9000"
                    + AppContext.resources().getString(
                            R.string.url_app_publish_store_page), paramsObj);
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
            mHandler.sendEmptyMessage(1005);
        } else {
            JSONArray jsonArray;
            try {
                // The cache write happens before parsing, so a reply saved under the store id may
                // still fail to parse and send 1005; commit writes synchronously on the UI thread.
                SharedPreferences preferences = context.getSharedPreferences("loc",
                        Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = preferences.edit();
                edit.putString(store_id, result);
                edit.commit();
                // For example, a "data" array holding two stores yields a two-element list, but a
                // missing string field such as "tel" in either item throws and drops the whole
                // list.
                JSONObject jsonObject = new JSONObject(result);
                jsonArray = jsonObject.getJSONArray("data");
                List<BrandHomePage> list = new ArrayList<BrandHomePage>();
                if (jsonArray != null && jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        BrandHomePage brand = new BrandHomePage();
                        JSONObject obj = jsonArray.getJSONObject(i);
                        brand.setBusiness_hours(obj.getString("business_hours"));
                        brand.setAddress(obj.getString("address"));
                        brand.setMall_name(obj.getString("mall_name"));
                        brand.setName(obj.getString("name"));
                        brand.setOther_store_count(obj.getString("other_store_count"));
                        brand.setStore_img(obj.getString("store_img"));
                        brand.setTel(obj.getString("tel"));
                        brand.setIf_collect(obj.getString("if_collect"));
                        // A missing or empty "discount_info" or "other_store_info" only leaves
                        // the matching setter uncalled.
                        JSONArray discountJsonArray = obj.optJSONArray("discount_info");
                        if (discountJsonArray != null && discountJsonArray.length() > 0) {
                            List<BrandHomePage.DiscountInfo> discountInfo = new ArrayList<BrandHomePage.DiscountInfo>();
                            for (int j = 0; j < discountJsonArray.length(); j++) {
                                // Inner-class instances need an enclosing BrandHomePage, hence
                                // brand.new, which ties each discount item to its store.
                                BrandHomePage.DiscountInfo info = brand.new DiscountInfo();
                                // Inside a present array every listed key is read with getString,
                                // so one missing key in one item fails the whole parse.
                                JSONObject item = discountJsonArray.getJSONObject(j);
                                info.setAd_click_link(item.getString("ad_click_link"));
                                info.setCube_id(item.getString("cube_id"));
                                info.setStore_index_img(item.getString("store_index_img"));
                                info.setAd_monitor(item.getString("ad_monitor"));
                                info.setAd_monitor_link(item.getString("ad_monitor_link"));
                                info.setSort(item.getString("sort"));
                                info.setUrl(item.getString("url"));
                                info.setName(item.getString("name"));
                                discountInfo.add(info);
                            }
                            brand.setDiscount_info(discountInfo);
                        }

                        JSONArray otherStoreJsonArray = obj.optJSONArray("other_store_info");
                        if (otherStoreJsonArray != null && otherStoreJsonArray.length() > 0) {
                            List<BrandHomePage.OtherStoreInfo> otherStoreInfo = new ArrayList<BrandHomePage.OtherStoreInfo>();
                            for (int j = 0; j < otherStoreJsonArray.length(); j++) {
                                BrandHomePage.OtherStoreInfo info = brand.new OtherStoreInfo();
                                JSONObject item = otherStoreJsonArray.getJSONObject(j);
                                // The server's "id" key is stored as the other store's store_id.
                                info.setStore_id(item.getString("id"));
                                info.setName(item.getString("name"));
                                info.setStore_img(item.getString("store_img"));
                                info.setDistance(item.getString("distance"));
                                otherStoreInfo.add(info);
                            }
                            brand.setOther_store_info(otherStoreInfo);
                        }

                        list.add(brand);
                    }
                }
                Message message = new Message();
                message.what = 1003;
                message.obj = list;
                // The message carries the list even when it is empty; receivers get no separate
                // signal that the reply was cached.
                mHandler.sendMessage(message);
            } catch (JSONException e) {
                e.printStackTrace();
                mHandler.sendEmptyMessage(1005);
            }
        }
    }

}
