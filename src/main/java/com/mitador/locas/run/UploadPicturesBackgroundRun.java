/*
 * Uploads one image file, takes the first large link from the upload reply and sets it as the
 * user's background image on the server. On the success flag it posts an EventUserChange of type
 * CHANGE_BG with that URL and stores the URL in the user's UserInfo row. A non-success flag, a
 * failed request or a failed upload each post an EventUserChange of type 0 instead, so listeners
 * learn that the change did not happen.
 */
package com.mitador.locas.run;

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

public class UploadPicturesBackgroundRun implements Runnable {
    List<File> files = new ArrayList<File>();
    private List<String> links;
    /**
     * Holds the first "biglinks" entry and stays null when the upload returns no large link.
     */
    private String bigUrl;
    private String TAG = "MyDatumActivity";

    public UploadPicturesBackgroundRun(File _files) {
        files.add(_files);
    }


    @Override
    public void run() {
        try {
            Map<String, List<String>> map = FileUpload.post("http://upload-server.example/fs/remote/upload", files);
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
                // If bigUrl is null, org.json's put removes the img_url key, so the request is
                // sent without it.
                param.put("img_url", bigUrl);
                HttpUtil httpUtil = new HttpUtil();
                String str = AppContext.resources().getString(R.string.url_app_edit_head_img_background);
                str = "http://app-server.example:9000" + str;
                param = httpUtil.post(str, param);
                String flag = param.getString("flag");
                L.e("JSONObject25", "param=" + param.toString());

                if (JsonConfig.JSON_FLAG_SUCCESS.equals(flag)) {
                    L.e(TAG, "flag=" + flag);
                    EventBus.getDefault().post(new EventUserChange(EventUserChange.CHANGE_BG, bigUrl));
                    UserInfo userInfo = Database.getInstance().findAllByWhere(UserInfo.class, "uid='" + AppContext.user.getUid() + "'").get(0);
                    userInfo.setHead_img_background(bigUrl);
                    Database.getInstance().update(userInfo);
                } else {
                    L.e(TAG, "error");
                    sendBroadFailure();
                }
            } catch (Exception e) {
                e.printStackTrace();
                sendBroadFailure();
            }

        } catch (Exception e) {
            e.printStackTrace();
            sendBroadFailure();
        }

    }

    /**
     * Failure events use type 0 with the current bigUrl, which is still null if the upload gave no
     * large link.
     */
    private void sendBroadFailure() {
        EventUserChange eventUserChange = new EventUserChange(0, bigUrl);
        EventBus.getDefault().post(eventUserChange);
    }

}
