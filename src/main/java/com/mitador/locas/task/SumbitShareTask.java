/*
 * Reports a completed share to the server using the ShareEntity given at construction and the
 * current user id. Type, platform, title, content and link are each URL-encoded with the platform
 * default charset, and comment is sent empty. Only a flag of "1" counts as success and sends 1002.
 * Every other flag and any exception fall through to the single 1003 at the end.
 */
package com.mitador.locas.task;

import android.os.Handler;

import com.dravoto.library.utils.L;
import com.mitador.locas.AppContext;
import com.mitador.locas.Http.HttpUtil;
import com.mitador.locas.R;
import com.mitador.locas.bean.ShareEntity;
import com.mitador.locas.utils.Info;

import java.net.URLEncoder;

import org.json.JSONObject;

public class SumbitShareTask extends BaseAsyncTask<String,Void,Void> {

    /**
     * A null share, or a null in any of its five encoded fields, throws inside the try and is
     * reported as 1003.
     */
    private ShareEntity share;

    public SumbitShareTask(Handler mHandler,ShareEntity share) {
        super(mHandler);
        this.share=share;
    }

    @Override
    protected Void doInBackground(String... params) {

        try{
            JSONObject paramJSON= Info.getParam();
            paramJSON.put("uid",AppContext.user.getUid());
            paramJSON.put("type", URLEncoder.encode(share.getType()));
            paramJSON.put("plat",URLEncoder.encode(share.getPlat()));
            paramJSON.put("title",URLEncoder.encode(share.getTitle()));
            paramJSON.put("content",URLEncoder.encode(share.getContent()));
            paramJSON.put("link",URLEncoder.encode(share.getLink()));
            paramJSON.put("comment","");

            L.e("param",paramJSON.toString());
            HttpUtil httpUtil=new HttpUtil();
            String url= "http://api.shopapp.example:9000"+ AppContext.resources().getString(R.string.url_app_share_succ);
            paramJSON=httpUtil.post(url,paramJSON);
            String flag=getFlag(paramJSON);

            L.e("SumbitShareTask","param="+paramJSON.toString());

            if ("1".equals(flag)){
                // 成功
                mHandler.sendEmptyMessage(1002);
                // Returning here keeps the failure message below from also being sent.
                return null;
            }
        }catch (Exception e){
            e.printStackTrace();

        }
        // 失败
        mHandler.sendEmptyMessage(1003);
        return null;
    }
}
