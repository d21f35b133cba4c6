/*
 * Uploads one picture file, then registers the resulting links on the user's photo wall, all
 * inside doInBackground. FileUpload.post returns lists of big and small links, which are paired by
 * index into a JSON array and posted with the user's uid. The outcome goes to the caller's Handler
 * as message 1007 on success or 1005 on any failure, and success also fires a broadcast.
 */
package com.mitador.locas.task;

import android.content.Intent;
import android.os.Handler;

import com.dravoto.library.utils.L;
import com.mitador.locas.AppContext;
import com.mitador.locas.Http.HttpUtil;
import com.mitador.locas.R;
import com.mitador.locas.file.FileUpload;
import com.mitador.locas.utils.Info;
import com.mitador.locas.utils.config.JsonConfig;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class UploadPictureUsedTask extends BaseAsyncTask<String, Void, Void> {
	
	/**
	 * Used as the broadcast action, so receivers must register for this exact string.
	 */
	public static String TAG = "com.mitador.locas.task.uploadpictureusedtask";
	
	File file;
	
	public UploadPictureUsedTask(Handler mHandler, File file) {
		super(mHandler);
		
		this.file = file;
	}
	
	@Override
	protected Void doInBackground(String... params) {
		try {
			// A missing "biglinks" or "smalllinks" key leaves a null list; the
			// NullPointerException that follows is caught below and reported as 1005.
			Map<String,List<String>> map = FileUpload.post("http://files.pictureshare.example/fs/remote/upload", file);
			
			List<String> biglist = map.get("biglinks");
			List<String> smallList = map.get("smalllinks");
			
			JSONArray array = new JSONArray();
			
			// Loops over the small links and reads the big link at the same index, so the big list
			// must be at least as long; one small and one big link give a single {big_img,
			// small_img} object.
			for (int i=0;i<smallList.size();i++){
				
				JSONObject json = new JSONObject();
				
				json.put("big_img", biglist.get(i));
				json.put("small_img", smallList.get(i));
				
				array.put(json);
				
			}
			
			L.e("ClickListene32","imgUrl="+array.toString());
			
			JSONObject param = Info.getParam();
			param.put("uid", AppContext.user.getUid());
			param.put("img_url", array);
			param.put("m_uid", "0");
			//发送请求
			HttpUtil http = new HttpUtil();
			param = http.post("http://api.pictureshare.example:9000"
					+ AppContext.resources().getString(R.string.url_app_edit_photo_wall), param);
			
			String flag = getFlag(param);
			
			L.e("ClickListene32","param="+param.toString());
			
			// 1007 is sent before the broadcast, and the early return skips the shared
			// fallthrough.
			if(JsonConfig.JSON_FLAG_SUCCESS.equals(flag)){
				mHandler.sendEmptyMessage(1007);
				sendUploaded();
				return null;
			}else{
				L.e("AddAtteTask","add friend error");
				mHandler.sendEmptyMessage(1005);
			}
		}catch(Exception e){
			mHandler.sendEmptyMessage(1005);
			e.printStackTrace();
		}
		return null;
	}
	
	private void sendUploaded(){
		Intent intent = new Intent();
		intent.setAction(TAG);
		AppContext.context().sendBroadcast(intent);
	}

}
