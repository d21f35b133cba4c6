/*
 * Fetches one page of the discovery feed and delivers it to the caller's handler as a list of
 * FindModle. doInBackground posts the current uid, an empty code and the page number from
 * params[0]. It returns the raw response text only for the success flag. onPostExecute re-parses
 * that text on the UI thread and maps its data array through analysisData. It then sends what 1000
 * with the whole list, or 1004 when the result is null or parsing throws.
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

/**
 * 发现主页获取每日内容的异步线程
 */
public class FindTask extends BaseAsyncTask<String, Void, String> {
    public FindTask(Handler mHandler) {
        super(mHandler);
    }

    @Override
    protected String doInBackground(String... params) {
        try {
            JSONObject param = Info.getParam();
            param.put("uid", AppContext.user.getUid());
            param.put("code", "");
            param.put("page", params[0]);
            HttpUtil http = new HttpUtil();
            param = http.post("http://server.example:9000"
                    + AppContext.resources().getString(R.string.url_app_publish_discovery_page), param);
            // A null response returns here before getFlag or toString is called on it.
            if (param == null)
                return null;// 无数据
            String flag = getFlag(param);
            L.e("nocontent11", "param=" + param.toString());
            if (JsonConfig.JSON_FLAG_SUCCESS.equals(flag)) {// 解析数据OK
                return param.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        if (result == null) // 解析失败
            mHandler.sendEmptyMessage(1004);
        else {
            try {
                JSONArray array = new JSONObject(result).getJSONArray("data");
                List<FindModle> finds = analysisData(array);
                Message msg = new Message();
                msg.what = 1000;
                // The full list is sent, and an empty data array still counts as success with an
                // empty list.
                msg.obj = finds;
                mHandler.sendMessage(msg);
            } catch (Exception e) {
                e.printStackTrace();
                mHandler.sendEmptyMessage(1004);
            }
        }
    }

    /**
     * 实现数据的封装
     */
    protected List<FindModle> analysisData(JSONArray array) throws Exception {
        // Builds one FindModle per data element. Any element that is not a JSON object makes
        // getJSONObject throw, which onPostExecute reports as 1004.
        List<FindModle> finds = new ArrayList<FindModle>(0);
        if ((array != null) & (array.length() > 0)) {
            int length = array.length();
            for (int i = 0; i < length; i++) {// 外层循环data数组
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
                // Unlike the details parse, opt_state has no default here and becomes the empty
                // string when absent, while use_type still defaults to "1".
                find.setOptState(json.optString("opt_state"));
                find.setArticleCount(json.optString("mall_article_count"));
                find.setUseType(json.optString("use_type","1"));
                find.setCommentCount(json.optString("comment_count"));
                // 图片地址的设置
                JSONArray article = json.optJSONArray("article_img_url");
                List<Image> images = new ArrayList<Image>();
                if (article != null && article.length() > 0) {// 内层循环article
                    for (int j = 0; j < article.length(); j++) {
                        JSONObject imag = article.getJSONObject(j);
                        // Each image keeps both img_path and small_path; missing keys give empty
                        // strings.
                        Image image = new Image(imag.optString("img_path"), imag.optString("small_path"));
                        images.add(image);
                    }
                }
                // The image list is set even when empty, so each entry carries a non-null list.
                find.setArticleImage(images);
                finds.add(find);
            }
            return finds;
        } else {// 返回空的list集合
            return finds;
        }
    }
}
