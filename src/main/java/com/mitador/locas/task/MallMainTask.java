/*
 * Loads one mall's main page in the background and hands the parsed MallMain to the Handler kept
 * by BaseAsyncTask as mHandler. The first string parameter is the mall's m_uid, and the user's uid
 * comes from AppContext.user. A success flag from getFlag leads to message 2000 carrying the
 * MallMain. Any other flag, and any exception while posting or parsing, leads to an empty message
 * 2001. Messages are sent from the background thread, so the handler's looper decides where they
 * are handled.
 */
package com.mitador.locas.task;

import android.os.Handler;
import android.os.Message;

import com.dravoto.library.utils.L;
import com.mitador.locas.AppContext;
import com.mitador.locas.Http.HttpUtil;
import com.mitador.locas.R;
import com.mitador.locas.bean.MallMain;
import com.mitador.locas.utils.Info;
import com.mitador.locas.utils.config.JsonConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MallMainTask extends BaseAsyncTask<String, Void, Void> {

    public MallMainTask(Handler handler) {
        super(handler);
    }

    @Override
    protected Void doInBackground(String... params) {
        try {
            JSONObject param = Info.getParam();
            param.put("uid", AppContext.user.getUid());
            // params[0] is required: calling execute() with no arguments throws
            // ArrayIndexOutOfBoundsException, which the catch below turns into 2001.
            param.put("m_uid", params[0]);
            HttpUtil http = new HttpUtil();
            param = http.post("http://server.example:9000"
                    + AppContext.resources().getString(R.string.url_app_publish_mall_main_page), param);
            String flag = getFlag(param);

            if (JsonConfig.JSON_FLAG_SUCCESS.equals(flag)) {
                MallMain main = new MallMain();
                // Only the first object of the data array is read. A missing or empty array throws
                // JSONException and ends in 2001 rather than an empty page.
                JSONObject json = param.getJSONArray("data").getJSONObject(0);
                main.setId(json.optString("Id"));
                main.setM_uid(json.optString("m_uid"));
                main.setName(json.optString("name"));
                main.setAddress(json.optString("address"));
                main.setImage(json.optString("cover_img"));
                // Flag-like fields default to "0" when the key is absent, while text fields fall
                // back to optString's empty string.
                main.setWifi(json.optString("wifi_btn", "0"));
                main.setStore(json.optString("store_btn", "0"));
                main.setMap(json.optString("map_btn", "0"));
                main.setCount(json.optString("store_count"));
                main.setIsCollect(json.optString("if_collect", "0"));
                main.setLongitude(json.optString("longitude"));
                main.setLatitude(json.optString("latitude"));
                main.setHot_flag(json.optString("hot_flag", "0"));
                main.setDiscount_flag(json.optString("discount_flag"));
                main.setFriendBtn(json.optString("friend_btn", "0"));
                main.setDicoverBtn(json.optString("discover_btn", "0"));
                main.setCommentCount(json.optString("comment_count", "0"));

                // The hot list is set only when the array has entries. For a missing or empty
                // hot_array the setter is never called, so MallMain keeps whatever default that
                // field has.
                JSONArray hotArrayJson = json.optJSONArray("hot_array");
                if (hotArrayJson != null && hotArrayJson.length() > 0) {

                    List<MallMain.HotArray> hotArrays = new ArrayList<MallMain.HotArray>();
                    for (int j = 0; j < hotArrayJson.length(); j++) {
                        // HotArray is an inner class of MallMain, so each item is created through
                        // the main instance it belongs to.
                        MallMain.HotArray hotArray = main.new HotArray();
                        JSONObject hotJson = hotArrayJson.getJSONObject(j);
                        hotArray.setAd_click_link(hotJson.optString("ad_click_link"));
                        hotArray.setAd_monitor(hotJson.optString("ad_monitor"));
                        hotArray.setAd_monitor_link(hotJson.optString("ad_monitor_link"));
                        hotArray.setCube_id(hotJson.optString("cube_id"));
                        hotArray.setCube_type(hotJson.optString("cube_type"));
                        hotArray.setImg_url(hotJson.optString("img_url"));
                        hotArray.setLink(hotJson.optString("link"));
                        hotArray.setName(hotJson.optString("name"));
                        hotArray.setSort(hotJson.optString("sort"));
                        hotArray.setUrl(hotJson.optString("url"));
                        hotArrays.add(hotArray);
                    }
                    main.setHot_array(hotArrays);
                }

                // Follows the same pattern as the hot list, with three extra fields per entry: the
                // merchant management name, valid_start and valid_end.
                JSONArray discountArrayJson = json.optJSONArray("discount_array");
                if (discountArrayJson != null && discountArrayJson.length() > 0) {

                    List<MallMain.DiscountArray> discountArrays = new ArrayList<MallMain.DiscountArray>();
                    for (int j = 0; j < discountArrayJson.length(); j++) {
                        MallMain.DiscountArray discountArray = main.new DiscountArray();
                        JSONObject discountJson = discountArrayJson.getJSONObject(j);
                        discountArray.setAd_click_link(discountJson.optString("ad_click_link"));
                        discountArray.setAd_monitor(discountJson.optString("ad_monitor"));
                        discountArray.setAd_monitor_link(discountJson.optString("ad_monitor_link"));
                        discountArray.setCube_id(discountJson.optString("cube_id"));
                        discountArray.setCube_type(discountJson.optString("cube_type"));
                        discountArray.setImg_url(discountJson.optString("img_url"));
                        discountArray.setLink(discountJson.optString("link"));
                        discountArray.setName(discountJson.optString("name"));
                        discountArray.setSort(discountJson.optString("sort"));
                        discountArray.setUrl(discountJson.optString("url"));

                        discountArray.setMerchant_management_name(discountJson
                                .optString("merchant_management_name"));
                        discountArray.setValid_start(discountJson.optString("valid_start"));
                        discountArray.setValid_end(discountJson.optString("valid_end"));

                        discountArrays.add(discountArray);
                    }
                    main.setDiscount_array(discountArrays);
                }

                // Message.obtain takes a Message from the pool. what=2000 tells the handler that
                // obj holds a MallMain.
                Message msg = Message.obtain();
                msg.what = 2000;
                msg.obj = main;
                mHandler.sendMessage(msg);
            } else {
                mHandler.sendEmptyMessage(2001);
            }
        } catch (Exception e) {
            e.printStackTrace();
            L.e("param", "------------error");
            // A failure is logged under the param tag and reported exactly like a non-success
            // flag. mHandler has no null check, so the task needs a non-null Handler.
            mHandler.sendEmptyMessage(2001);
        }
        return null;
    }
}
