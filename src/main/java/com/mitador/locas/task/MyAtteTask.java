/*
 * Loads the current user's friend list in the background and reports it from onPostExecute on the
 * main thread. doInBackground returns the parsed list on a success flag with a non-empty data
 * array, and null otherwise. onPostExecute turns a non-empty list into message 1000 with the list
 * in obj, and anything else into an empty 1001.
 */
package com.mitador.locas.task;

import android.os.Handler;
import android.os.Message;

import com.dravoto.library.utils.L;
import com.mitador.locas.AppContext;
import com.mitador.locas.Http.HttpUtil;
import com.mitador.locas.R;
import com.mitador.locas.bean.database.Friend;
import com.mitador.locas.utils.Info;
import com.mitador.locas.utils.config.JsonConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyAtteTask extends BaseAsyncTask<Void, Void, List<Friend>> {

    public MyAtteTask(Handler mHandler) {
        super(mHandler);
    }

    @Override
    protected List<Friend> doInBackground(Void... params) {

        try {
            JSONObject param = Info.getParam();
            param.put("uid", AppContext.user.getUid());
            HttpUtil http = new HttpUtil();
            param = http.post("http://server.example:9000"
                    + AppContext.resources().getString(R.string.url_app_my_friends),
                    param);
            String flag = getFlag(param);
            L.e("notifyDataSetChanged45", "param=" + param.toString());

            if (JsonConfig.JSON_FLAG_SUCCESS.equals(flag)) {
                JSONArray array = param.getJSONArray("data");
                if (array != null & array.length() > 0) {

                    List<Friend> list = new ArrayList<Friend>(0);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject json = array.getJSONObject(i);
                        Friend friend = new Friend();
                        // getString throws when a key is missing, so one incomplete entry discards
                        // the whole list and leads to 1001.
                        friend.setFid(json.getString("id"));
                        friend.setUid(json.getString("uid"));
                        friend.setSex(json.getString("sex"));
                        friend.setImg(json.getString("head_img"));
                        friend.setNickname(json.getString("nickname"));
                        friend.setContent(json.getString("content"));
                        friend.setStatus(json.getString("status"));
                        // Every entry from this request is marked with type 0.
                        friend.setType(0);
                        list.add(friend);
                    }
                    return list;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(List<Friend> result) {
        // null covers both failure and an empty data array, since doInBackground never returns an
        // empty list.
        if (null == result || result.size() <= 0) {
            // mHandler has no null check here, so the task needs a non-null Handler.
            mHandler.sendEmptyMessage(1001);
        } else {
            Message msg = Message.obtain();
            msg.what = 1000;
            msg.obj = result;
            mHandler.sendMessage(msg);
        }
    }
}
