/*
 * Sends a registration request built from five positional strings: phone, code, type, reg_tag_id
 * and nickname. Unlike the other tasks here, it extends AsyncTask directly and holds its own
 * Handler field. Fixed terminal, connection, m_uid and mac values are added before the post to the
 * registration endpoint. A flag of exactly "0" sends 1004; any other flag or any exception sends
 * 1005.
 */
package com.mitador.locas.task;

import android.os.AsyncTask;
import android.os.Handler;

import com.dravoto.library.utils.L;
import com.mitador.locas.AppContext;
import com.mitador.locas.Http.HttpUtil;
import com.mitador.locas.R;
import com.mitador.locas.utils.Info;

import java.net.URLEncoder;

import org.json.JSONObject;

public class SubmitInfoAsyncTask extends AsyncTask<String, Void, Void> {

    protected Handler handler;

    public SubmitInfoAsyncTask(Handler handler) {
        this.handler = handler;
    }

    @Override
    protected Void doInBackground(String... params) {

        try {
            String url = params[0];

            JSONObject jsonObject = Info.getParam();
            jsonObject.put("phone", params[0]);
            jsonObject.put("code", params[1]);
            jsonObject.put("type", params[2]);
            jsonObject.put("reg_tag_id", params[3]);
            // The one-argument URLEncoder.encode uses the platform default charset, not an
            // explicit UTF-8.
            jsonObject.put("nickname", URLEncoder.encode(params[4]));
            jsonObject.put("terminal_type", "android");
            jsonObject.put("conn_flag", "0");
            jsonObject.put("m_uid", "");
            jsonObject.put("mac", "00:00:5e:00:53:01");

            HttpUtil httpUtil = new HttpUtil();

            // The request always goes to the registration endpoint built here from the resource
            // string.
            url = "http://api.shopapp.example:9000" + AppContext.resources().getString(R.string.url_app_reg);
            jsonObject = httpUtil.post(url, jsonObject);

            L.e("param", jsonObject.toString());
            // A response without a flag throws here and is reported as 1005.
            String flag = jsonObject.getString("flag");

            if ("0".equals(flag)) {
                L.e("param", "成功");
                handler.sendEmptyMessage(1004);
            } else {
                handler.sendEmptyMessage(1005);
            }


        } catch (Exception e) {
            e.printStackTrace();
            handler.sendEmptyMessage(1005);
        }

        return null;
    }

}
