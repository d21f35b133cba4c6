/*
 * Syncs the locally stored tag list with the server using a code kept under "tag_code" in
 * AppConfig. The stored code is sent to the policy-tag path. When the nested data object in the
 * reply carries the success flag, the returned code is saved and every Tag row in the database is
 * replaced by the tags in the reply. Other flags are only logged, and any exception, such as a
 * missing key, is printed and ends the run.
 */
package com.mitador.locas.run;

import com.dravoto.library.utils.L;
import com.mitador.locas.AppContext;
import com.mitador.locas.Http.HttpUtil;
import com.mitador.locas.R;
import com.mitador.locas.bean.database.AppConfig;
import com.mitador.locas.bean.database.Tag;
import com.mitador.locas.utils.Database;
import com.mitador.locas.utils.Info;
import com.mitador.locas.utils.config.JsonConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TagRun extends Thread{
    @Override
    public void run() {
        try {
            String code = AppConfig.getAppConfig("tag_code");
            L.e("code", code);
            JSONObject param = Info.getParam();
            param.put("code", code);
            HttpUtil httpUtil = new HttpUtil();
            String str = AppContext.resources().getString(R.string.url_req_policy_tag);
            str = "http://app-server.example:9000" + str;
            // The flag, the new code and the tag array are all read from the "data" object inside
            // the reply, not from its top level as the other runs here do.
            param = httpUtil.post(str, param).getJSONObject("data");

            String flag = param.getString("flag");
            L.e("flag", param.toString());
            if (JsonConfig.JSON_FLAG_SUCCESS.equals(flag)) {
                AppConfig.setAppConfig("tag_code", param.getString("code"));
                JSONArray array = param.getJSONArray("data");
                List<Tag> list = new ArrayList<Tag>(0);
                // Each array element must be an object with id, name, sort, type and img_url keys;
                // img_url is stored as the tag's url.
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = (JSONObject) array.get(i);
                    Tag tag = new Tag();
                    tag.setTag_id(object.getString("id"));
                    tag.setName(object.getString("name"));
                    tag.setSort(object.getString("sort"));
                    tag.setType(object.getString("type"));
                    tag.setUrl(object.getString("img_url"));
                    list.add(tag);
                }
                // Old rows are deleted one at a time before the new list is saved, so an empty
                // array from the server leaves the table empty.
                List<Tag> tagList = Database.getInstance().findAll(Tag.class);
                if (tagList != null && tagList.size() > 0) {
                    for (Tag tag : tagList) {
                        Database.getInstance().delete(tag);
                    }
                }
                Database.getInstance().save(list);

            } else if ("2000".equals(flag)) {
                L.e("TagAsyncTask", "not data");

            } else if ("1000".equals(flag)) {
                L.e("TagAsyncTask", "not data and error");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
