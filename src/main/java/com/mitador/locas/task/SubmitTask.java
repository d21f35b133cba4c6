/*
 * Updates the current user's tag by posting the tag_id from params[0], with m_uid fixed at "0".
 * Unlike most tasks here, success is a flag of "2", which sends 2000. Any other flag sends 2001.
 * An exception, including a response with no flag, sends 2002.
 */
package com.mitador.locas.task;

import android.os.Handler;
import android.util.Log;

import com.dravoto.library.utils.L;
import com.mitador.locas.AppContext;
import com.mitador.locas.Http.HttpUtil;
import com.mitador.locas.R;
import com.mitador.locas.utils.Info;

import org.json.JSONObject;

public class SubmitTask extends BaseAsyncTask<String,Void,Void> {

    private String TAG="SubmitTask";
    public SubmitTask(Handler mHandler) {
        super(mHandler);
    }

    @Override
    protected Void doInBackground(String... params) {

        try{
            JSONObject jsonObject=Info.getParam();
            jsonObject.put("uid", AppContext.user.getUid());
            jsonObject.put("tag_id",params[0]);
            jsonObject.put("m_uid","0");

            HttpUtil httpUtil=new HttpUtil();

            String url="http://api.shopapp.example:9000"+ AppContext.resources().getString(R.string.url_app_edit_tag);

            L.e(TAG,"param="+jsonObject.toString());
            jsonObject=httpUtil.post(url,jsonObject);

            // getString throws when flag is absent, so that case ends in 2002 rather than 2001.
            String flag=jsonObject.getString("flag");

            Log.i(TAG,"flag="+flag);

            if ("2".equals(flag)){
                mHandler.sendEmptyMessage(2000);
            }else{
                mHandler.sendEmptyMessage(2001);
            }

        }catch (Exception e){
            e.printStackTrace();
            mHandler.sendEmptyMessage(2002);
        }

        return null;
    }

}
