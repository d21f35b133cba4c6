/*
 * Fetches another user's profile, stores it locally and reports it to the handler. doInBackground
 * sends fromUid (the current user) and toUid (the first parameter) and returns the whole response
 * as a string only on a success flag. onPostExecute parses that string again on the main thread
 * and builds a UserInfo from the first data element. It then deletes every stored UserInfo
 * returned by findAll, saves the new one and sends message 1000 with it. A null result, an empty
 * data array or a JSON error leads to an empty 1010.
 */
package com.mitador.locas.task;

import android.os.Handler;
import android.os.Message;

import com.dravoto.frame.DataBase;
import com.dravoto.library.utils.L;
import com.mitador.locas.AppContext;
import com.mitador.locas.Http.HttpUtil;
import com.mitador.locas.R;
import com.mitador.locas.bean.database.UserInfo;
import com.mitador.locas.utils.Database;
import com.mitador.locas.utils.Info;
import com.mitador.locas.utils.config.JsonConfig;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyDatumTask extends BaseAsyncTask<String, Void, String> {
    private String TAG = "UploadPictureUsedTask";

    public MyDatumTask(Handler mHandler) {
        super(mHandler);
    }

    @Override
    protected String doInBackground(String... params) {

        try {
            JSONObject param = Info.getParam();
            param.put("fromUid", AppContext.user.getUid());
            param.put("toUid", params[0]);
            HttpUtil http = new HttpUtil();
            param = http.post("http://server.example:9000"
                    + AppContext.resources().getString(R.string.url_app_my_userInfo),
                    param);
            String flag = getFlag(param);
            L.e("array_photo555", "param=" + param.toString());
            if (JsonConfig.JSON_FLAG_SUCCESS.equals(flag)) {
                // The response is passed as text rather than as a JSONObject, so onPostExecute
                // must parse it again before use.
                return param.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        if (result == null) {
            mHandler.sendEmptyMessage(1010);
        } else {
            DataBase dataBase = Database.getInstance();

            try {
                JSONObject response = new JSONObject(result);
                JSONArray json = response.getJSONArray("data");

                if (json != null & json.length() > 0) {

                    // Only the first profile in data is used.
                    JSONObject jsonOld = json.getJSONObject(0);
                    L.e(TAG, "" + jsonOld);
                    UserInfo userInfo = new UserInfo();
                    // getString throws when a key is missing, which skips the save and falls
                    // through to 1010. Appending an empty string leaves the value unchanged.
                    userInfo.setMall_name(jsonOld.getString("mall_name") + "");
                    userInfo.setM_uid(jsonOld.getString("m_uid") + "");
                    userInfo.setStore_name(jsonOld.getString("store_name") + "");
                    userInfo.setStore_id(jsonOld.getString("store_id") + "");
                    userInfo.setUser_type(jsonOld.getString("user_type") + "");
                    userInfo.setNid(jsonOld.getString("id") + "");
                    userInfo.setUid(jsonOld.getString("uid") + "");
                    userInfo.setUser_id(jsonOld.getString("user_id") + "");
                    userInfo.setSex(jsonOld.getString("sex") + "");
                    userInfo.setNickname(jsonOld.getString("nickname") + "");
                    userInfo.setHead_img(jsonOld.getString("head_img") + "");
                    userInfo.setHead_img_background(jsonOld.getString("head_img_background") + "");
                    userInfo.setReg_tag_name(jsonOld.getString("reg_tag_name") + "");
                    userInfo.setContent(jsonOld.getString("content") + "");
                    userInfo.setAffective_state(jsonOld.getString("affective_state") + "");
                    userInfo.setStatus(jsonOld.getString("status") + "");
                    String photo_wall_img_url = jsonOld.getString("photo_wall_img_url");
                    userInfo.setPhoto_wall_img_url(photo_wall_img_url + "");
                    // Every previously stored UserInfo is deleted before the new one is saved, so
                    // older profiles are not kept alongside it.
                    List<UserInfo> list = dataBase.findAll(UserInfo.class);
                    if (list != null & list.size() > 0) {
                        for (UserInfo oldInfo : list) {
                            dataBase.delete(oldInfo);
                        }
                    }
                    // This database work runs in onPostExecute, on the main thread. Only
                    // JSONException is caught here, so a database exception is not turned into
                    // 1010.
                    dataBase.save(userInfo);

                    Message msg = new Message();
                    msg.what = 1000;
                    msg.obj = userInfo;
                    mHandler.sendMessage(msg);
                    return;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Reached when the request succeeded but data was empty or parsing failed.
            mHandler.sendEmptyMessage(1010);
        }
    }
}
