/*
 * Posts the signed-in user's uid together with the store id from the first parameter to
 * url_app_collect_store. A success flag sends 1021; any other flag or any exception sends 1022.
 */
package com.mitador.locas.task;

import android.os.Handler;

import com.dravoto.library.utils.L;
import com.mitador.locas.AppContext;
import com.mitador.locas.Http.HttpUtil;
import com.mitador.locas.R;
import com.mitador.locas.utils.Info;
import com.mitador.locas.utils.config.JsonConfig;

import org.json.JSONObject;

/**
 * 取消收藏店铺
 */
public class CancleFavorTask extends BaseAsyncTask<String, Void, Void> {

    public CancleFavorTask(Handler mHandler) {
        super(mHandler);
    }

    @Override
    protected Void doInBackground(String... params) {// store_id
        try {
            JSONObject paramsObj = Info.getParam();
            paramsObj.put("uid", AppContext.user.getUid());// 用户id
            paramsObj.put("store_id", params[0]);

            HttpUtil http = new HttpUtil();
            paramsObj = http.post("http://app-server.example:9000"
                    + AppContext.resources().getString(
                            R.string.url_app_collect_store), paramsObj);
            String result = getFlag(paramsObj);
            L.e("Constant" + "55", "param=" + paramsObj.toString());
            if (JsonConfig.JSON_FLAG_SUCCESS.equals(result)) {// 获取成功
                // Both sends are guarded, so a task built with a null handler still makes the
                // request and the reply is only logged.
                if(mHandler != null)
                {
                    mHandler.sendEmptyMessage(1021);
                }
                // Returning after success keeps 1022 from also being sent.
                return null;
            }
        } catch (Exception e) {
            // 获取异常
            e.printStackTrace();
        }
        if(mHandler != null)
        {
            mHandler.sendEmptyMessage(1022);
        }
        return null;
    }
}
