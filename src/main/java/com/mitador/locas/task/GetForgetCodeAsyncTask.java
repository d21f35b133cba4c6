/*
 * Requests a verification code for password recovery and reports the server's flag through the
 * handler from the background thread. The phone number from params[0] is sent with type "2". Flags
 * "0", "1" and "2" map to messages 1000, 1001 and 1002.
 */
package com.mitador.locas.task;

import android.os.Handler;

import com.mitador.locas.AppContext;
import com.mitador.locas.Http.HttpUtil;
import com.mitador.locas.R;
import com.mitador.locas.utils.Info;

import org.json.JSONObject;

/**
 * 找回密码时获取验证码的异步接口，结果用handler返回
 */

public class GetForgetCodeAsyncTask extends BaseAsyncTask<String, Void, Void> {

    public GetForgetCodeAsyncTask(Handler mHandler) {
        super(mHandler);
    }

    @Override
    protected Void doInBackground(String... params) {
        try {
            JSONObject param = Info.getParam();
            param.put("phone", params[0]);
            param.put("type", "2");
            HttpUtil http = new HttpUtil();
            param = http.post("http://server.example:9000" + AppContext.resources().getString(R.string.url_app_mod_code), param);
            String flag = param.getString("flag");
            if ("0".equals(flag))
                mHandler.sendEmptyMessage(1000);
            else if ("1".equals(flag))
                mHandler.sendEmptyMessage(1001);
            else if ("2".equals(flag))
                mHandler.sendEmptyMessage(1002);
        } catch (Exception e) {
            // An exception reuses 1001, the same message as flag "1", so the two cannot be told
            // apart; any unlisted flag sends nothing.
            mHandler.sendEmptyMessage(1001);
            e.printStackTrace();
        }
        return null;
    }
}
