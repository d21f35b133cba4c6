/*
 * Shows a logout confirmation popup and, on confirm, tears down the signed-in state before
 * returning to HomeActivity. onClick routes the two buttons: cancel only dismisses, while confirm
 * dismisses, runs exit() and then starts a LogoutTask with the same activity. exit() clears the
 * stored password in two stores, resets the shared login fields on AppContext, clears the push
 * alias and tags, then starts HomeActivity and finishes the current activity.
 */
package com.mitador.locas.pop;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import cn.jpush.android.api.JPushInterface;

import com.dravoto.library.utils.AppManager;
import com.mitador.locas.AppContext;
import com.mitador.locas.R;
import com.mitador.locas.activity.HomeActivity;
import com.mitador.locas.bean.database.AppConfig;
import com.mitador.locas.push.JPush;
import com.mitador.locas.push.MyTagAliasCallback;
import com.mitador.locas.task.LogoutTask;
import com.mitador.locas.utils.SPUtil;
import com.mitador.locas.utils.config.Constant;

import java.util.HashSet;
import java.util.Set;

/**
 * 退出登录弹出框
 * 
 */
public class ExitPop extends BasePop {
	@Bind(R.id.pop_exit_confirm)
	protected TextView confirm;// 确定
	@Bind(R.id.pop_exit_cancel)
	protected TextView cancel;// 取消

	public ExitPop(Activity context) {
		super(context, R.layout.pop_exit);
		// Uses confirm and cancel directly, so the superclass constructor must already have bound
		// them, or these calls throw NullPointerException.
		initData();
	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		confirm.setOnClickListener(this);
		cancel.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.pop_exit_confirm:// 确定
			popupWindow.dismiss();
			exit();
			new LogoutTask(mContext).execute();
			break;
		case R.id.pop_exit_cancel:
			popupWindow.dismiss();
			break;
		}
	}

	/**
	 * 退出登录程序
	 */
	protected void exit() {

		AppConfig.setAppConfig("password", "");
		// commit() writes synchronously, so the emptied password is saved before the rest of the
		// logout runs.
		SPUtil.get(SPUtil.USER).edit().putString("password", "").commit();
		AppContext.getAppContext().logout(null);
		AppManager.create().finishOthersActivity(mContext.getClass());
		AppContext.getAppContext().initUser();
		AppContext.isLogin = false;
		AppContext.tabNum = 2;
		AppContext.phone = "";
		AppContext.gatPhone = "";
		Intent intent = new Intent(mContext, HomeActivity.class);
		intent.putExtra("login", true);
		
		// The alias is cleared through both the JPush wrapper and JPushInterface, and the tag set
		// is replaced by one holding only Constant.TAG_ALL.
		JPush.getInstance().setAlias("");
		JPushInterface.setAlias(AppContext.context(), "", new MyTagAliasCallback());
		Set<String> tags = new HashSet<String>();
		tags.add(Constant.TAG_ALL);
		JPushInterface.setTags(AppContext.context(), tags, new MyTagAliasCallback());
		mContext.startActivity(intent);
		mContext.finish();
	}
}
