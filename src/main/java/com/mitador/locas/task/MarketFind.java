/*
 * Requests one page of discovery-channel posts for a mall and parses them into FindModle items.
 * doInBackground takes the mall's m_uid and the page number as its two string parameters and posts
 * them with the user's uid. On a success flag it passes the data array to analysisData. The
 * resulting list goes to the handler as message 1000. A non-success flag, a missing data array or
 * any exception ends in an empty 1002, and nothing is sent to a null handler.
 */
package com.mitador.locas.task;

import android.os.Handler;
import android.os.Message;

import com.dravoto.library.utils.L;
import com.mitador.locas.AppContext;
import com.mitador.locas.Http.HttpUtil;
import com.mitador.locas.R;
import com.mitador.locas.bean.FindModle;
import com.mitador.locas.bean.Image;
import com.mitador.locas.utils.Info;
import com.mitador.locas.utils.config.JsonConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MarketFind extends BaseAsyncTask<String, Void, Void> {

    public MarketFind(Handler mHandler) {
        super(mHandler);
    }

    @Override
    protected Void doInBackground(String... params) {

        try {
            JSONObject param = Info.getParam();
            param.put("m_uid", params[0]);
            param.put("uid", AppContext.user.getUid());
            param.put("code", "");
            // Both params[0] and params[1] must be given. Fewer arguments throw, and the run ends
            // in 1002.
            param.put("page", params[1]);
            HttpUtil http = new HttpUtil();
            param = http.post("http://server.example:9000"
                    + AppContext.resources().getString(R.string.url_app_publish_discovery_channel), param);
            String flag = getFlag(param);
            if (JsonConfig.JSON_FLAG_SUCCESS.equals(flag)) {
                List<FindModle> finds = analysisData(param.getJSONArray("data"));
                L.e("param", String.valueOf(finds.size()));
                if (mHandler != null) {
                    Message msg = Message.obtain();
                    msg.obj = finds;
                    msg.what = 1000;
                    mHandler.sendMessage(msg);
                    return null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mHandler != null) {
            mHandler.sendEmptyMessage(1002);
        }
        return null;
    }

    /**
     * Builds one FindModle per element of array, in order, and returns an empty list when the
     * array has no elements. The method is protected, so a subclass can parse a different item
     * layout while reusing the request code.
     */
    protected List<FindModle> analysisData(JSONArray array) throws Exception {

        List<FindModle> finds = new ArrayList<FindModle>(0);
        if (array != null & array.length() > 0) {
            for (int i = 0, length = array.length(); i < length; i++) {
                FindModle find = new FindModle();
                JSONObject json = array.getJSONObject(i);
                find.settId(json.optString("id"));
                find.setNickName(json.optString("nick_name"));
                find.setHeadImage(json.optString("head_img_url"));
                find.setMallName(json.optString("mall_manager_name"));
                find.setmUid(json.optString("m_uid"));
                find.setContent(json.optString("content"));
                find.setRecordTime(json.optString("record_time"));
                find.setUid(json.optString("uid"));
                find.setIsCollect(json.optString("if_collect"));
                find.setMine(json.optString("mine"));
                find.setCollectCount(json.optString("collect_count"));
                find.setImageCount(json.optString("img_count"));
                find.setOptState(json.optString("opt_state"));
                // use_type defaults to "1" when absent. Every other field falls back to
                // optString's empty string.
                find.setUseType(json.optString("use_type", "1"));
                find.setCommentCount(json.optString("comment_count"));

                JSONArray article = json.optJSONArray("article_img_url");
                // Each item is given its own image list, which stays empty when article_img_url is
                // missing or has no entries.
                List<Image> images = new ArrayList<Image>();
                if (article != null && article.length() > 0) {

                    for (int j = 0; j < article.length(); j++) {
                        JSONObject imag = article.getJSONObject(j);
                        // Each image object supplies img_path and small_path, and a missing key
                        // becomes an empty string.
                        Image image = new Image(imag.optString("img_path"), imag.optString("small_path"));
                        images.add(image);
                    }
                }
                find.setArticleImage(images);
                finds.add(find);

            }
            return finds;
        }
        return finds;

    }
}
