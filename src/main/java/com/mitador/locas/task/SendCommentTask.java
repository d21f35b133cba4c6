/*
 * Submits a scored comment for the current user and reports the outcome to a Handler.
 * doInBackground takes four positional strings: pid in params[0], score in params[1], comment text
 * in params[2] and m_uid in params[3]. A success flag sends 1000; any other flag, or any exception
 * including a params array shorter than four, sends 1001.
 */
package com.mitador.locas.task;

import android.os.Handler;

import com.mitador.locas.AppContext;
import com.mitador.locas.Http.HttpUtil;
import com.mitador.locas.R;
import com.mitador.locas.utils.Info;
import com.mitador.locas.utils.config.JsonConfig;

import java.net.URLEncoder;

import org.json.JSONObject;

public class SendCommentTask extends BaseAsyncTask<String,Void,Void> {



    public SendCommentTask(Handler mHandler) {
        super(mHandler);
    }

    @Override
    protected Void doInBackground(String... params) {

        try {

            JSONObject paramJSON=Info.getParam();
            paramJSON.put("uid", AppContext.user.getUid());
            paramJSON.put("m_uid", params[3]);
            paramJSON.put("pid", params[0]);
            paramJSON.put("score", params[1]);
            // The comment text is URL-encoded as UTF-8 before it goes into the JSON body.
            paramJSON.put("content", URLEncoder.encode(params[2],"UTF-8"));

            HttpUtil httpUtil=new HttpUtil();

            String url="http://api.shopapp.example:9000"+AppContext.resources().getString(R.string.url_app_publish_save_mall_comment);

            paramJSON=httpUtil.post(url,paramJSON);

            String flag=getFlag(paramJSON);

            if (JsonConfig.JSON_FLAG_SUCCESS.equals(flag)){
                mHandler.sendEmptyMessage(1000);
            }else{
                mHandler.sendEmptyMessage(1001);
            }



        }catch (Exception e){
            e.printStackTrace();
            mHandler.sendEmptyMessage(1001);
        }

        return null;
    }
}
