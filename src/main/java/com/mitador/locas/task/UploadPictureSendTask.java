/*
 * Publishes an article for the current user with image links, an m_uid and body text, then reports
 * the result to a Handler. The posting step runs only when links is a non-null, non-empty string;
 * otherwise doInBackground returns without sending any message. When it does post, the title is
 * empty. A success flag then sends 1000, any other flag sends 1001, and an exception sends 1005.
 */
package com.mitador.locas.task;

import android.os.Handler;

import com.dravoto.library.utils.L;
import com.mitador.locas.AppContext;
import com.mitador.locas.Http.HttpUtil;
import com.mitador.locas.R;
import com.mitador.locas.utils.Info;
import com.mitador.locas.utils.config.JsonConfig;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

public class UploadPictureSendTask extends BaseAsyncTask<Void,Void,Void> {

    private String TAG="UploadPictureSendTask";
    private List<File> fileList;
    private String muid;
    private String content;

    public UploadPictureSendTask(Handler mHandler, List<File> listFile, String muid, String content) {
        super(mHandler);
        this.fileList=listFile;
        this.muid=muid;
        this.content=content;
    }

    @Override
    protected Void doInBackground(Void... params) {

        // Returning early from this block sends nothing, so a caller waiting on the Handler gets
        // no callback in these cases.
        String links = null;
        try {
            L.e(TAG,"links="+links);
            if (links == null) {
                return null;
            }

            if ("".equals(links)) {
                return null;
            }
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }

        try{


            JSONObject paramJSON=Info.getParam();
            paramJSON.put("uid", AppContext.user.getUid());
            // The links string is sent as is under img_suffix.
            paramJSON.put("img_suffix",links);
            paramJSON.put("m_uid",muid);
            paramJSON.put("title","");
            paramJSON.put("content", content);

            HttpUtil httpUtil=new HttpUtil();

            String url= "http://api.shopapp.example:9000"+ AppContext.resources().getString(R.string.url_app_save_article);

            paramJSON=httpUtil.post(url,paramJSON);

            String flag=getFlag(paramJSON);

            L.e(TAG,"flag="+flag);

            if (JsonConfig.JSON_FLAG_SUCCESS.equals(flag)){
                mHandler.sendEmptyMessage(1000);
            }else{
                L.e("AddAtteTask", "add friend error");
                mHandler.sendEmptyMessage(1001);
            }


        }catch (Exception e){
            mHandler.sendEmptyMessage(1005);
            e.printStackTrace();
        }

        return null;
    }

}
