/*
 * Loads the list of default background image URLs and passes them to the handler as a List of
 * String. doInBackground posts an empty code and returns the raw response only for the success
 * flag. onPostExecute collects each data element's img_url and sends what 1000 with the list. A
 * parse failure sends 1001 instead.
 */
package com.mitador.locas.task;

import android.os.Handler;
import android.os.Message;

import com.dravoto.library.utils.L;
import com.mitador.locas.AppContext;
import com.mitador.locas.Http.HttpUtil;
import com.mitador.locas.R;
import com.mitador.locas.utils.Info;
import com.mitador.locas.utils.config.JsonConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取图册的异步线程 1000成功  1001解析失败
 */
public class GetGalleyTask extends BaseAsyncTask<String, Void, String> {
    private String TAG = "GetGalleyTask";

    public GetGalleyTask(Handler mHandler) {
        super(mHandler);
    }

    @Override
    protected String doInBackground(String... params) {
        try {
            JSONObject param = Info.getParam();
            param.put("code", "");
            HttpUtil http = new HttpUtil();
            param = http.post("http://server.example:9000"
                    + AppContext.resources().getString(R.string.url_app_default_background_img), param);
            String flag = getFlag(param);
            if (JsonConfig.JSON_FLAG_SUCCESS.equals(flag))
                return param.toString();
        } catch (Exception e) {
            // On an exception, 1001 is sent here from the background thread; a plain non-success
            // flag returns null without any message.
            mHandler.sendEmptyMessage(1001);
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        // A null result ends silently, since the exception case has already been reported from
        // doInBackground.
        if (result == null) {// 解析失败
            return;
        }
        try {
            JSONObject object = new JSONObject(result);
            JSONArray json = object.getJSONArray("data");
            List<String> list = new ArrayList<String>();
            // An empty data array sends no message at all.
            if (json != null && json.length() > 0) {
                for (int i = 0; i < json.length(); i++) {
                    JSONObject jsonChild = json.getJSONObject(i);
                    // img_url is required in every element; one missing key sends 1001 and drops
                    // the whole list.
                    String img_url = jsonChild.getString("img_url");
                    list.add(img_url);
                }
                L.e(TAG, "list5=" + list.size());
                //发送实体信息
                Message msg = new Message();
                msg.obj = list;
                msg.what = 1000;
                mHandler.sendMessage(msg);
            }
        } catch (Exception e) {
            mHandler.sendEmptyMessage(1001);
            e.printStackTrace();
        }
    }
}
