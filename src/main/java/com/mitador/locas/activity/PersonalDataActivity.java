/*
 * Shows the signed-in user's profile and lets each row be edited, passing every change back to the
 * screen that opened it. initDate loads the cached UserInfo for AppContext.user's uid, fills the
 * rows with setInfo and wires click handlers that open editing screens or pop-ups. Edits come back
 * through onActivityResult, through the emotion pop-up's listener, or as server replies delivered
 * to handlerCallback through mHandler. Each kind of change calls setResult with its own code: 101
 * nickname, 102 signature, 103 head image, 104 emotion, 105 tag. A later setResult replaces an
 * earlier one, so the caller only sees the last change made.
 */
package com.mitador.locas.activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dravoto.library.utils.T;
import com.dravoto.library.view.CircleImageView;
import com.dravoto.library.view.RoundImageView;
import com.mitador.locas.AppContext;
import com.mitador.locas.R;
import com.mitador.locas.base.BaseActivity;
import com.mitador.locas.bean.database.UserInfo;
import com.mitador.locas.pop.ChangeEmotionPop;
import com.mitador.locas.pop.ChangeHeadImgPop;
import com.mitador.locas.task.ChangeEmotionTask;
import com.mitador.locas.task.MyDatumTask;
import com.mitador.locas.task.SubmitTask;
import com.mitador.locas.utils.BitmapUtil;
import com.mitador.locas.utils.Database;
import com.mitador.locas.utils.GlideUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PersonalDataActivity extends BaseActivity{

	@Bind(R.id.personal_data_auth) protected RelativeLayout       personal_data_auth;
	@Bind(R.id.personal_data_auth_tv) protected TextView         personal_data_auth_tv;
	@Bind(R.id.personal_data_emotion) protected RelativeLayout    personal_data_emotion;
	@Bind(R.id.personal_data_emotion_tv) protected TextView      personal_data_emotion_tv;
	@Bind(R.id.personal_data_sex) protected RelativeLayout        personal_data_sex;
	@Bind(R.id.personal_data_sex_tv) protected TextView           personal_data_sex_tv;
	@Bind(R.id.personal_data_sign) protected RelativeLayout         personal_data_sign;
	@Bind(R.id.personal_data_sign_tv) protected TextView          personal_data_sign_tv;
	@Bind(R.id.personal_data_id) protected RelativeLayout        personal_data_id;
	@Bind(R.id.personal_data_id_tv) protected TextView        personal_data_id_tv;
	@Bind(R.id.personal_data_name) protected RelativeLayout    personal_data_name;
	@Bind(R.id.personal_data_nick_name) protected TextView       personal_data_nick_name;
	@Bind(R.id.personal_data_nature) protected RelativeLayout     personal_data_nature;
	@Bind(R.id.personal_data_nature_tv) protected TextView       personal_data_nature_tv;
	@Bind(R.id.personal_data_head_img) protected RelativeLayout   personal_data_head_img;
	@Bind(R.id.personal_data_head_img_riv) protected RoundImageView    personal_data_head_img_riv;
	@Bind(R.id.personal_data_back) protected LinearLayout  back;
	@Bind(R.id.personal_data_nature_civ) protected CircleImageView personal_data_nature_civ;

	/**
	 * Numeric emotion code sent to the server: 1, 2 or 3 for the three named states, 0 for any
	 * other choice.
	 */
	private String emotion_statue;
	/**
	 * The profile last shown. It is null when the database has no row for the current uid, which
	 * is why later uses check it.
	 */
	private UserInfo userInfo;
	/**
	 * Passed to the tag screen. It is "1" when the profile's sex is "1", otherwise "2", and stays
	 * empty if no profile was loaded.
	 */
	private String sexType = "";
	/**
	 * Tells the signature screen whether a signature exists: "1" for yes, "0" for no. It stays
	 * null until a profile or a signature result sets it.
	 */
	private String isText;
	/**
	 * url and name hold the last tag picked, so the 2001 reply can return them in its result.
	 */
	private String url;
	private String name;
	private String emotion;
	
	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.activity_personal_data);
	}

	@Override
	protected void initDate() {
		// Only the first matching row is used. If there is none, the rows keep their layout text
		// and userInfo stays null.
		List<UserInfo> uiList = Database.getInstance().findAllByWhere(UserInfo.class, "uid='" + AppContext.user.getUid() +"'");
		if (uiList != null && uiList.size() > 0) {
			this.userInfo = uiList.get(0);
			setInfo(userInfo);
		}
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		// 昵称
		personal_data_name.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Request 99 comes back with result 100 and a nickName extra.
				Intent intent = new Intent(context, ChangeNickNameActivity.class);
				intent.putExtra("nick_name", personal_data_nick_name.getText().toString());
				startActivityForResult(intent, 99);
			}
		});
		// 个性签名
		personal_data_sign.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Request 100 comes back with result 102. isText lets that screen tell a real
				// signature from the placeholder text.
				Intent intent = new Intent(context, ChangeSignActivity.class);
				intent.putExtra("content", personal_data_sign_tv.getText().toString());
				intent.putExtra("isText", isText);
				startActivityForResult(intent, 100);
			}
		});
		// 头像
		personal_data_head_img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				ChangeHeadImgPop changeHeadImgPop = new ChangeHeadImgPop(context);
				changeHeadImgPop.show();
			}
		});
		// 情感状态
		personal_data_emotion.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				ChangeEmotionPop changeEmotionPop = new ChangeEmotionPop(context);
				changeEmotionPop.show();
				changeEmotionPop.setChangeEmotionListener(new ChangeEmotionPop.ChangeEmotionListener() {

					@Override
					public void OnChangeEmotion(String emotionStr) {
						// An empty string means no choice was made, so nothing is changed or sent.
						if(!emotionStr.equals("")) {
							emotion = emotionStr;
							personal_data_emotion_tv.setText(emotionStr);
							//1单身  2热恋  3已婚  其他0
							if (emotionStr.equals("单身")){
								emotion_statue = "1";
							}else
							if (emotionStr.equals("热恋")){
								emotion_statue = "2";
							} else
							if (emotionStr.equals("已婚")){
								emotion_statue = "3";
							} else {
								emotion_statue = "0";
							}
							// The cached profile is updated right away, before ChangeEmotionTask
							// reports 1004 or 1005.
							if (userInfo != null) {
								userInfo.setAffective_state(emotion_statue);
							}
							new ChangeEmotionTask(mHandler).execute(emotion_statue);
						}
					}
				});
			}
		});

		// 标签属性
		personal_data_nature.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Request 200 comes back with result 201, carrying the url, name and id of the
				// chosen tag.
				Intent intent = new Intent(context, CharacteristicActivity.class);
				intent.putExtra("sexType", sexType);
				startActivityForResult(intent, 200);
			}
		});
		
		
	}
	
	@Override
	protected boolean handlerCallback(Message msg) {
		// Replies posted to mHandler land here. After its case, every message also reaches the
		// base handler, and the base handler's answer is what this method returns.
		switch (msg.what) {
		case 1000://个人信息
			// Replaces the profile with the UserInfo in msg.obj and redraws every row.
			userInfo = (UserInfo) msg.obj;
			setInfo(userInfo);
			break;
		case 1004://情感状态
			T.showShort(context, "情感状态修改成功");
			Intent intent = new Intent();
			// The result carries the label text kept in emotion, not the numeric code.
			intent.putExtra("emotion_statue", emotion);
			PersonalDataActivity.this.setResult(104, intent);
			break;
		case 1005:
			T.showShort(context, "情感状态修改失败");
			break;
		// The 2000 and 2001 tag replies reload the profile, so the rows show what the server now holds.
		case 2000:// 不能多次修改
			new MyDatumTask(mHandler).execute(AppContext.user.getUid());
			T.showShort(context, "不能多次修改");
			break;
		case 2001:// 修改性质
			new MyDatumTask(mHandler).execute(AppContext.user.getUid());
			T.showShort(context, "属性修改成功");
			Intent result = new Intent();
			result.putExtra("urlTag", url);
			result.putExtra("nameTag", name);
			PersonalDataActivity.this.setResult(105, result);
			break;
		case 2002:// 修改失败
			// Redraws from the last known profile, which undoes the tag shown early in
			// onActivityResult. With no profile, the early tag stays on screen.
			if (userInfo != null) {
				setInfo(userInfo);
			}
			T.showShort(context, "属性修改失败");
			break;
		default:
			break;
		}
		return super.handlerCallback(msg);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Picture results come back with RESULT_OK. The other screens answer with their own result
		// codes, which the else-if chain below checks.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 1:// 从相册返回
				Uri selectedImage = data.getData();
				// A content URI is turned into a file path through the media DATA column, and a
				// file URI already holds the path. Any other scheme is ignored.
				String uriType = selectedImage.toString();
				if (uriType.startsWith("content")) {
					Cursor c =getContentResolver().query(selectedImage, new String[] { android.provider.MediaStore.Images.ImageColumns.DATA }, null, null, null);  
					String imagePath = null;
					try {
						int columnIndex = c.getColumnIndex(android.provider.MediaStore.Images.ImageColumns.DATA);  
						// If the cursor is empty or lacks the column, imagePath stays null and no
						// clipping screen opens.
						if (c.moveToFirst() && columnIndex >= 0) {
							imagePath = c.getString(columnIndex);  
						}
					} finally {
						// Closed in finally so the cursor is released even if reading it throws.
						c.close();
					}
					if (imagePath != null) {
						Intent intent = new Intent(context, ClipHeadImageActivity.class);
						intent.putExtra("imagePath", imagePath);
						startActivityForResult(intent, 402);
					}
				} else if (uriType.startsWith("file")) {
					String imagePath = selectedImage.getPath();
					Intent intent = new Intent(context, ClipHeadImageActivity.class);
					intent.putExtra("imagePath", imagePath);
					startActivityForResult(intent, 402);
				}
				break;
			case 3:// 拍照返回
				// The camera shot is read from BitmapUtil.getPath(). It uses request 403 so its
				// clipped result can be told apart from the gallery's 402.
				Intent intent1 = new Intent(context, ClipHeadImageActivity.class);
				intent1.putExtra("imagePath", BitmapUtil.getPath());
				startActivityForResult(intent1, 403);
				break;
			default:
				break;
			}
			
		} else if (resultCode == 112 && requestCode == 402) {//自己相册剪切
			String absolutePath = data.getStringExtra("absolutePath");
			GlideUtils.Glide(context, "file://" + absolutePath).into(personal_data_head_img_riv);
			Intent intent = new Intent();
			intent.putExtra("absolutePath", absolutePath);
			PersonalDataActivity.this.setResult(103, intent);
		} else if (resultCode == 112 && requestCode == 403) {//拍照剪切
			String absolutePath = data.getStringExtra("absolutePath");
			GlideUtils.Glide(context, "file://" + absolutePath).into(personal_data_head_img_riv);
			Intent intent = new Intent();
			intent.putExtra("absolutePath", absolutePath);
			PersonalDataActivity.this.setResult(103, intent);
		} else if (requestCode == 99 && resultCode == 100) {// 昵称
			String nickName = data.getStringExtra("nickName");
			personal_data_nick_name.setText(nickName + "");
			Intent intent = new Intent();
			intent.putExtra("nickName", nickName);
			PersonalDataActivity.this.setResult(101, intent);
		} else if (requestCode == 100 && resultCode == 102) {// 个性签名
			String content = data.getStringExtra("content");
			// Empty content shows the placeholder text and sets isText to "0". The empty string is
			// still returned in the result.
			if (!"".equals(content)) {
				personal_data_sign_tv.setText(content + "");
				isText = "1";
			} else {
				isText = "0";
				personal_data_sign_tv.setText("暂无签名");
			}
			Intent intent = new Intent();
			intent.putExtra("content", content);
			PersonalDataActivity.this.setResult(102, intent);
		} else if (requestCode == 200 && resultCode == 201) {// 标签属性
			url = data.getStringExtra("url");
			name = data.getStringExtra("name");
			String id = data.getStringExtra("id");
			// The icon and name are shown before the server accepts the tag. SubmitTask answers
			// with 2000, 2001 or 2002.
			GlideUtils.Glide(context, url).into(personal_data_nature_civ);
			personal_data_nature_tv.setText(name + "");
			new SubmitTask(mHandler).execute(id);
		}
	}
	
	
	private void setInfo(UserInfo obj) {
		// User types 4, 5 and 3 each get their own authentication label, and any other value gets
		// the unverified label.
		if ("4".equals(obj.getUser_type())) {
			personal_data_auth_tv.setText("已认证");
		} else if ("5".equals(obj.getUser_type())) {
			personal_data_auth_tv.setText("被拒绝");
		} else if("3".equals(obj.getUser_type())) {
			personal_data_auth_tv.setText("待认证");
		} else {
			personal_data_auth_tv.setText("未认证");
		}
		personal_data_nick_name.setText(obj.getNickname());//用户昵称
		// Shows the part after the first underscore: "ab_123" gives "123". With no underscore,
		// indexOf returns -1, so the whole id is shown.
		String useridHead = obj.getUser_id().substring(obj.getUser_id().indexOf("_") + 1, obj.getUser_id().length());
		personal_data_id_tv.setText(useridHead);//用户id
		
		
		// An empty head image keeps the current picture. Otherwise the URL is also copied into
		// AppContext.user.
		if (obj.getHead_img().length() > 0) {
			AppContext.user.setHead_img_url(obj.getHead_img());
			GlideUtils.Glide(context, obj.getHead_img()).into(personal_data_head_img_riv);//用户头像
		}
		// Any sex value other than "1", null included, is shown as female and sets sexType to "2".
		if ("1".equals(obj.getSex())) {//用户性别
			personal_data_sex_tv.setText("男");
			sexType = "1";
		} else {
			personal_data_sex_tv.setText("女");
			sexType = "2";
		}
		// Affective states 1, 2 and 3 match the codes the emotion pop-up sends. Any other value
		// shows the undisclosed label.
		if ("3".equals(obj.getAffective_state())) {// 感情状态
			personal_data_emotion_tv.setText("已婚");
		} else if ("1".equals(obj.getAffective_state())) {
			personal_data_emotion_tv.setText("单身");
		} else if ("2".equals(obj.getAffective_state())) {
			personal_data_emotion_tv.setText("热恋");
		} else {
			personal_data_emotion_tv.setText("保密");
		}
		// A signature equal to the text "null" matches neither branch, so the signature row and
		// isText keep their earlier values.
		boolean notEmpty = !"".equals(obj.getContent());
		boolean notNullText = !"null".equals(obj.getContent());
		boolean hasContent = notEmpty & notNullText;
		if (hasContent) {// 个性签名
			personal_data_sign_tv.setText(obj.getContent());
			isText = "1";
		} else if ("".equals(obj.getContent())) {
			personal_data_sign_tv.setText("暂无签名");
			isText = "0";
		}
		try {
			// reg_tag_name holds a JSON array. Only its first object's typeUrl and name are shown,
			// and an empty array leaves the tag row unchanged.
			JSONArray array = new JSONArray(obj.getReg_tag_name());
			boolean notNull = array != null;
			boolean notEmptyArray = array.length() > 0;
			boolean hasTag = notNull & notEmptyArray;
			if (hasTag) {// 标签性质
				JSONObject object = array.getJSONObject(0);
				GlideUtils.Glide(context, object.getString("typeUrl")).into(personal_data_nature_civ);//图标
				personal_data_nature_tv.setText(object.getString("name"));//名称
			}
		} catch (JSONException e) {
			// Unparsable tag JSON or a missing key is only logged. If name is the missing key, the
			// icon has already been loaded.
			e.printStackTrace();
		}
		
	}
}
