/*
 * Shows another user's profile for the uid passed in the launching Intent. initDate sets up the
 * horizontal photo list and starts OtherDatumTask, and handlerCallback receives the loaded
 * UserInfoOther, which setInfo renders and setAttr turns into the follow button's label. Follow,
 * unfollow and blacklist actions run tasks that report back through the same handler, and
 * statusFinally carries the intended follow status from the click to the result message. The
 * avatar opens a full-screen viewer, the photo list opens a photo page, and the chat button opens
 * or returns to a chat.
 */
package com.mitador.locas.activity;

import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dravoto.app.activity.ChatActivity;
import com.dravoto.library.utils.T;
import com.dravoto.library.view.CircleImageView;
import com.dravoto.library.view.ElaScrollView;
import com.mitador.locas.AppContext;
import com.mitador.locas.R;
import com.mitador.locas.adapter.MyRecyclerAdapter;
import com.mitador.locas.base.BaseActivity;
import com.mitador.locas.bean.Photo;
import com.mitador.locas.bean.database.HXUser;
import com.mitador.locas.bean.database.UserInfoOther;
import com.mitador.locas.pop.BlacklistPop;
import com.mitador.locas.run.HXLogin;
import com.mitador.locas.smooth.SpaceImageDetailActivity;
import com.mitador.locas.task.AddAtteTask;
import com.mitador.locas.task.CancelAtteTask;
import com.mitador.locas.task.JoinBlacklistTask;
import com.mitador.locas.task.OtherDatumTask;
import com.mitador.locas.utils.GlideUtils;
import com.mitador.locas.widget.ConfirmDialog;
import com.mitador.locas.widget.CropCircleTransformation;
import com.mitador.locas.widget.ProgressHUD;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 他人资料页
 */
