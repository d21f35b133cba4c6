/*
 * Uploads one image file to the file server and passes the first large link from the reply to a
 * new FileUploadTask for the next step; failures are only printed.
 */
package com.mitador.locas.run;

import com.dravoto.library.utils.L;
import com.mitador.locas.file.FileUpload;
import com.mitador.locas.task.FileUploadTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UploadPicturesRun implements Runnable {
    List<File> files = new ArrayList<File>();
    private List<String> links;
    private String bigUrl;
    private String TAG = "com.mitador.locas.run.uploadpicturesrun";

    public UploadPicturesRun(File _files) {
        files.add(_files);
    }

    @Override
    public void run() {
        try {
            Map<String, List<String>> map = FileUpload.post("http://upload-server.example/fs/remote/upload", files);
            L.e("JSONObject25", "map=" + map);
            List<String> biglist = map.get("biglinks");
            List<String> smalllist = map.get("smalllinks");
            if (biglist != null && biglist.size() > 0) {
                bigUrl = biglist.get(0);
            }
            // bigUrl is still null here when the reply has no "biglinks" entries, and the task is
            // started with that null.
            new FileUploadTask().execute(bigUrl);
        } catch (Exception e1) {
            e1.printStackTrace();
        }

    }
}
