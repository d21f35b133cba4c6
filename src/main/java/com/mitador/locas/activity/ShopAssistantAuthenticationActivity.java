/*
 * Form where a shop assistant applies for authentication with a phone number, SMS code, real name,
 * chosen market and brand, and up to three photos. The photo grid is driven by list, which holds
 * one GPhoto per picked file plus a trailing add tile of type "2" whenever fewer than three photos
 * are shown. mSelectPath keeps the file paths that get uploaded. Market and brand come back
 * through onActivityResult, and a brand can only be picked after a market. The network tasks and
 * the countdown thread report through mHandler into handlerCallback, which updates the code
 * button, dismisses the progress HUD and opens AuthSecondStepActivity on success.
 */
package com.mitador.locas.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dravoto.library.ui.contact.ClearEditText;
import com.dravoto.library.utils.T;
import com.mitador.locas.AppContext;
import com.mitador.locas.R;
import com.mitador.locas.adapter.AuthPhotoRecyclerAdapter;
import com.mitador.locas.base.BaseActivity;
import com.mitador.locas.bean.GPhoto;
import com.mitador.locas.bean.MarketBrand;
import com.mitador.locas.multiimageselector.MultiImageSelectorActivity;
import com.mitador.locas.task.AuthCodeFromShopAuthenticationTask;
import com.mitador.locas.task.SubmitShopAuthenticationTask;
import com.mitador.locas.utils.PatternUtil;
import com.mitador.locas.view.ExStaggeredGridLayoutManager;
import com.mitador.locas.widget.ConfirmDialog;
import com.mitador.locas.widget.ProgressHUD;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShopAssistantAuthenticationActivity extends BaseActivity {
	/**
	 * Bound fields are protected, not private, because the binder in this package assigns them
	 * directly.
	 */
	@Bind(R.id.activity_shop_assistan_authentication_back)
	protected LinearLayout back;
	@Bind(R.id.activity_shop_assistan_authentication_send)
	protected RelativeLayout send;
	@Bind(R.id.activity_send_find_new_market)
	protected RelativeLayout market;
	@Bind(R.id.tv_market_name)
	protected TextView tv_market_name;
	@Bind(R.id.et_real_name)
	protected EditText et_real_name;
	@Bind(R.id.tv_brand_name)
	protected TextView tv_brand_name;
	@Bind(R.id.activity_shop_assistan_authentication_recyclerView)
	protected RecyclerView recyclerView;
	@Bind(R.id.activity_shop_assistan_authentication_forget_code)
	protected EditText code;
	@Bind(R.id.activity_shop_assistan_authentication_forget_phone)
	protected ClearEditText phone;
	@Bind(R.id.activity_send_find_new_brand)
	protected RelativeLayout brand;
	@Bind(R.id.activity_shop_assistan_authentication_forget_getCode)
	protected TextView getCode;

	/**
	 * Shown while a submission runs, and dismissed by the 1000 to 1003 result messages.
	 */
	private ProgressHUD mProgressHUD;
	/**
	 * Id of the chosen market, returned with result code 101. It is passed both to the brand
	 * picker and to the submission.
	 */
	private String m_uid;
	protected Thread thread;
	/**
	 * chooseMarket and chooseBrand gate sendAuth and the brand picker. Picking a new market clears
	 * chooseBrand, so a brand must be picked again for that market.
	 */
	private boolean chooseMarket = false;
	private boolean chooseBrand = false;

	/**
	 * Read from the launching intent and sent unchanged as the last submission argument.
	 */
	private String type;

	private static final int REQUEST_IMAGE = 2;

	private List<GPhoto> list = new ArrayList<GPhoto>();
	/**
	 * Replaced whole by each picker result, and handed back as default_list so that earlier picks
	 * stay selected.
	 */
	private ArrayList<String> mSelectPath = new ArrayList<String>();// 已选择的图片
																	// 地址
	private AuthPhotoRecyclerAdapter adapter;

	private int addPostation = 0;
	private List<MarketBrand> marketBrands = new ArrayList<MarketBrand>();
	/**
	 * Store id from the brand picker (result code 104), sent with the submission.
	 */
	private String store_id;

	private GPhoto photo = null;
	private GPhoto photo2 = null;

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.activity_shop_assistan_authentication);
	}

	@Override
	protected void initDate() {
		type = getIntent().getStringExtra("type");
		recyclerView.setLayoutManager(new ExStaggeredGridLayoutManager(3,
				StaggeredGridLayoutManager.VERTICAL));
		adapter = new AuthPhotoRecyclerAdapter(context, list);
		recyclerView.setAdapter(adapter);

		// Seeds the grid with only the add tile, since no photo is picked yet.
		getList();
		phone.setText(AppContext.phone + "");
		adapter.setOnItemClickLitener(new AuthPhotoRecyclerAdapter.OnItemClickLitener() {

			// Shadows the activity's type field. It only records whether the third grid entry was
			// the add tile before a delete.
			private String type;

			@Override
			public void OnItemClickListener(GPhoto photo) {
				// Only the add tile opens the picker; taps on photo tiles do nothing here.
				if ("2".equals(photo.getType())) {
					choosePhoto();
				}
			}

			@Override
			public void OnItemClickDeleteListener(GPhoto photo) {
				for (String str : mSelectPath) {
					if (photo.getSmall_img().contains(str)) {
						mSelectPath.remove(str);
						break;
					}
				}
				// size is taken before removal, so it still shows whether the grid was full.
				int size = list.size();
				if (size == 3) {
					type = list.get(2).getType();
				}
				for (int i = 0; i < list.size(); i++) {
					if (list.get(i).getSmall_img().equals(photo.getSmall_img())) {
						list.remove(i);
					}
				}

				// Example: with three photos (size 3, third entry type "1"), deleting one leaves
				// two, so the add tile is appended again. With two photos plus the tile, the tile
				// is already there and nothing is added.
				if (size == 3 && !"2".equals(type)) {
					getList();
				}
				adapter.notifyDataSetChanged();
			}
		});

		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Leaving takes two steps; only the dialog's confirm button finishes the activity.
				ConfirmDialog confirm = new ConfirmDialog(context, "你真的要放弃提交吗？");
				confirm.show();
				confirm.setOnDialogListener(new ConfirmDialog.onDialogListener() {
					@Override
					public void confirmOnClick() {
						finish();
					}
				});
			}
		});
		getCode.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				getCode();
			}
		});
		send.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				sendAuth();
			}
		});
		market.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, SelectMarketActivity.class);
				// Request code 100; onActivityResult accepts the reply only when the result code
				// is 101.
				startActivityForResult(intent, 100);

			}
		});
		brand.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The brand list depends on the market, so m_uid is passed along, and picking is
				// refused until a market is chosen. The reply comes back with request 103 and
				// result 104.
				if (chooseMarket) {
					Intent intent = new Intent(context,
							SelectBrandActivity.class);
					intent.putExtra("muid", m_uid);
					intent.putExtra("from", "1");
					startActivityForResult(intent, 103);
				} else {
					T.showShort(context, "请先选择所属商场");
				}
			}
		});
	}

	/**
	 * The system back key takes the same confirmation path as the on-screen back view.
	 */
	@Override
	public void onBackPressed() {
		ConfirmDialog confirm = new ConfirmDialog(context, "你真的要放弃提交吗？");
		confirm.show();
		confirm.setOnDialogListener(new ConfirmDialog.onDialogListener() {
			@Override
			public void confirmOnClick() {
				finish();
			}
		});
	}

	/**
	 * 发送认证申请
	 */
	private void sendAuth() {

		// Checks run in form order and stop at the first failure, each with its own toast. The
		// phone is trimmed, but the code and the name are only tested for being empty.
		if ("".equals(phone.getText().toString().trim())) {
			T.showShort(context, "请输入手机号码");
		} else if (!PatternUtil.patternPhone(phone.getText().toString().trim())) {
			T.showShort(context, "请输入正确的手机号码");
		} else if ("".equals(code.getText().toString())) {
			T.showShort(context, "请输入短信验证码");
		} else if ("".equals(et_real_name.getText().toString())) {
			T.showShort(context, "请输入真实姓名");
		} else if (!chooseMarket) {
			T.showShort(context, "请选择所属商场");
		} else if (!chooseBrand) {
			T.showShort(context, "请选择所属品牌");
		} else {
			// Each picked path becomes a File; with no photos the task gets an empty list.
			List<File> files = new ArrayList<File>();
			if (mSelectPath.size() > 0) {
				for (int i = 0; i < mSelectPath.size(); i++) {
					File file = new File(mSelectPath.get(i));
					files.add(file);
				}
			}
			// The HUD stays up until handlerCallback receives one of the 1000 to 1003 results. The
			// task arguments are phone, code, real name, market uid, store id and type, in that
			// order.
			mProgressHUD = ProgressHUD.show(context, "提交中，请稍候...", true);
			new SubmitShopAuthenticationTask(mHandler, files).execute(
					phone.getText().toString(), code.getText().toString(),
					et_real_name.getText().toString(), m_uid, store_id, type);
		}
	}

	/**
	 * 选取照片
	 */
	private void choosePhoto() {
		// Allows at most three images, with a camera entry. The current selection is passed in so
		// the picker starts from it, and its result replaces that selection.
		boolean showCamera = true;
		int maxNum = 3;
		int mode = 1;
		Intent intent = new Intent(context, MultiImageSelectorActivity.class);
		intent.putExtra("show_camera",
				showCamera);
		intent.putExtra("max_select_count", maxNum);
		intent.putExtra("select_count_mode", mode);
		if (mSelectPath != null && mSelectPath.size() > 0) {
			intent.putExtra("default_list",
					mSelectPath);
		}
		startActivityForResult(intent, REQUEST_IMAGE);
	}

	/**
	 * Appends the add tile. Type "2" is what the click and delete handlers recognise as that tile,
	 * and photo2 keeps the one created last.
	 */
	private void getList() {
		photo2 = new GPhoto();
		photo2.setSmall_img("drawable://2130837567");
		photo2.setBig_img("drawable://2130837567");
		photo2.setType("2");
		photo2.setDelete(false);
		photo2.setPress(false);
		list.add(photo2);
	}

	private void addPhoto(String path) {
		photo = new GPhoto();
		photo.setSmall_img("file://" + path);
		photo.setBig_img("file://" + path);

		photo.setType("1");
		photo.setDelete(false);
		photo.setPress(false);
		list.add(photo);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_IMAGE) {
			if (resultCode == RESULT_OK) {
				// The picker returns the full selection, so list is rebuilt from scratch rather
				// than appended to.
				mSelectPath = data
						.getStringArrayListExtra("select_result");
				 list.clear();
				for (int i = 0; i < mSelectPath.size(); i++) {
					addPhoto(mSelectPath.get(i));
				}
				// Example: two paths give two photo tiles plus the add tile, while three paths
				// fill the grid with no add tile.
				if (mSelectPath.size() != 3) {
					getList();
				}
				adapter.notifyDataSetChanged();
			}
		}
		// 选择商场
		if (requestCode == 100 && resultCode == 101) {
			// A new market clears the brand choice and its label, since a brand is picked per
			// market. The name is shown in orange, rgb(255, 102, 0).
			String m_name = data.getStringExtra("m_name");
			m_uid = data.getStringExtra("m_uid");
			tv_market_name.setText(m_name + "");
			tv_market_name.setTextColor(Color.rgb(255, 102, 0));
			chooseMarket = true;
			chooseBrand = false;
			tv_brand_name.setText("");
		}
		// 选择品牌
		else if (requestCode == 103 && resultCode == 104) {

			// The brand reply carries the display name and the store_id that is later sent with
			// the submission.
			String b_name = data.getStringExtra("b_name");
			store_id = data.getStringExtra("store_id");
			tv_brand_name.setText(b_name + "");
			tv_brand_name.setTextColor(Color.rgb(255, 102, 0));
			chooseBrand = true;
		}
	}

	/**
	 * 获取短信验证码
	 */
	private void getCode() {
		// Only the phone format is checked here; the task's reply arrives later as message 3001 to
		// 3004.
		String phoneStr = phone.getText().toString().trim();
		if (!PatternUtil.patternPhone(phoneStr)) {
			T.showShort(context, "请输入正确的手机号码");
		} else {
			new AuthCodeFromShopAuthenticationTask(mHandler).execute(phoneStr);
		}
	}

	/**
	 * 获取验证码倒计时
	 */
	private void time() {
		// The thread sleeps one second before each message. It sends what 1 from "60秒" down to
		// "1秒", then what 2 with the original button text, which is 61 messages over about 61
		// seconds. An interrupt during a sleep ends it.
		thread = new Thread(new Runnable() {
			public void run() {// 线程运行部分

				for (int i = 60; i >= 0; --i) {
					try {// 线程休眠1000ms
						Thread.sleep(1000);
					} catch (InterruptedException e) {// 异常处理
						e.printStackTrace();
						return;
					}
					Message msg = Message.obtain();

					if (i == 0) {
						msg.what = 2;
						msg.obj = "获取短信验证码";
					} else {
						msg.what = 1;
						msg.obj = i + "秒";
					}
					mHandler.sendMessage(msg);
				}
			}

		});
		thread.start();
	}

	@Override
	protected void onDestroy() {
		// Stops the countdown so it does not keep posting to the handler after the activity is
		// destroyed.
		if (thread != null) {
			thread.interrupt();
		}
		super.onDestroy();
	}

	@Override
	protected boolean handlerCallback(Message msg) {
		// Codes 1 and 2 come from the countdown, 3001 to 3004 from the SMS code task, and 1000 to
		// 1003 from the submission task. Every message is also passed on to the superclass.
		switch (msg.what) {
		case 1:
			// getCode can be null once the views are unbound, because the countdown may outlive
			// the layout.
			if (getCode != null) {
				getCode.setText((String) msg.obj);
			}
			break;
		case 2:
			if (getCode != null) {
				getCode.setText((String) msg.obj);
				// The button becomes clickable again only when the countdown ends; message 3001
				// disabled it.
				getCode.setClickable(true);
			}
			break;
		case 3001:
			T.showShort(context, "短信已发送");
			// A successful send disables the button and starts the 60-second countdown.
			getCode.setClickable(false);
			time();
			break;
		case 3002:
			T.showShort(context, "短信发送失败,请稍后再试!");
			break;
		case 3003:
			T.showShort(context, "短信尚未过期,请用之前的验证码");
			break;
		case 3004:
			T.showShort(context, "该手机已经认证");
			break;
		case 1000:
			if (mProgressHUD != null) {
				mProgressHUD.dismiss();
			}
			T.showShort(context, "提交成功");
			// Moves on to the second step without finishing this screen.
			Intent intent = new Intent(context,AuthSecondStepActivity.class);
			startActivity(intent);
			break;
		case 1001:
			T.showShort(context, "短信码有误");
			mProgressHUD.dismiss();
			break;
		case 1002:
			T.showShort(context, "该号码已被认证注册");
			mProgressHUD.dismiss();
			break;
		case 1003:
			T.showShort(context, "验证码已过期");
			mProgressHUD.dismiss();
			break;

		}
		return super.handlerCallback(msg);
	}

}
