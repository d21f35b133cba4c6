/*
 * Thread that publishes a post with images. It uploads the files, pairs each big image link with
 * its small one, then posts the article with the encoded content, market uid, store id and
 * photo-wall flag. The outcome is posted once on the default EventBus as an EventSendFind. That
 * event carries the first returned FindModle on success, or a FindModle with id "-1" on any
 * failure, so subscribers can tell the two apart by that id.
 */
package com.mitador.locas.run;

import com.dravoto.library.utils.L;
import com.mitador.locas.AppContext;
import com.mitador.locas.Http.HttpUtil;
import com.mitador.locas.R;
import com.mitador.locas.bean.FindModle;
import com.mitador.locas.bean.Image;
import com.mitador.locas.eventbus.EventSendFind;
import com.mitador.locas.file.FileUpload;
import com.mitador.locas.utils.Info;
import com.mitador.locas.utils.config.Constant;
import com.mitador.locas.utils.config.JsonConfig;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class SendRun extends Thread {
    public static final String TAGLoc = "com.mitador.locas.SendRun.loc";
    /**
     * Hold the post data given to the constructor; content is encoded only when sent.
     */
    private String muid, store_id, content,is_sync_photo_wall;
    private List<File> listFile;

    public SendRun(List<File> listFile, String muid, String content, boolean isFind, String store_id, String is_sync_photo_wall) {
        this.listFile = listFile;
        this.muid = muid;
        this.content = content;
        this.store_id = store_id;
        this.is_sync_photo_wall = is_sync_photo_wall;
    }

    public SendRun(List<File> listFile, String muid, String content, String store_id, String is_sync_photo_wall) {
        this(listFile, muid, content, false, store_id, is_sync_photo_wall);
    }

    @Override
    public void run() {
        try {
            // The upload result holds big and small image links under "biglinks" and "smalllinks";
            // if either list is missing or empty, the send ends as failed before the article
            // request.
            Map<String, List<String>> map = FileUpload.post(Constant.UPFILE, listFile);
            List<String> links = map.get("biglinks");
            List<String> links2 = map.get("smalllinks");

            JSONArray array1 = new JSONArray();

            if (links != null && links.size() > 0) {
                if (links2 != null && links2.size() > 0) {
                    // Pairs the lists by index over the big list, so two big and two small links
                    // give two objects with small_img and big_img. A shorter small list throws and
                    // ends in the failure event.
                    for (int i = 0; i < links.size(); i++) {
                        JSONObject json = new JSONObject();
                        json.put("small_img", links2.get(i));
                        json.put("big_img", links.get(i));
                        array1.put(json);
                    }
                } else {
                    sendFailed();
                    return;
                }
            } else {
                sendFailed();
                return;
            }

            JSONObject param2 = Info.getParam();
            param2.put("uid", AppContext.user.getUid());
            param2.put("img_url", array1);
            param2.put("m_uid", muid);
            param2.put("title", "");
            // Content is URL-encoded as UTF-8 before it goes into the JSON body, so a space
            // becomes "+".
            param2.put("content", URLEncoder.encode(content, "UTF-8"));
            param2.put("store_id", store_id);
            param2.put("is_sync_photo_wall", is_sync_photo_wall);
            HttpUtil http = new HttpUtil();
            param2 = http.post("http://api.example:9000" + AppContext.resources().getString(R.string.url_app_save_article), param2);
            String flag = param2.getString("flag");
            L.e("AppContext", "param=" + param2.toString());
            if (JsonConfig.JSON_FLAG_SUCCESS.equals(flag)) {
                param2 = new JSONObject(param2.toString());
                JSONArray array = param2.getJSONArray("data");
                List<FindModle> listData = analysisData(array);
                // An empty data array falls through to the failure event below, as does a
                // non-success flag.
                if (listData.size() > 0) {
                    EventBus.getDefault().post(new EventSendFind(listData.get(0)));
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached on an exception or an unsuccessful response; the early returns above stop
        // success and upload failure from posting a second event.
        FindModle findModle = new FindModle();
        findModle.settId("-1");
        EventBus.getDefault().post(new EventSendFind(findModle));
    }

    /**
     * Turns each article entry into a FindModle with optString, so missing fields become empty
     * strings and only use_type gets a default, "1". Images come from article_img_url, each built
     * from img_path and then small_path.
     */
    protected List<FindModle> analysisData(JSONArray array) throws Exception {
        List<FindModle> list = new ArrayList<FindModle>(0);
        if (array != null & array.length() > 0) {
            int length = array.length();
            for (int i = 0; i < length; i++) {
                FindModle findModle = new FindModle();
                JSONObject json = array.getJSONObject(i);

                findModle.settId(json.optString("id"));
                findModle.setNickName(json.optString("nick_name"));
                findModle.setHeadImage(json.optString("head_img_url"));
                findModle.setMallName(json.optString("mall_manager_name"));
                findModle.setmUid(json.optString("m_uid"));
                findModle.setContent(json.optString("content"));
                findModle.setRecordTime(json.optString("record_time"));
                findModle.setUid(json.optString("uid"));
                findModle.setIsCollect(json.optString("if_collect"));
                findModle.setMine(json.optString("mine"));
                findModle.setCollectCount(json.optString("collect_count"));
                findModle.setImageCount(json.optString("img_count"));
                findModle.setOptState(json.optString("opt_state"));
                findModle.setArticleCount(json.optString("mall_article_count"));
                findModle.setUseType(json.optString("use_type", "1"));
                findModle.setCommentCount(json.optString("comment_count"));
                JSONArray article = json.optJSONArray("article_img_url");
                List<Image> images = new ArrayList<Image>();
                if (article != null && article.length() > 0) {
                    for (int j = 0; j < article.length(); j++) {
                        JSONObject imag = article.getJSONObject(j);
                        Image image = new Image(imag.optString("img_path"), imag.optString("small_path"));
                        images.add(image);
                    }
                }
                findModle.setArticleImage(images);

                list.add(findModle);
            }
            return list;
        } else {
            return list;
        }
    }

    /**
     * Posts the same "-1" failure event as the end of run.
     */
    protected void sendFailed() {
        FindModle findModle = new FindModle();
        findModle.settId("-1");
        EventBus.getDefault().post(new EventSendFind(findModle));
    }
}
