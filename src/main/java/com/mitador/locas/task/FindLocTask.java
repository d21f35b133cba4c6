/*
 * Fetches one page of discovery posts for the market in AppContext.m_uid and the logged-in user,
 * and hands the parsed result to a Handler. doInBackground posts the request with the page from
 * the first argument. It returns the response text only when the flag is the success flag.
 * onPostExecute turns that text into FindModle objects, each with image and comment lists, and
 * sends them as message 1000. A null result or any parsing error sends 1001 instead.
 */
package com.mitador.locas.task;

import android.os.Handler;
import android.os.Message;

import com.mitador.locas.AppContext;
import com.mitador.locas.Http.HttpUtil;
import com.mitador.locas.R;
import com.mitador.locas.bean.FindModle;
import com.mitador.locas.utils.Info;
import com.mitador.locas.utils.config.JsonConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 *寻 后台请求
 */
public class FindLocTask extends BaseAsyncTask<String, Void, String>{
	
	public FindLocTask(Handler handler) {
		super(handler);
	}
	
	@Override
	protected String doInBackground(String... params) {
		try {
			JSONObject param = Info.getParam();
			param.put("m_uid",AppContext.m_uid);
			param.put("uid",AppContext.user.getUid());
			param.put("code", "");
			// params[0] is the page number, passed through as given.
			param.put("page", params[0]);
			HttpUtil http = new HttpUtil();
			param = http.post("http://server.example:9000"+AppContext.resources().getString(R.string.url_app_publish_discovery_channel), param);
			String flag = getFlag(param);
			if(JsonConfig.JSON_FLAG_SUCCESS.equals(flag)){
				return param.toString();
			}else if("4000".equals(flag)){
				// This is sent from the worker thread. The method then falls through to return
				// null, so the handler receives 1004 and then 1001 from onPostExecute.
				mHandler.sendEmptyMessage(1004);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(String result) {
		if(result==null){
			mHandler.sendEmptyMessage(1001);
		}else{
			try {
				JSONObject json = new JSONObject(result);
				JSONArray array = json.getJSONArray("data");
				//解析实体机在回调主线程显示
				List<FindModle> finds = analysisData(array);
				Message msg = new Message();
				msg.what = 1000;
				msg.obj = finds;
				mHandler.sendMessage(msg);
			} catch (Exception e) {
				e.printStackTrace();
				mHandler.sendEmptyMessage(1001);
			}
		}
	}
	
	/**
	 * 解析数据
	 */
	protected List<FindModle> analysisData(JSONArray array)throws Exception{
		// An empty data array yields an empty list. Every field is read with getString or
		// getJSONArray, which throw when a key is missing. So one incomplete post fails the whole
		// page, and onPostExecute reports 1001.
		List<FindModle> finds = new ArrayList<FindModle>(0);
		if(array != null & array.length() > 0){
			for(int i=0; i<array.length(); i++){
				JSONObject json = array.getJSONObject(i);
				FindModle find = new FindModle();
				find.setId(json.getString("id"));
				find.setNickName(json.getString("nick_name"));
				find.setHeadUrl(json.getString("head_img_url"));
				find.setMallName(json.getString("mall_manager_name"));
				find.setRecTime(json.getString("record_time"));
				find.setContent(json.getString("content"));
				find.setMuid(json.getString("m_uid"));
				find.setMine(json.getString("mine"));
				find.setUid(json.getString("uid"));
				find.setPraise_count(json.getString("praise_count"));
				find.setComment_count(json.getString("comment_count"));
				find.setCollect_count(json.getString("collect_count"));
				find.setClick_count(json.getString("click_count"));
				find.setIsCollect(json.getString("if_collect"));
				

				//解析图片
				JSONArray arrayArt = json.getJSONArray("article_img_url"); //图片地址
				List<FindModle.Article> articles = new ArrayList<FindModle.Article>(0);
				if(arrayArt!= null & arrayArt.length()>0){
					for(int j=0; j<arrayArt.length(); j++){
						JSONObject art = arrayArt.getJSONObject(j);
						// Article and Comment are inner classes, so each instance is created
						// through its owning FindModle.
						FindModle.Article article = find.new Article();
						article.setImage(art.getString("img_path")); //图片地址
						article.setSort(art.getString("sort")); //顺序
						articles.add(article); 
					}
				}
				find.setArticles(articles); //图片内容
				
				//解析评论
				JSONArray arrayCom = json.getJSONArray("comment"); //评论
				List<FindModle.Comment> comments  = new ArrayList<FindModle.Comment>();
				if(arrayCom!=null&arrayCom.length() > 0){
					for(int j=0; j<arrayCom.length(); j++){
						JSONObject commentJson = arrayCom.getJSONObject(j);
						FindModle.Comment comment = find.new Comment();
						comment.setId(commentJson.getString("id"));
						comment.setHead_image(commentJson.getString("head_img_url"));
						comment.setContent(commentJson.getString("comment_content"));
						comment.setNickName(commentJson.getString("nick_name"));
						comment.setTime(commentJson.getString("record_time"));
						comment.setUid(commentJson.getString("uid")); //用户的ID
						
						comments.add(comment);
					}
				}
				find.setComments(comments);
				finds.add(find);
			}
			return finds;
		}else{
			return finds;
		}
	}

	
}
