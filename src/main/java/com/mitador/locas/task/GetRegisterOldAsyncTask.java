/*
 * Checks whether a phone number is registered and, if so, passes the account's stored profile to
 * the handler for automatic login. Flag "1" sends 1006 with a WifiLogin built from code, sex,
 * nickname and head_img_url, each defaulting to the empty string. Any other flag sends 1007, and
 * an exception sends 1005.
 */
package com.mitador.locas.task;

import android.os.Handler;
import android.os.Message;

import com.mitador.locas.AppContext;
import com.mitador.locas.Http.HttpUtil;
import com.mitador.locas.R;
import com.mitador.locas.bean.WifiLogin;
import com.mitador.locas.utils.Info;

import org.json.JSONObject;

/**
 * 查询手机号是否已注册 1005请求异常 1006自动登录成功 1007有账号自动登录失败
 */
public class GetRegisterOldAsyncTask extends BaseAsyncTask<String, Void, Void> {

    public GetRegisterOldAsyncTask(Handler mHandler) {
        super(mHandler);
    }

    @Override
    protected Void doInBackground(String... params) {
        try {
            JSONObject param = Info.getParam();
            param.put("phone", params[0]);
            HttpUtil http = new HttpUtil();
            param = http.post("http://server.example:9000" + AppContext.resources().getString(R.string.url_is_engaged), param);
            String flag = param.getString("flag");
            // Unlike the flag, the profile fields are read with optString, so a partial response
            // still produces 1006.
            if ("1".equals(flag)) {
                WifiLogin wifiLogin = new WifiLogin();
                wifiLogin.setCode(param.optString("code", ""));
                wifiLogin.setSex(param.optString("sex", ""));
                wifiLogin.setNickName(param.optString("nickname", ""));
                wifiLogin.setUrl(param.optString("head_img_url", ""));
                // The message is built and sent on the background thread; the handler's looper
                // delivers it.
                Message message = new Message();
                message.what = 1006;
                message.obj = wifiLogin;
                mHandler.sendMessage(message);
            } else {
                // 有账号自动登录失败
                mHandler.sendEmptyMessage(1007);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(1005);
        }
        return null;
    }

}
