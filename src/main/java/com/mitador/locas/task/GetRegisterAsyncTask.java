/*
 * Checks whether a phone number is already registered and, if it is not, asks the server to send a
 * verification code. Flag "1" from the first request sends 1000 and stops there. Otherwise the
 * same parameters go to the send-code endpoint, whose flags "0", "1", "2", "3" and "-1" map to
 * 1001 through 1005. An exception sends 1005, and an unlisted send-code flag sends nothing.
 */
package com.mitador.locas.task;

import android.os.Handler;

import com.mitador.locas.AppContext;
import com.mitador.locas.Http.HttpUtil;
import com.mitador.locas.R;
import com.mitador.locas.utils.Info;

import org.json.JSONObject;

/**
 * 获取短信验证接口，结果用handler返回 1000 已注册 1005 请求异常
 */
public class GetRegisterAsyncTask extends BaseAsyncTask<String, Void, Void> {

    public GetRegisterAsyncTask(Handler mHandler) {
        super(mHandler);
    }

    @Override
    protected Void doInBackground(String... params) {
        try {
            JSONObject param = Info.getParam();
            param.put("phone", params[0]);
            HttpUtil http = new HttpUtil();
            // The response goes into a new variable so that param stays intact for the second
            // request.
            JSONObject result = http.post("http://server.example:9000" + AppContext.resources().getString(R.string.url_is_engaged), param);
            String flag = result.getString("flag");
            if ("1".equals(flag))
                mHandler.sendEmptyMessage(1000);
            else {
                // 发送验证码时仍用原来的请求参数
                result = http.post("http://server.example:9000" + AppContext.resources().getString(R.string.url_send_code), param);
                flag = result.getString("flag");
                if ("0".equals(flag))// 发送成功
                    mHandler.sendEmptyMessage(1001);
                else if ("1".equals(flag))// 发送三次，1小时不能发送
                    mHandler.sendEmptyMessage(1002);
                else if ("2".equals(flag))// 当次发送过频繁
                    mHandler.sendEmptyMessage(1003);
                else if ("3".equals(flag))// 验证码超时
                    mHandler.sendEmptyMessage(1004);
                else if ("-1".equals(flag))
                    mHandler.sendEmptyMessage(1005);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(1005);
        }
        return null;
    }

}
