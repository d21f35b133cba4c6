/*
 * Uploads one image file to the file server and sends the resulting links to the edit-background
 * path as a gallery array. The upload reply is a map of link lists, and entries of "biglinks" and
 * "smalllinks" at the same index are paired into one object with big_img and small_img. The
 * server's flag is only logged: no event or database change follows, and any exception is printed.
 */
package com.mitador.locas.run;

import com.dravoto.library.utils.L;
import com.mitador.locas.AppContext;
import com.mitador.locas.Http.HttpUtil;
import com.mitador.locas.R;
import com.mitador.locas.file.FileUpload;
import com.mitador.locas.utils.Info;
import com.mitador.locas.utils.config.JsonConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class UploadPicturesBackgroundGalleryRun implements Runnable {
    List<File> files = new ArrayList<File>();
    private List<String> links;
    private String TAG = "MyDatumActivity";

    /**
     * The single file is wrapped in the list that FileUpload.post takes.
     */
    public UploadPicturesBackgroundGalleryRun(File _files) {
        files.add(_files);
    }


    @Override
    public void run() {

        try {
            Map<String, List<String>> map = FileUpload.post("http://upload-server.example/fs/remote/upload", files);
            List<String> biglist = map.get("biglinks");
            List<String> smalllist = map.get("smalllinks");
            JSONArray array = new JSONArray();
            // The loop count comes from smalllist, so biglist must have at least as many entries;
            // for example, two small and two big links give an array of two objects.
            for (int i = 0; i < smalllist.size(); i++) {
                JSONObject gallery = new JSONObject();
                gallery.put("big_img", biglist.get(i));
                gallery.put("small_img", smalllist.get(i));
                array.put(gallery);
            }
            // Errors from building or sending the request are caught and printed here, so the
            // outer catch only sees upload and pairing errors.
            try {
                JSONObject param = Info.getParam();
                param.put("m_uid", "0");
                param.put("uid", AppContext.user.getUid());
                param.put("img_url", array);


                HttpUtil httpUtil = new HttpUtil();
                String str = AppContext.resources().getString(R.string.url_app_edit_head_img_background);
                str = "http://app-server.example:9000" + str;
                String flag = httpUtil.post(str, param).getString("flag");

                if (JsonConfig.JSON_FLAG_SUCCESS.equals(flag)) {
                    L.e(TAG, "flag=" + flag);
                } else {
                    L.e(TAG, "error");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        } catch (Exception e1) {
            e1.printStackTrace();
        }

    }
}
