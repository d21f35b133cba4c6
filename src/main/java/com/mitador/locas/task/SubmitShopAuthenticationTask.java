/*
 * Submits a shop relation request, first uploading any voucher image files and then posting the
 * resulting links with the user's details. The upload returns a map whose "biglinks" list is
 * written by hand into a JSON array string. That string is left empty when there are no files or
 * no links. The positional params are phone, code, name, m_uid, store_management_id and type. On
 * flag "0" the returned use_type is stored on the current user and 1000 is sent. Flags "1", "2"
 * and "4" map to 1001, 1002 and 1003; any other flag or any exception maps to 1004.
 */
package com.mitador.locas.task;

import android.os.Handler;

import com.mitador.locas.AppContext;
import com.mitador.locas.Http.HttpUtil;
import com.mitador.locas.R;
import com.mitador.locas.file.FileUpload;
import com.mitador.locas.utils.Info;

import java.io.File;
import java.net.URLEncoder;
import java.util.List;

import org.json.JSONObject;

public class SubmitShopAuthenticationTask extends BaseAsyncTask<String, Void, Void> {
    /**
     * May be null or empty, in which case no upload is made and voucher_imgs stays empty.
     */
    private List<File> listFile;

    public SubmitShopAuthenticationTask(Handler mHandler, List<File> listFile) {
        super(mHandler);
        this.listFile = listFile;
    }

    @Override
    protected Void doInBackground(String... params) {
//        uid m_uid store_management_id name phone type  voucher_imgs  code

        try {

            String voucher_imgs = "";
            if (listFile != null && listFile.size() > 0) {
                List<String> list = FileUpload.post("http://files.shopapp.example/fs/remote/upload", listFile).get("biglinks");

                if (list != null && list.size() > 0) {

                    // Opens the bracket before the first link and puts a comma before each later
                    // one; for example links a and b give ["a","b"].
                    for (int i = 0; i < list.size(); i++) {
                        if (i == 0) {
                            voucher_imgs += "[";
                        } else {
                            voucher_imgs += ",";
                        }
                        voucher_imgs += "\"" + list.get(i) + "\"";
                    }
                    voucher_imgs += "]";
                }

            }


            JSONObject paramJSON = Info.getParam();
            paramJSON.put("uid", AppContext.user.getUid());//个人uid
            paramJSON.put("phone", params[0]);//手机号
            paramJSON.put("code", params[1]);//验证码

            // Only the name is URL-encoded, as UTF-8; the other params go in as given.
            paramJSON.put("name", URLEncoder.encode(params[2], "UTF-8"));
            paramJSON.put("m_uid", params[3]);
            paramJSON.put("store_management_id", params[4]);
            paramJSON.put("type", params[5]);
            // Sent as a string value, not a nested JSON array, and as an empty string when nothing
            // was uploaded.
            paramJSON.put("voucher_imgs", voucher_imgs);

            HttpUtil httpUtil = new HttpUtil();

            String url = "http://api.shopapp.example:9000" + AppContext.resources().getString(R.string.url_app_save_relation);
            paramJSON = httpUtil.post(url, paramJSON);

            String flag = getFlag(paramJSON);

            if ("0".equals(flag)) {
                // use_type defaults to an empty string when absent, and that empty value is what
                // gets stored on the user.
                String use_type = paramJSON.optString("use_type", "");
                AppContext.user.setUse_type(use_type);
                mHandler.sendEmptyMessage(1000);
            } else if ("1".equals(flag)) {
                mHandler.sendEmptyMessage(1001);
            } else if ("2".equals(flag)) {
                mHandler.sendEmptyMessage(1002);
            } else if ("4".equals(flag)) {
                mHandler.sendEmptyMessage(1003);
            } else {
                mHandler.sendEmptyMessage(1004);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(1004);
        }
        return null;
    }
}