public class OtherDatumActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * 背景
	 */
	@Bind(R.id.other_datum_bgImage)
	protected ImageView bgImage;
	/**
	 * 头像
	 */
	@Bind(R.id.other_datum_headImage)
	protected CircleImageView headImage;
	/**
	 * 性别
	 */
	@Bind(R.id.other_datum_sexImage)
	protected ImageView sexImage;
	/**
	 * 已认证
	 */
	@Bind(R.id.other_datum_isAuth)
	protected ImageView isAuth;
	/**
	 * 认证的品牌号
	 */
	@Bind(R.id.other_datum_authBrand)
	protected TextView authBrand;
	/**
	 * 认证的市场
	 */
	@Bind(R.id.other_datum_authMarket)
	protected TextView authMarket;
	/**
	 * 情感状态
	 */
	@Bind(R.id.other_datum_emotion)
	protected TextView emotion;
	/**
	 * 自然属性
	 */
	@Bind(R.id.other_datum_natureImage)
	protected ImageView natureImage;
	/**
	 * 自然属性
	 */
	@Bind(R.id.other_datum_natureName)
	protected TextView natureName;
	/**
	 * 说说
	 */
	@Bind(R.id.other_datum_sign)
	protected TextView sign;
	/**
	 * 标题
	 */
	@Bind(R.id.other_datum_title)
	protected TextView title;
	/**
	 * 乐逛号
	 */
	@Bind(R.id.other_datum_locasId)
	protected TextView locasId;

	/**
	 * 图片列表
	 */
	@Bind(R.id.other_datum_recyclerView)
	protected RecyclerView recyclerView;

	/**
	 * 发现数量
	 */
	@Bind(R.id.other_datum_findCount)
	protected TextView findCount;

	/**
	 * 底部聊天
	 */
	@Bind(R.id.aty_other_bottom)
	protected LinearLayout bottom;

	/**
	 * 进度条
	 */
	protected ProgressHUD mProgressHUD;
	/**
	 * 關注、已關注、互相關注
	 */
	@Bind(R.id.aty_other_attr)
	protected Button attr;
	/**
	 * Stays null until the first 2011 message arrives, which is why clickHead, attr and sendChat
	 * check it before use.
	 */
	private UserInfoOther userInfo;
	/**
	 * The same list instance is handed to the adapter, so setInfo edits it in place and then calls
	 * notifyDataSetChanged instead of replacing it.
	 */
	private List<Photo> photos = new ArrayList<>();
	/**
	 * Holds the status a pending follow or cancel request will produce; it is written on the click
	 * and copied into userInfo only when the matching result message arrives.
	 */
	private String statusFinally;
	private String toUid;
	private boolean isChat = false;// 是不是通过聊天页面打开的
	@Bind(R.id.other_datum_nature)
	protected RelativeLayout nature;
	/**
	 * 滚动scrollview
	 */
	@Bind(R.id.other_datum_scrollView)
	protected ElaScrollView scrollView;
	private MyRecyclerAdapter adapter;
	/**
	 * 认证的布局
	 */
	@Bind(R.id.other_datum_rlAuth)
	protected RelativeLayout rlAuth;
	@Bind(R.id.other_datum_findLayout)
	protected LinearLayout findLayout;
	private int page = 1;

	@Override
	protected void loadViewLayout() {
		this.setContentView(R.layout.activity_other_datum);
		// toUid must be read here because initDate passes it to OtherDatumTask and find() passes
		// it on to MyFindActivity.
		toUid = getIntent().getStringExtra("uid");
		isChat = getIntent().getBooleanExtra("ischat", false);
	}

	@Override
	protected void initDate() {
		adapter = new MyRecyclerAdapter(context, photos);
		recyclerView.setLayoutManager(new LinearLayoutManager(context,
				LinearLayoutManager.HORIZONTAL, false));
		// 关闭recyclerview的overScroll效果
		recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		recyclerView.setAdapter(adapter);
		initClick();
		// The loading indicator stays up until a 2011 or 1010 message dismisses it.
		mProgressHUD = ProgressHUD.show(context, "正在加载...", true);
		new OtherDatumTask(mHandler).execute(toUid);
	}

	private void initClick() {
		// Every item opens the same photo page whatever pos is, and userInfo is already set here
		// because photos only fill in inside setInfo.
		adapter.setOnItemClickLitener(new MyRecyclerAdapter.OnItemClickLitener() {
			@Override
			public void OnItemClickListener(final View view, final int pos) {
				Intent intent=new Intent(context,ShowPhotoActivity.class);
				intent.putExtra("uid",userInfo.getUid());
				startActivity(intent);
			}
		});
	}

	@Override
	protected boolean handlerCallback(Message msg) {
		// Every message, handled or not, is also passed on to the base class at the end.
		switch (msg.what) {
			case 2011:
				// Only this case expects msg.obj to hold a UserInfoOther, and it renders the
				// profile before setting the button label from its status.
				userInfo = (UserInfoOther) msg.obj;
				setInfo(userInfo);
				setAttr(userInfo.getStatus());
				if (mProgressHUD != null) {
					mProgressHUD.dismiss();
				}
				break;
			case 1010:
				if (mProgressHUD != null) {
					mProgressHUD.dismiss();
				}
				break;
			case 1002:
				// The label is fixed here rather than taken from setAttr, since both follow
				// outcomes, 1 and 3, show the same text.
				attr.setText("已关注");
				T.showShort(context, "关注成功");
				userInfo.setStatus(statusFinally);
				break;
			case 3001:
				// statusFinally is "0" or "2" after any cancel made through Cancle, so in practice
				// this resets the label every time.
				if ("2".equals(statusFinally) || "0".equals(statusFinally)) {
					attr.setText("关注TA");
				}
				userInfo.setStatus(statusFinally);
				T.showShort(context, "取消关注");
				break;
			case 878:
				T.showShort(context, "已拉黑");
				// 101 tells the calling screen that this user was blacklisted, while back()
				// reports 102 instead.
				setResult(101);
				finish();
				break;
			default:
				break;
		}
		return super.handlerCallback(msg);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			default:
				break;
		}
	}

	protected void setInfo(UserInfoOther userInfo) {
		// Only user_type "4" shows the verification block with store and mall names; any other
		// value, null included, hides it.
		if ("4".equals(userInfo.getUser_type())) {
			rlAuth.setVisibility(View.VISIBLE);
			isAuth.setImageResource(R.drawable.find_aut);
			authBrand.setText(userInfo.getStore_name());
			authMarket.setText(userInfo.getMall_name());
		} else {
			rlAuth.setVisibility(View.GONE);
		}

		GlideUtils.Glide(context, userInfo.getHead_img_background())
				.placeholder(R.drawable.rectangle_default)
				.error(R.drawable.rectangle_default).centerCrop().into(bgImage);

		GlideUtils.Glide(context, userInfo.getHead_img()).into(headImage);
		title.setText(userInfo.getNickname());
		// Keeps the text after the first underscore, e.g. "ab_123" becomes "123"; with no
		// underscore indexOf gives -1, so the whole id is shown.
		String str = userInfo.getUserid().substring(
				userInfo.getUserid().indexOf("_") + 1,
				userInfo.getUserid().length());
		locasId.setText("乐逛街ID:" + str);

		// Maps "3", "2" and "1" to three labels, and any other value, null included, falls through
		// to the "保密" label.
		emotion.setText("3".equals(userInfo.getAffective_state()) ? "已婚"
				: ("2".equals(userInfo.getAffective_state()) ? "热恋" : ("1"
				.equals(userInfo.getAffective_state()) ? "单身" : "保密")));

		// Only "1" selects the male icon; every other value selects the female one.
		sexImage.setImageResource("1".equals(userInfo.getSex()) ? R.drawable.sex_man2
				: R.drawable.sex_women2);
		try {
			// Only the first tag in the JSON array is shown; a parse failure is caught and leaves
			// natureImage and natureName as they were.
			JSONArray array = new JSONArray(
					userInfo.getReg_tag_name());
			if (array != null & array.length() > 0) {
				JSONObject object = array.getJSONObject(0);
				GlideUtils	.Glide(context, object.optString("typeUrl", ""))
						.placeholder(R.drawable.default_square)
						.error(R.drawable.default_square)
						.bitmapTransform(new CropCircleTransformation(context))
						.into(natureImage);
				natureName.setText(object.optString("name", ""));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		sign.setText(userInfo.getContent());
		// Only the exact string "0" hides the section; any other value, null included, shows it
		// with the count inserted into the text.
		if ("0".equals(userInfo.getFindCount())) {
			findLayout.setVisibility(View.GONE);
		} else {
			findLayout.setVisibility(View.VISIBLE);
			findCount.setText("全部" + userInfo.getFindCount() + "条");
		}

		try {
			JSONArray array = new JSONArray(userInfo.getPhoto_wall_img_url());
			if (array != null & array.length() > 0) {
				// The list is cleared only when the new array has entries, so an empty or
				// unparsable array leaves the previous photos in place.
				photos.clear();
				for (int i = 0; i < array.length(); i++) {
					JSONObject object = array.getJSONObject(i);
					Photo photo=new Photo();
					photo.setUri(object.optString("thumbnail_url", ""));
					photo.setType("0");
					photos.add(photo);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		adapter.notifyDataSetChanged();
		if (photos.size() == 0) {
			recyclerView.setVisibility(View.GONE);
		}else{
			recyclerView.setVisibility(View.VISIBLE);
		}
		// Returns the scroll view to the top after the content has been filled in.
		scrollView.scrollTo(0, 0);
	}

	/**
	 * 拉黑
	 */
	@OnClick(R.id.other_datum_blackList)
	public void showBlackList(View view) {
		BlacklistPop baBlacklistPop = new BlacklistPop(context);
		baBlacklistPop.show();
		baBlacklistPop.setChangeNameListener(new BlacklistPop.ChangeNameListener() {
			@Override
			public void OnChangeName(String value) {
				// The value from the popup is ignored; confirming always blacklists toUid.
				new JoinBlacklistTask(mHandler).execute(toUid);
			}
		});
	}

	/**
	 * 点击头像放大
	 */
	@OnClick(R.id.other_datum_headImage)
	public void clickHead(View view) {
		// Opens the viewer only after the profile has loaded and only when a head image URL is
		// present.
		if (userInfo != null && !TextUtils.isEmpty(userInfo.getHead_img())) {
			ArrayList<String> list = new ArrayList<>();
			list.add(userInfo.getHead_img());
			enter(view, list, 0);
		}
	}

	/**
	 * 查看TA的发现
	 */
	@OnClick(R.id.other_datum_find)
	public void find() {
		Intent intent = new Intent(context, MyFindActivity.class);
		intent.putExtra("uid", toUid);
		startActivity(intent);
	}

	@Override
	@OnClick(R.id.other_datum_back)
	public void back(View view) {
		setResult(102);
		finish();
	}

	/**
	 * 设置關注
	 */
	protected void setAttr(String status) {
		// Any status other than 0 to 3 leaves the button's current text as it is.
		if ("1".equals(status) || "3".equals(status)) {
			attr.setText("已关注");
		} else if ("2".equals(status) || "0".equals(status)) {
			attr.setText("关注TA");
		}
	}

	/**
	 * 關注、已關注、互相關注
	 */
	@OnClick(R.id.aty_other_attr)
	public void attr(Button button) {
		// Transitions: 1 becomes "0" after cancel, 3 becomes "2" after cancel, 0 becomes "1" and
		// 2 becomes "3" after follow. Other values do nothing.
		if (userInfo == null) return;
		String status = userInfo.getStatus();
		if ("1".equals(status)) {
			Cancle("0");
		} else if ("2".equals(status) || "0".equals(status)) {
			new AddAtteTask(mHandler).execute(userInfo.getUid());
			// Follow from "2" becomes "3" and follow from "0" becomes "1"; the value is applied
			// later by the 1002 case.
			statusFinally = "2".equals(status) ? "3" : "1";
		} else if ("3".equals(status)) {
			Cancle("2");
		}
	}

	/**
	 * Nothing is sent unless the user confirms the dialog, and statusFinally is set only on
	 * confirmation.
	 */
	private void Cancle(final String status) {
		final ConfirmDialog confirm = new ConfirmDialog(context, "确定取消关注吗？");
		confirm.show();
		confirm.setOnDialogListener(new ConfirmDialog.onDialogListener() {
			@Override
			public void confirmOnClick() {
				new CancelAtteTask(mHandler).execute(userInfo.getUid());
				statusFinally = status;
			}
		});

	}

	/**
	 * 聊天
	 */
	@OnClick(R.id.aty_other_chat)
	public void sendChat() {
		// When this page was opened from a chat, finishing returns to that chat instead of opening
		// a second one.
		if (isChat) {
			finish();
		} else {
			if (userInfo == null) return;
			HXUser user = new HXUser(userInfo.getUserid(), userInfo.getUid(),
					userInfo.getNickname(), userInfo.getHead_img());
			// The chat partner is stored through HXUser.setUser before ChatActivity starts, so it
			// is already in place when that screen opens.
			HXUser.setUser(user);
			// 聊天
			if (AppContext.loginHx) {
				Intent intent = new Intent(context, ChatActivity.class);
				intent.putExtra("userId", userInfo.getUserid());
				startActivity(intent);
			} else {
				// The chat is not opened here; the user must tap again after HXLogin has
				// completed.
				T.showShort(context, "私信初始化失败,\n请检查您的网络！");
				new HXLogin().start();
			}
		}
	}

	/**
	 * 放大图片内部实现
	 */
	public void enter(final View view, final ArrayList<String> url,
					  final int pos) {
		Intent intent = new Intent(context, SpaceImageDetailActivity.class);
		intent.putStringArrayListExtra("images", url);
		// The view's on-screen position and size are passed along with the URLs, and
		// overridePendingTransition(0, 0) turns off the default window animation for the switch.
		int[] location = new int[2];
		view.getLocationOnScreen(location);
		intent.putExtra("locationX", location[0]);
		intent.putExtra("locationY", location[1]);
		intent.putExtra("position", pos);
		intent.putExtra("width", view.getWidth());
		intent.putExtra("height", view.getHeight());
		startActivity(intent);
		overridePendingTransition(0, 0);
	}
}
