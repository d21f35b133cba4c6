/*
 * Settings screen that lays out activity_setting and handles each row's click. Rows open the
 * password, phone number, feedback or blacklist screens, the cache row shows a toast, exit shows
 * an ExitPop, and back finishes the screen.
 */
package com.mitador.locas.activity;

import android.content.Intent;

import butterknife.OnClick;

import com.dravoto.library.utils.T;
import com.mitador.locas.R;
import com.mitador.locas.base.BaseActivity;
import com.mitador.locas.pop.ExitPop;

public class SettingActivity extends BaseActivity {

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.activity_setting);
	}

	/**
	 * Nothing to load, since every view here is static.
	 */
	@Override
	protected void initDate() {
	}

	@OnClick(R.id.change_phone_back2)
	public void back() {
		finish();
	}

	@OnClick(R.id.change_phone_password)
	public void changePassword() {
		startActivity(new Intent(context, ChangePasswordActivity.class));
	}
	
	@OnClick(R.id.change_phone_number)
	public void changePhone() {
		startActivity(new Intent(context, ChangePhoneActivity.class));
	}
	
	@OnClick(R.id.change_phone_idea)
	public void submitIdea() {
		startActivity(new Intent(context, OpinionActivity.class));
	}
	
	@OnClick(R.id.change_phone_blacklist)
	public void blackList() {
		startActivity(new Intent(context, BlacklistActivity.class));
	}
	
	@OnClick(R.id.change_phone_cache)
	public void cache() {
		T.showShort(context, "缓存清理成功");
	}
	
	@OnClick(R.id.change_phone_exit)
	public void exit() {
		// Any confirmation or logout is left to ExitPop; this method only creates and shows it.
		ExitPop exitPop = new ExitPop(context);
		exitPop.show();
	}
}
