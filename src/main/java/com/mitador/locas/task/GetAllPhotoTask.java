/*
 * Loads a user's photo album and hands the caller a list of GPhoto objects. doInBackground posts
 * the uid from params[0] with an empty code, and returns the raw response only when the flag is
 * the success value. onPostExecute parses data into GPhoto entries with their delete and press
 * states cleared. It then sends what 1000 with the list, or 1001 when the result is null or
 * parsing fails.
 */
package com.mitador.locas.task;

import android.os.Handler;
import android.os.Message;

import com.dravoto.library.utils.L;
import com.mitador.locas.AppContext;
import com.mitador.locas.Http.HttpUtil;
import com.mitador.locas.R;
import com.mitador.locas.bean.GPhoto;
import com.mitador.locas.utils.Info;
import com.mitador.locas.utils.config.JsonConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取用户的相册 1000成功  1001数据解析失败
 */
public class GetAllPhotoTask extends BaseAsyncTask<String, Void, String> {

    public GetAllPhotoTask(Handler mHandler) {
        super(mHandler);
    }

    @Override
    protected String doInBackground(String... params) {
        try {
            JSONObject param = Info.getParam();
            param.put("uid", params[0]);
            param.put("code", "");
            HttpUtil http = new HttpUtil();
            param = http.post("http://server.example:9000" + AppContext.resources().getString(R.string.url_app_show_all_photo), param);
            // The flag is read with getString, so a response without one throws and yields null.
            String flag = param.getString("flag");
            L.e("mHandler66", "param=" + param);
            if (JsonConfig.JSON_FLAG_SUCCESS.equals(flag))
                return param.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        if (result == null) {// 解析失败
            mHandler.sendEmptyMessage(1001);
            return;
        }
        List<GPhoto> photos = new ArrayList<GPhoto>();
        try {
            JSONObject object = new JSONObject(result);
            JSONArray array = object.getJSONArray("data");
            for (int i = 0; i < array.length(); i++) {
                JSONObject json = array.getJSONObject(i);
                GPhoto photo = new GPhoto();
                // id, small_img and big_img are required; one missing key abandons the whole list
                // and sends 1001.
                photo.setId(json.getString("id"));
                photo.setSmall_img(json.getString("small_img"));
                photo.setBig_img(json.getString("big_img"));
                // Both flags start false, so every photo begins in the same state.
                photo.setDelete(false);
                photo.setPress(false);
                photos.add(photo);
            }
            // 发送实体信息
            Message msg = new Message();
            msg.obj = photos;
            msg.what = 1000;
            mHandler.sendMessage(msg);
        } catch (Exception e) {
            mHandler.sendEmptyMessage(1001);
            e.printStackTrace();
        }
    }
}
