/*
 * Fetches a page of markets or brands for the current user, city and location, and reports the
 * combined list to a Handler. doInBackground reads six positional strings: longitude, latitude,
 * type, m_uid, keyword and page. It stores the list type and page in fields, posts the request as
 * JSON, and on a success flag builds Select items through parse, collected entries first and then
 * the full list. parse depends on those type and page fields, so they must be set earlier in the
 * same call. A successful result is sent as message 1000 with the list in obj; other outcomes send
 * 1001.
 */
package com.mitador.locas.task;

import android.os.Handler;
import android.os.Message;

import com.dravoto.library.utils.L;
import com.mitador.locas.AppContext;
import com.mitador.locas.Http.HttpUtil;
import com.mitador.locas.R;
import com.mitador.locas.bean.Select;
import com.mitador.locas.utils.Info;
import com.mitador.locas.utils.config.JsonConfig;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectTask extends BaseAsyncTask<String,Void,Void> {

    /**
     * Set from params[2] before any parsing; parse stamps it on every item and uses it to pick the
     * header label and to blank distances.
     */
    Select.Type type;
    private String page="";
    public SelectTask(Handler mHandler) {
        super(mHandler);
    }

    @Override
    protected Void doInBackground(String... params) {

        // Only the exact string "1" selects the market type; anything else, including an empty
        // string, is treated as brand.
        if ("1".equals(params[2])){
            type= Select.Type.mraket;
        }else{
            type= Select.Type.brand;
        }
        page=params[5];

        try{

            JSONObject paramJSON=Info.getParam();
            paramJSON.put("uid",AppContext.user.getUid());
            paramJSON.put("longitude",params[0]);
            paramJSON.put("latitude",params[1]);
            paramJSON.put("type",params[2]);
            paramJSON.put("m_uid",params[3]);
            // The keyword is URL-encoded as UTF-8 before it goes into the JSON body.
            paramJSON.put("keyword", URLEncoder.encode(params[4],"UTF-8"));
            paramJSON.put("page",params[5]);
            paramJSON.put("city_id", AppContext.city.getCityId());

            L.e("param",paramJSON.toString());

            String url= "http://api.shopapp.example:9000" + AppContext.resources().getString(R.string.url_app_publish_list);
            HttpUtil httpUtil=new HttpUtil();

            paramJSON=httpUtil.post(url,paramJSON);

            String flag=getFlag(paramJSON);
            if (JsonConfig.JSON_FLAG_SUCCESS.equals(flag))
            {

                List<Select> selects=new ArrayList<>();
                // Collected entries come first, so on page "1" the collected header sits at the
                // top and the all-list header starts right after the last collected item.
                selects.addAll(parse(paramJSON.optJSONArray("collect_data"),true));
                selects.addAll(parse(paramJSON.optJSONArray("all_data"),false));
                if (mHandler!=null){
                    Message msg= Message.obtain();
                    msg.what=1000;
                    msg.obj=selects;
                    mHandler.sendMessage(msg);
                    return null;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        mHandler.sendEmptyMessage(1001);


        return null;
    }


    /**
     * Converts one JSON array into Select items and returns an empty list for a missing array, so
     * a response lacking either section still succeeds. Missing string fields become empty strings
     * through optString.
     */
    private List<Select> parse(JSONArray array,boolean isCollect) throws JSONException {

        List<Select> selects=new ArrayList<>();
        if (array==null){
            return selects;
        }

        int size=array.length();
        for (int i=0;i<size;i++){

            Select select=new Select();
            JSONObject object=array.getJSONObject(i);
            select.setAddress(object.optString("address"));
            select.setCollect(isCollect);
            select.setCoverImage(object.optString("cover_img"));
            select.setDistance(object.optString("distance"));
            // Brand rows never show a distance, whatever the server sent.
            if (type== Select.Type.brand){
                select.setDistance("");
            }
            select.setMuid(object.optString("m_uid"));
            select.setName(object.optString("name"));
            select.setSid(object.optString("store_management_id"));
            select.setType(type);

            // Only the first item of each section on page "1" gets a header, so later pages append
            // rows without repeating headers.
            if ("1".equals(page)&&i==0){
                if (isCollect)
                select.setHeadName("我的收藏");
                else{
                    select.setHeadName(type== Select.Type.mraket?"全部商场":"全部品牌");
                }
            }
            selects.add(select);
        }



        return selects;
    }
}
