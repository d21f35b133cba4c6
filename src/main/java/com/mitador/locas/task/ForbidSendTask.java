/*
 * Asks the server whether the current user may publish, and reports the answer to the handler
 * straight from the background thread. The success flag sends 1002, flag "4000" sends 1004 and an
 * exception sends 1003. Any other flag sends nothing, so the caller gets no reply in that case.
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
 * 使用者发博是否有权限的判断，用handler抛出结果的异步线程
 */
public class ForbidSendTask extends BaseAsyncTask<String, Void, Void> {

    public ForbidSendTask(Handler mHandler) {
        super(mHandler);
    }

    @Override
    protected Void doInBackground(String... params) {
        try {
            JSONObject param = Info.getParam();
            param.put("uid", AppContext.user.getUid());
            HttpUtil http = new HttpUtil();
            L.e("param", param.toString());
            param = http.post("http://server.example:9000" + AppContext.resources().getString(R.string.url_app_forbid_article), param);
            L.e("param", param.toString());
            String flag = getFlag(param);
            L.e("AppContext18882", "param=" + param.toString());
            if (JsonConfig.JSON_FLAG_SUCCESS.equals(flag))// 允许发布
                mHandler.sendEmptyMessage(1002);
            else if ("4000".equals(flag))// 权限不够
                mHandler.sendEmptyMessage(1004);
        } catch (Exception e) {
            // Every exception ends here as 1003, including a null response reaching toString.
            mHandler.sendEmptyMessage(1003);
            e.printStackTrace();
        }
        return null;
    }
}
