/*
 * Fetches one page of comments for a given m_uid and delivers them to the caller's Handler.
 * doInBackground passes the raw reply string on only when the flag is the success value.
 * onPostExecute parses it into UserComment objects plus the total count and sends message 1003,
 * while a null result or any parse error sends 1005.
 */
package com.mitador.locas.task;

import android.os.Handler;
import android.os.Message;

import com.dravoto.library.utils.L;
import com.mitador.locas.AppContext;
import com.mitador.locas.Http.HttpUtil;
import com.mitador.locas.R;
import com.mitador.locas.bean.UserComment;
import com.mitador.locas.utils.Info;
import com.mitador.locas.utils.config.JsonConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserCommentListTask extends BaseAsyncTask<String,Void,String>{

	public UserCommentListTask(Handler mHandler) {
		super(mHandler);
	}

	@Override
	protected String doInBackground(String... params) {
		try{
			//封装参数
			JSONObject param = Info.getParam();
			// params[0] is the m_uid and params[1] the page number; both are sent as strings.
			param.put("m_uid", params[0]);
			param.put("page", params[1]);
			param.put("uid", AppContext.user.getUid());
			//发送请求
			HttpUtil http = new HttpUtil();
			param = http.post("http://api.pictureshare.example:9000"
					+ AppContext.resources().getString(R.string.url_app_publish_mall_comment_list), param);
			
			String flag = getFlag(param);
			L.e("onPostExecute", "param="+param);
			if(JsonConfig.JSON_FLAG_SUCCESS.equals(flag)){
				return param.toString();
			}else if("4000".equals(flag)){
				return null;
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return null;
	}
	
	@Override
	protected void onPostExecute(String params){
		if(params == null){
			mHandler.sendEmptyMessage(1005);
		}else{
			try {
				JSONObject obj = new JSONObject(params);
				// total_num arrives as a string and is parsed to an int for msg.arg1; a
				// non-numeric value throws NumberFormatException, caught below as 1005.
				int totalNum = Integer.parseInt(obj.getString("total_num"));
				JSONArray array = obj.getJSONArray("data");
				List<UserComment> commentList = new ArrayList<UserComment>();
				boolean isArrayNull = array != null;
				boolean isGTZero = array.length() > 0;
				if(isArrayNull & isGTZero){
					UserComment comment = null;
					JSONObject objChild = null;
					for(int i = 0 ;i < array.length() ; i ++){
						comment = new UserComment();
						// getString throws if any of the ten fields is missing in any item, so one
						// incomplete entry fails the whole page with 1005 rather than skipping
						// that entry.
						objChild = array.getJSONObject(i);
						comment.setComment_content(objChild.getString("comment_content"));
						comment.setId(objChild.getString("id"));
						comment.setHead_img_url(objChild.getString("head_img_url"));
						comment.setNick_name(objChild.getString("nick_name"));
						comment.setRecord_time(objChild.getString("record_time"));
						comment.setPid(objChild.getString("pid"));
						comment.setUid(objChild.getString("uid"));
						comment.setP_nick_name(objChild.getString("p_nick_name"));
						comment.setMy_comment(objChild.getString("my_comment"));
						comment.setScore(objChild.getString("score"));
						commentList.add(comment);
					}
				}
				// An empty page still sends 1003 with an empty list and the reported total.
				Message msg = new Message();
				msg.what = 1003;
				msg.arg1 = totalNum;
				msg.obj = commentList;
				mHandler.sendMessage(msg);
			} catch (JSONException | NumberFormatException e) {
				e.printStackTrace();
				mHandler.sendEmptyMessage(1005);
			}
		}
	}

}
