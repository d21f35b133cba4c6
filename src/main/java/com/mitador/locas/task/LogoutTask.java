/*
 * Posts a logout request off the main thread and ignores the reply. The body starts from
 * Info.getParam(), blanks m_uid and mac, sets terminal_type to android and adds the stored phone
 * value. Any exception is only printed and onPostExecute does nothing, so callers get no success
 * or failure signal.
 */
package com.mitador.locas.task;

import android.app.Activity;
import android.os.AsyncTask;

import com.mitador.locas.AppContext;
import com.mitador.locas.Http.HttpUtil;
import com.mitador.locas.R;
import com.mitador.locas.bean.database.AppConfig;
import com.mitador.locas.utils.Info;

import org.json.JSONObject;

public class LogoutTask extends AsyncTask<Void, Void, Void> {

    private Activity mContext;

    public LogoutTask(Activity context) {
        this.mContext = context;
    }

    @Override
    protected Void doInBackground(Void... params) {

        try {
            JSONObject param = Info.getParam();
            param.put("m_uid", "");
            param.put("mac", "");
            param.put("terminal_type", "android");
            param.put("phone", AppConfig.getAppConfig("phone"));
            HttpUtil http = new HttpUtil();
            // The JSON returned by post is discarded, so the task's outcome is not reported
            // anywhere.
            http.post(
                    "http://server.example:9000"
                            + AppContext.resources().getString(R.string.url_app_logout),
                    param);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
    }
}
