/*
 * Fetches the mall-list ads for the current city and posts them to the handler. On success it
 * sends message 4000, with the list in obj and the interval_time value in arg1. It sends an empty
 * 4001 when the flag is not a success, data is missing or anything throws. Every path that has not
 * already returned after sending 4000 reaches the 4001 at the end. Nothing is sent when the
 * handler is null.
 */
package com.mitador.locas.task;

import android.os.Handler;
import android.os.Message;

import com.mitador.locas.AppContext;
import com.mitador.locas.Http.HttpUtil;
import com.mitador.locas.R;
import com.mitador.locas.bean.database.MarketAd;
import com.mitador.locas.utils.Info;
import com.mitador.locas.utils.config.JsonConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MarketAdTask extends BaseAsyncTask<Void, Void, Void> {

    public MarketAdTask(Handler mHandler) {
        super(mHandler);
    }

    @Override
    protected Void doInBackground(Void... params) {

        try {
            JSONObject param = Info.getParam();
            param.put("code", "");
            param.put("city_id", AppContext.city.getCityId());
            HttpUtil http = new HttpUtil();
            param = http.post("http://server.example:9000"
                    + AppContext.resources().getString(R.string.url_app_publish_mallList_ads), param);
            String flag = getFlag(param);
            if (JsonConfig.JSON_FLAG_SUCCESS.equals(flag)) {
                // interval_time arrives as a string and defaults to "2" when absent, which makes
                // arg1 2. A non-numeric value throws NumberFormatException, which ends in 4001.
                int time = Integer.parseInt(param.optString("interval_time", "2"));
                JSONArray array = param.optJSONArray("data");
                // An empty data array still yields message 4000 with an empty list. Only a missing
                // array falls through to 4001.
                if (array != null) {
                    List<MarketAd> markets = new ArrayList<MarketAd>();

                    for (int i = 0, length = array.length(); i < length; i++) {
                        MarketAd ad = new MarketAd();
                        JSONObject json = array.getJSONObject(i);
                        ad.setAid(json.optString("id"));
                        ad.setImage(json.optString("img_suffix"));
                        ad.setName(json.optString("name"));
                        ad.setLink(json.optString("link"));
                        markets.add(ad);
                    }
                    if (mHandler != null) {
                        Message msg = Message.obtain();
                        msg.what = 4000;
                        msg.obj = markets;
                        msg.arg1 = time;
                        mHandler.sendMessage(msg);
                        return null;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mHandler != null) {
            mHandler.sendEmptyMessage(4001);
        }
        return null;
    }
}
