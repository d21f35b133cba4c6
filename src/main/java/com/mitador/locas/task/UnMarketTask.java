/*
 * Loads recommended malls for the current user and city and hands them to a Handler.
 * doInBackground posts an empty code, the city id and the uid, and returns the raw response only
 * on a success flag. Flag "4000" and other flags are only logged and yield null. onPostExecute
 * turns the "data" array into UnMarket items and sends 1000 with the list in obj. A null response
 * or any parse error sends 1001.
 */
package com.mitador.locas.task;

import android.os.Handler;
import android.os.Message;

import com.dravoto.library.utils.L;
import com.mitador.locas.AppContext;
import com.mitador.locas.Http.HttpUtil;
import com.mitador.locas.R;
import com.mitador.locas.bean.database.UnMarket;
import com.mitador.locas.utils.Info;
import com.mitador.locas.utils.config.JsonConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class UnMarketTask extends BaseAsyncTask<Void,Void,JSONObject> {

    public UnMarketTask(Handler mHandler) {
        super(mHandler);
    }

    @Override
    protected JSONObject doInBackground(Void... params) {
        try {
            JSONObject paramJSON= Info.getParam();
            paramJSON.put("code","");
            // A city id of "0" is sent as "1"; any other value is sent unchanged, for example "12"
            // stays "12".
            String city_id="1";
            if (!"0".equals(AppContext.city.getCityId())){
                city_id=AppContext.city.getCityId();
            }

            paramJSON.put("city_id", city_id);
            paramJSON.put("uid", AppContext.user.getUid());

            HttpUtil httpUtil=new HttpUtil();

            String url = "http://api.shopapp.example:9000" + AppContext.resources().getString(R.string.url_app_install_mall_recommend);



           paramJSON= httpUtil.post(url,paramJSON);

            String flag=getFlag(paramJSON);

            if (JsonConfig.JSON_FLAG_SUCCESS.equals(flag))
            {
               return paramJSON;
            }else if ("4000".equals(flag)){
                L.e("UnMarketTask", "not  data -----");
            }else{
                L.e("UnMarketTask", " data error -----");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // null covers the no-data flag, other error flags and exceptions alike, so the Handler
        // receives the same 1001 for each.
        return null;
    }

    @Override
    protected void onPostExecute(JSONObject object) {

        if (object==null){
            mHandler.sendEmptyMessage(1001);
        }else
        try {
            // A missing "data" key throws and becomes 1001; an empty array still sends 1000 with
            // an empty list.
            JSONArray array = object.getJSONArray("data");
            List<UnMarket> markets = new ArrayList<>();
            boolean b=true;
            if (array==null){
                b=false;
            }else if (array.length() <= 0) {
                b=false;
            }
            if (b) {


                for (int i = 0; i < array.length(); i++) {
                    // Reuses the parameter variable for each item, since the response object is
                    // not needed once the array is read.
                    object = array.getJSONObject(i);
                    UnMarket unMarket = new UnMarket();

                    // Each item needs all seven keys; one missing key aborts the list and sends
                    // 1001.
                    unMarket.setImage(object.getString("img_suffix"));
                    unMarket.setMaid(object.getString("mall_manager_id"));
                    unMarket.setName(object.getString("name"));
                    unMarket.setSort(object.getString("sort"));
                    unMarket.setCollect(object.getString("collect"));
                    unMarket.setAddress(object.getString("address"));
                    unMarket.setUid(object.getString("m_uid"));
                    markets.add(unMarket);
                }
            }



            Message msg = Message.obtain();
            msg.what = 1000;
            msg.obj = markets;
            mHandler.sendMessage(msg);
        }catch (Exception e){
            mHandler.sendEmptyMessage(1001);
            e.printStackTrace();
        }


    }
}
