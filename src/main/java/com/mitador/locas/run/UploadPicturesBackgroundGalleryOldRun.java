/*
 * Sets the user's background to an image URL that is already uploaded. The URL is posted with the
 * current uid to the edit-background path. On the success flag, an EventUserChange of type
 * CHANGE_BG is posted and the URL is written into the user's UserInfo row. Any other flag is only
 * logged, and exceptions are printed.
 */
package com.mitador.locas.run;

import com.dravoto.library.utils.L;
import com.mitador.locas.AppContext;
import com.mitador.locas.Http.HttpUtil;
import com.mitador.locas.R;
import com.mitador.locas.bean.database.UserInfo;
import com.mitador.locas.eventbus.EventUserChange;
import com.mitador.locas.utils.Database;
import com.mitador.locas.utils.Info;
import com.mitador.locas.utils.config.JsonConfig;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

public class UploadPicturesBackgroundGalleryOldRun implements Runnable {
    private String TAG = "MyDatumActivity";
    protected String imageUrl;

    public UploadPicturesBackgroundGalleryOldRun(String imageUrl) {
        this.imageUrl = imageUrl;
    }


    @Override
    public void run() {
        try {
            JSONObject param = Info.getParam();
            param.put("m_uid", "0");
            param.put("uid", AppContext.user.getUid());
            param.put("img_url", imageUrl);


            HttpUtil httpUtil = new HttpUtil();
            String str = AppContext.resources().getString(R.string.url_app_edit_head_img_background);
            str = "http://app-server.example:9000" + str;
            String flag = httpUtil.post(str, param).getString("flag");

            if (JsonConfig.JSON_FLAG_SUCCESS.equals(flag)) {
                L.e(TAG, "flag=" + flag);
                EventBus.getDefault().post(new EventUserChange(EventUserChange.CHANGE_BG, imageUrl));
                // The row is found by the current uid; because the event is posted first,
                // listeners see the change even if this database step throws.
                UserInfo userInfo = Database.getInstance().findAllByWhere(UserInfo.class, "uid='" + AppContext.user.getUid() + "'").get(0);
                userInfo.setHead_img_background(imageUrl);
                Database.getInstance().update(userInfo);
            } else {
                L.e(TAG, "error");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
