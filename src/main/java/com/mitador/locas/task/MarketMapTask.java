/*
 * Fetches a mall's map as raw text and always reports through message 5000, whose MarketMap says
 * whether map data arrived. The reply counts as map data only when it cannot be read as a JSON
 * object with a flag key. A JSON reply with a flag, or a failed request, yields a MarketMap with
 * map set to false and no data.
 */
package com.mitador.locas.task;

import android.os.Handler;
import android.os.Message;

import com.dravoto.library.utils.L;
import com.mitador.locas.AppContext;
import com.mitador.locas.Http.HttpUtil;
import com.mitador.locas.R;
import com.mitador.locas.bean.MarketMap;
import com.mitador.locas.utils.Info;

import org.json.JSONObject;

public class MarketMapTask extends BaseAsyncTask<String, Void, Void> {

    public MarketMapTask(Handler mHandler) {
        super(mHandler);
    }

    @Override
    protected Void doInBackground(String... params) {
        try {
            JSONObject param = Info.getParam();
            param.put("uid", AppContext.user.getUid());
            param.put("m_uid", params[0]);
            HttpUtil http = new HttpUtil();
            String result = http.postString(
                    "http://server.example:9000"
                    + AppContext.resources().getString(R.string.url_app_publish_mall_map), param);

            // A JSON reply carrying a flag means no map; anything else is the map data itself
            try {
                // This call is made only for the exception it may throw; the returned flag value
                // is not used.
                new JSONObject(result).getString("flag");
            } catch (Exception e) {
                MarketMap map = new MarketMap();
                map.setMap(true);
                map.setData(result);
                L.e("ssss", "sssss");
                Message msg = Message.obtain();
                msg.what = 5000;
                msg.obj = map;
                mHandler.sendMessage(msg);
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when the reply carried a flag or the request itself threw.
        MarketMap map = new MarketMap();
        map.setMap(false);
        Message msg = Message.obtain();
        msg.what = 5000;
        msg.obj = map;
        mHandler.sendMessage(msg);
        return null;
    }
}
