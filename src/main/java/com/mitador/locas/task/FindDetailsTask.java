/*
 * Fetches one discovery article's details and hands the first parsed entry to the caller's
 * handler. doInBackground posts the article id, the current uid and the given m_uid. It returns
 * the raw response text only when the flag is the success value, and null otherwise. onPostExecute
 * runs on the UI thread, re-parses that text and turns its data array into FindDetails objects
 * through analysisData. It sends what 1000 with the first object, or 1001 when the result is null
 * or parsing fails.
 */
package com.mitador.locas.task;

import android.os.Handler;
import android.os.Message;

import com.dravoto.library.utils.L;
import com.mitador.locas.AppContext;
import com.mitador.locas.Http.HttpUtil;
import com.mitador.locas.R;
import com.mitador.locas.bean.FindDetails;
import com.mitador.locas.utils.Info;
import com.mitador.locas.utils.config.JsonConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 发现详情数据的获取
 */
public class FindDetailsTask extends BaseAsyncTask<String, Void, String> {

    public FindDetailsTask(Handler mHandler) {
        super(mHandler);
    }

    @Override
    protected String doInBackground(String... params) {
        try {
            JSONObject param = Info.getParam();
            // params[0] is the article id and params[1] the m_uid; a call with fewer than two
            // params throws and ends in a null result.
            param.put("article_id", params[0]);
            param.put("uid", AppContext.user.getUid());
            param.put("m_uid", params[1]);
            HttpUtil http = new HttpUtil();
            param = http.post("http://server.example:9000" + AppContext.resources().getString(R.string.url_app_publish_discovery_detail), param);
            String flag = getFlag(param);
            L.e("FindDetailsTask", "param=" + param.toString());
            if (JsonConfig.JSON_FLAG_SUCCESS.equals(flag))//解析数据OK
                return param.toString();
            else L.e("FindDetailsTask", "FindDetailsTask ERROR");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null signals any failure: both a non-success flag and an exception reach here.
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        if (result == null)//解析失败
            mHandler.sendEmptyMessage(1001);
        else {
            try {
                JSONArray array = new JSONObject(result).getJSONArray("data");
                List<FindDetails> findDetails = analysisData(array);
                Message msg = new Message();
                msg.what = 1000;
                // An empty data array gives an empty list, so get(0) throws and the catch sends
                // 1001 instead of an empty success.
                msg.obj = findDetails.get(0);
                mHandler.sendMessage(msg);
            } catch (Exception e) {
                e.printStackTrace();
                mHandler.sendEmptyMessage(1001);
            }
        }

    }

    /**
     * Maps each data element to a FindDetails with its article images and collectors, and returns
     * an empty list for an empty array. It throws when collect_data is missing or malformed, and
     * onPostExecute turns that into 1001.
     */
    protected List<FindDetails> analysisData(JSONArray array) throws Exception {
        List<FindDetails> finds = new ArrayList<FindDetails>(0);
        if (array != null & array.length() > 0) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject json = array.getJSONObject(i);
                FindDetails find = new FindDetails();
                find.setId(json.optString("id"));
                find.setNickName(json.optString("nick_name"));
                find.setHeadUrl(json.optString("head_img_url"));
                find.setMallName(json.optString("mall_manager_name"));
                find.setRecTime(json.optString("record_time"));
                find.setContent(json.optString("content"));
                find.setMuid(json.optString("m_uid"));
                find.setUid(json.optString("uid"));
                find.setCollect_count(json.optString("collect_count"));
                find.setIsCollect(json.optString("if_collect"));
                find.setArticleCount(json.optString("mall_article_count"));
                // opt_state falls back to "0" and use_type to "1" when absent; the other text
                // fields fall back to the empty string that optString returns.
                find.setOptState(json.optString("opt_state","0"));
                find.setUseType(json.optString("use_type","1"));
                find.setMine(json.optString("mine"));
                // 图片地址的设置
                JSONArray arrayArt = json.optJSONArray("article_img_url");
                List<FindDetails.Article> articles = new ArrayList<FindDetails.Article>(0);
                if (arrayArt != null && arrayArt.length() > 0) {
                    for (int j = 0; j < arrayArt.length(); j++) {
                        JSONObject art = arrayArt.getJSONObject(j);
                        // Article is an inner class, so each instance is created through its
                        // owning FindDetails.
                        FindDetails.Article article = find.new Article();
                        article.setImage(art.optString("img_path"));
                        article.setSort(art.optString("sort"));
                        articles.add(article);
                    }
                }
                find.setArticles(articles);
                // 收藏者头像的设置
                JSONArray arrayArtOld = json.getJSONArray("collect_data");
                List<FindDetails.Comments> comments = new ArrayList<FindDetails.Comments>(0);
                if (arrayArtOld != null & arrayArtOld.length() > 0) {
                    for (int j = 0; j < arrayArtOld.length(); j++) {
                        JSONObject art = arrayArtOld.getJSONObject(j);
                        FindDetails.Comments comment = find.new Comments();
                        comment.setHead_img_url(art.getString("head_img_url"));
                        comment.setUid(art.getString("uid"));
                        comments.add(comment);
                    }
                }
                find.setComments(comments);
                finds.add(find);
            }
            return finds;
        } else return finds;
    }
}
