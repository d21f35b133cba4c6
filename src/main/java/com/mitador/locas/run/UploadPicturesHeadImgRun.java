/*
 * Uploads a new head image, sets it as the user's head image on the server and passes the result
 * through the app. After the upload, the first large link is sent with the uid to the
 * edit-head-image path. On the success flag the code posts an EventUserChange of type CHANGE_HI
 * and broadcasts an Intent with the TAG action. It then updates the in-memory user and the
 * UserInfo row. On a non-success flag or any exception it broadcasts the TAGOld action and posts
 * an EventUserChange of type 0, so receivers can listen on either channel.
 */
package com.mitador.locas.run;

import android.content.Intent;

import com.dravoto.library.utils.L;
import com.mitador.locas.AppContext;
import com.mitador.locas.Http.HttpUtil;
import com.mitador.locas.R;
import com.mitador.locas.bean.database.UserInfo;
import com.mitador.locas.eventbus.EventUserChange;
import com.mitador.locas.file.FileUpload;
import com.mitador.locas.utils.Database;
import com.mitador.locas.utils.Info;
import com.mitador.locas.utils.config.JsonConfig;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class UploadPicturesHeadImgRun implements Runnable {
    List<File> files = new ArrayList<File>();
    protected File file;
    /**
     * Broadcast receivers match these action strings: TAG is sent on success and TAGOld on
     * failure.
     */
    public static String TAG = "com.mitador.locas.run.uploadpicturesheadimgrun.success";
    public static String TAGOld = "com.mitador.locas.run.uploadpicturesheadimgrun.failure";
    private List<String> links;
    private String bigUrl;

    public UploadPicturesHeadImgRun(File file) {
        this.file = file;
        files.add(file);
    }

    @Override
    public void run() {
        try {
            // This call passes the single file directly, not a list.
            Map<String, List<String>> map = FileUpload.post("http://upload-server.example/fs/remote/upload", file);
            L.e("JSONObject25", "map=" + map);
            List<String> biglist = map.get("biglinks");
            List<String> smalllist = map.get("smalllinks");
            if (biglist != null && biglist.size() > 0) {
                bigUrl = biglist.get(0);
            }
            try {
                JSONObject param = Info.getParam();

                param.put("m_uid", "0");
                param.put("uid", AppContext.user.getUid());
                param.put("img_url", bigUrl);
                HttpUtil httpUtil = new HttpUtil();
                String str = AppContext.resources().getString(R.string.url_app_edit_head_img);
                str = "http://app-server.example:9000" + str;
                // The reply replaces param, so the log below shows the server's answer, not the
                // request.
                param = httpUtil.post(str, param);
                String flag = param.getString("flag");
                L.e("JSONObject25", "param=" + param.toString());

                if (JsonConfig.JSON_FLAG_SUCCESS.equals(flag)) {
                    EventBus.getDefault().post(new EventUserChange(EventUserChange.CHANGE_HI, bigUrl));
                    sendBroadSuccess();
                    // The in-memory user is updated before the database row, so later reads of
                    // AppContext.user see the new URL even if the row lookup or update throws.
                    AppContext.user.setHead_img_url(bigUrl);
                    UserInfo userInfo = Database.getInstance().findAllByWhere(UserInfo.class, "uid='" + AppContext.user.getUid() + "'").get(0);
                    userInfo.setHead_img(bigUrl);
                    Database.getInstance().update(userInfo);
                } else {
                    sendBroadFailure();
                }
            } catch (Exception e) {
                sendBroadFailure();
                e.printStackTrace();
            }

        } catch (Exception e) {
            sendBroadFailure();
            e.printStackTrace();
        }

    }


    private void sendBroadSuccess() {
        Intent intent = new Intent();
        intent.setAction(TAG);
        AppContext.context().sendBroadcast(intent);
    }

    private void sendBroadFailure() {
        Intent intent = new Intent();
        intent.setAction(TAGOld);
        AppContext.context().sendBroadcast(intent);
        EventUserChange eventUserChange = new EventUserChange(0, bigUrl);
        EventBus.getDefault().post(eventUserChange);
    }
}
