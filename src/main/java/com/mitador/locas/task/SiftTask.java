/*
 * Loads one page of selection ad entries for the current city and broadcasts them on the EventBus
 * rather than through the Handler. The page in params[0] is sent with the stored "selecode" value,
 * and on success each entry becomes a SeleAds of type 1. For page "1" the returned code is saved
 * back to AppConfig and the list is saved to the database. Each path posts an EventSele with the
 * parsed page number: the list on success, an empty list on a non-success flag, and an empty list
 * with a true flag on an exception.
 */
package com.mitador.locas.task;

import android.os.Handler;

import com.mitador.locas.AppContext;
import com.mitador.locas.Http.HttpUtil;
import com.mitador.locas.R;
import com.mitador.locas.bean.database.AppConfig;
import com.mitador.locas.bean.database.SeleAds;
import com.mitador.locas.eventbus.EventSele;
import com.mitador.locas.utils.Database;
import com.mitador.locas.utils.Info;
import com.mitador.locas.utils.config.JsonConfig;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SiftTask extends BaseAsyncTask<String ,Void, Void> {

    public SiftTask(Handler mHandler) {
        super(mHandler);
    }

    @Override
    protected Void doInBackground(String... params) {

        String page = params[0];
        try {

            // Type-1 rows are deleted before the request, for every page and even when the request
            // then fails.
            SeleAds.delete(1);

            JSONObject paramJSON = Info.getParam();
            paramJSON.put("city_id", AppContext.city.getCityId());
            paramJSON.put("page", page);
            paramJSON.put("code", AppConfig.getAppConfig("selecode"));


            HttpUtil httpUtil = new HttpUtil();

            String url = "http://api.shopapp.example:9000" + AppContext.resources().getString(R.string.url_app_publish_selection_cube);

            paramJSON = httpUtil.post(url, paramJSON);

            // getString throws when the response has no flag, which lands in the catch and posts
            // the error event.
            String flag = paramJSON.getString("flag");

            if (JsonConfig.JSON_FLAG_SUCCESS.equals(flag)) {
                JSONArray array = paramJSON.getJSONArray("content_data");
                List<SeleAds> list = new ArrayList<>(0);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    SeleAds seleAds = new SeleAds();
                    // link, name and img_suffix are required through getString, so one entry
                    // missing any of them aborts the whole page into the error event; the other
                    // two fields default to empty.
                    seleAds.setLink(object.getString("link"));
                    seleAds.setName(object.getString("name"));
                    seleAds.setImg_suffix(object.getString("img_suffix"));
                    seleAds.setIsMall(object.optString("if_mall_page"));
                    seleAds.setMuid(object.optString("muid"));
                    seleAds.setType(1);
                    list.add(seleAds);

                }

                // Only the first page replaces the stored code and persists rows; later pages are
                // only broadcast.
                if ("1".equals(page)){
                    AppConfig.setAppConfig("selecode",paramJSON.optString("code",""));
                    Database.getInstance().save(list); 
                }
                EventBus.getDefault().post(new EventSele(list, Integer.parseInt(page)));
                return null;
            }
            EventBus.getDefault().post(new EventSele(new ArrayList(), Integer.parseInt(page)));
        } catch (Exception e) {
            e.printStackTrace();
            EventBus.getDefault().post(new EventSele(new ArrayList(), Integer.parseInt(page), true));
        }
        return null;
    }


}
