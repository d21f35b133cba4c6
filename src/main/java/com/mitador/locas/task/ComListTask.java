/*
 * Loads a page of comments for one article in two steps. doInBackground posts the request and
 * keeps the raw response text only when the flag is success. onPostExecute then parses that text
 * again on the UI thread into Comment objects. Success sends what 1003 with the total count in
 * arg1 and the list in obj; a null result or any parse failure sends empty message 1005.
 */
package com.mitador.locas.task;

import android.os.Handler;
import android.os.Message;

import com.dravoto.library.utils.L;
import com.mitador.locas.AppContext;
import com.mitador.locas.Http.HttpUtil;
import com.mitador.locas.R;
import com.mitador.locas.bean.Comment;
import com.mitador.locas.utils.Info;
import com.mitador.locas.utils.config.JsonConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ComListTask extends BaseAsyncTask<String, Void, String> {

	public ComListTask(Handler handler) {
		super(handler);
	}

	@Override
	protected String doInBackground(String... params) {
		String result = null;
		try {
			JSONObject param = Info.getParam();
			// params must hold m_uid, article_id and page in that order; a shorter array throws,
			// is caught, and leaves result null.
			param.put("m_uid", params[0]);
			param.put("article_id", params[1]);
			param.put("page", params[2]);
			param.put("code", "");
			param.put("uid", AppContext.user.getUid());

			L.e("onPostExecute", "m_uid=" + params[0] + "    article_id="
					+ params[1] + "    page=" + params[2] + "    code="
					+ "     uid=" + AppContext.user.getUid());

			HttpUtil util = new HttpUtil();
			JSONObject object = util.post(
					"http://app-server.example:9000"
							+ AppContext
									.resources()
									.getString(
											R.string.url_app_show_article_comment),
					param);
			String flag = getFlag(object);

			L.e("onPostExecute", "param=" + object);

			if (JsonConfig.JSON_FLAG_SUCCESS.equals(flag)) {
				// The whole response is handed over as text, and onPostExecute builds a new
				// JSONObject from it.
				result = object.toString();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	protected void onPostExecute(String result) {
		if (result == null) {
			mHandler.sendEmptyMessage(1005);
		} else {
			JSONObject object;
			try {
				object = new JSONObject(result);

				// total_num arrives as a string, so "23" gives arg1 = 23, while a non-numeric
				// value throws NumberFormatException and is caught below as 1005.
				int num = Integer.parseInt(object.getString("total_num"));

				L.e("onPostExecute", "num=" + num);
				JSONArray array = object.getJSONArray("data");

				List<Comment> comments = new ArrayList<Comment>();
				if (array != null && array.length() > 0) {
					for (int i = 0; i < array.length(); i++) {
						Comment comment = new Comment();
						JSONObject item = array.getJSONObject(i);
						// Every field is read with getString, so a comment missing any of these
						// keys makes the whole page report 1005 rather than return a partial list.
						comment.setContent(item.getString("comment_content"));
						comment.setId(item.getString("id"));
						comment.setHeadImage(item.getString("head_img_url"));
						comment.setNickName(item.getString("nick_name"));
						comment.setTime(item.getString("record_time"));
						comment.setPid(item.getString("pid"));
						comment.setUid(item.getString("uid"));
						comment.setP_nick_name(item.getString("p_nick_name"));
						comment.setMy_comment(item.getString("my_comment"));
						comments.add(comment);
					}
				}

				Message message = new Message();
				message.what = 1003;
				message.arg1 = num;
				message.obj = comments;
				mHandler.sendMessage(message);
			} catch (JSONException | NumberFormatException e) {
				e.printStackTrace();
				mHandler.sendEmptyMessage(1005);
			}
		}
	}

}
