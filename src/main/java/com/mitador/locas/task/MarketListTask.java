/*
 * Fetches one page of malls near a position for the current user and city. The parsed MarketList
 * items go to the handler as message 1000. An empty 1001 is sent when the flag is not a success,
 * data is absent or any step throws. The three string parameters are longitude, latitude and page,
 * in that order, and are forwarded unchanged as request fields.
 */
package com.mitador.locas.task;

import android.os.Handler;
import android.os.Message;

import com.dravoto.library.utils.L;
import com.mitador.locas.AppContext;
import com.mitador.locas.Http.HttpUtil;
import com.mitador.locas.R;
import com.mitador.locas.bean.MarketList;
import com.mitador.locas.utils.Info;
import com.mitador.locas.utils.config.JsonConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MarketListTask extends BaseAsyncTask<String, Void, Void> {

    public MarketListTask(Handler handler) {
        super(handler);
    }

    @Override
    protected Void doInBackground(String... params) {
        try {
            JSONObject param = Info.getParam();
            param.put("uid", AppContext.user.getUid());
            param.put("city_id", AppContext.city.getCityId());
            param.put("longitude", params[0]);
            param.put("latitude", params[1]);
            param.put("page", params[2]);
            param.put("code", "");
            L.e("param", param.toString());
            HttpUtil http = new HttpUtil();
            param = http.post("http://server.example:9000"
                    + AppContext.resources().getString(R.string.url_app_publish_mall_list), param);
            String flag = getFlag(param);
            if (JsonConfig.JSON_FLAG_SUCCESS.equals(flag)) {
                JSONArray array = param.optJSONArray("data");
                // An empty data array still produces 1000 with an empty list. Only a missing array
                // leads to 1001.
                if (array != null) {
                    List<MarketList> markets = new ArrayList<MarketList>();
                    for (int i = 0; i < array.length(); i++) {
                        MarketList market = new MarketList();
                        JSONObject json = array.getJSONObject(i);
                        market.setmId(json.optString("Id"));
                        market.setmUid(json.optString("m_uid"));
                        market.setName(json.optString("name"));
                        market.setSsid(json.optString("ssid"));
                        market.setDistance(json.optString("distance"));
                        market.setCount(json.optString("collect_count"));
                        // if_collect, map_wifi_focus and the three button flags default to "0"
                        // when absent. All other fields default to the empty string.
                        market.setIsCollect(json.optString("if_collect", "0"));
                        market.setImage(json.optString("cover_img"));
                        market.setGateway(json.optString("gatewayCodes"));
                        market.setFocus(json.optString("map_wifi_focus", "0"));
                        market.setAddress(json.optString("address"));
                        market.setWifi(json.optString("wifi_btn", "0"));
                        market.setStore(json.optString("store_btn", "0"));
                        market.setMap(json.optString("map_btn", "0"));
                        markets.add(market);
                    }

                    Message msg = Message.obtain();
                    msg.what = 1000;
                    msg.obj = markets;
                    // mHandler is used without a null check on both outcomes, so this task must be
                    // built with a non-null Handler.
                    mHandler.sendMessage(msg);
                    return null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This line is reached only when the success path did not return, so each completed run
        // sends one message.
        mHandler.sendEmptyMessage(1001);
        return null;
    }
}
