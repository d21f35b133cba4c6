/*
 * Posts a reply comment on an article for the current user and reports the result to a Handler.
 * The positional params are m_uid, article_id, pid and the comment text, with the text URL-encoded
 * as UTF-8. A success flag sends 5000 and any other flag sends 5001. Any exception, including a
 * response without a flag, sends 5003.
 */
package com.mitador.locas.task;

import android.os.Handler;

import com.dravoto.library.utils.L;
import com.mitador.locas.AppContext;
import com.mitador.locas.Http.HttpUtil;
import com.mitador.locas.R;
import com.mitador.locas.utils.Info;
import com.mitador.locas.utils.config.JsonConfig;

import java.net.URLEncoder;

import org.json.JSONObject;

public class SubmitCommentTask extends BaseAsyncTask<String,Void,Void> {



    public SubmitCommentTask(Handler mHandler) {
        super(mHandler);
    }

    @Override
    protected Void doInBackground(String... params) {

        try {
            JSONObject paramJSON = Info.getParam();
            paramJSON.put("uid", AppContext.user.getUid());
            paramJSON.put("m_uid", params[0]);
            paramJSON.put("article_id", params[1]);
            paramJSON.put("pid", params[2]);
            paramJSON.put("content", URLEncoder.encode(params[3], "UTF-8"));


            HttpUtil httpUtil = new HttpUtil();

            String url = "http://api.shopapp.example:9000" + AppContext.resources().getString(R.string.url_app_save_article_comment);
            paramJSON = httpUtil.post(url, paramJSON);

            // getString throws on a missing flag, so that case reaches the catch and sends 5003
            // rather than 5001.
            String flag = paramJSON.getString("flag");


            L.e("SubmitCommentTask222", "param=" + paramJSON.toString());

            if (JsonConfig.JSON_FLAG_SUCCESS.equals(flag)) {
                mHandler.sendEmptyMessage(5000);
            } else {
                mHandler.sendEmptyMessage(5001);
            }

        } catch (Exception e) {
            mHandler.sendEmptyMessage(5003);
            e.printStackTrace();
        }

        return null;
    }
}
