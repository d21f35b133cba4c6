/*
 * Fetches the current user's type and reports it to the handler, when one is set, as what 7000
 * with a String. useType stays empty after an exception or a non-success flag. On success it holds
 * the server's type, or "1" when that field is absent.
 */
package com.mitador.locas.task;

import android.os.Handler;
import android.os.Message;

import com.mitador.locas.AppContext;
import com.mitador.locas.Http.HttpUtil;
import com.mitador.locas.R;
import com.mitador.locas.utils.Info;
import com.mitador.locas.utils.config.JsonConfig;

import org.json.JSONObject;

/**
 * 使用者登录后获取type类型，默认是1
 */
public class GetUseTypeTask extends BaseAsyncTask<Void, Void, Void> {

    /**
     * An empty value in the message means the request failed or threw.
     */
    String useType = "";

    public GetUseTypeTask(Handler mHandler) {
        super(mHandler);
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            JSONObject param = Info.getParam();
            param.put("uid", AppContext.user.getUid());
            HttpUtil http = new HttpUtil();
            param = http.post("http://server.example:9000" + AppContext.resources().getString(R.string.url_app_locas_user_type), param);
            String flag = getFlag(param);
            if (JsonConfig.JSON_FLAG_SUCCESS.equals(flag))// 获取成功
                useType = param.optString("type", "1");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The null check lets the task run without a handler, in which case the result is dropped.
        if (mHandler != null) {
            Message msg = Message.obtain();
            msg.what = 7000;
            msg.obj = useType;
            mHandler.sendMessage(msg);

        }
        return null;
    }
}
