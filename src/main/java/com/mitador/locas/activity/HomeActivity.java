package com.mitador.locas.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.mitador.locas.AppContext;
import com.mitador.locas.R;
import com.mitador.locas.base.BaseActivity;
import com.mitador.locas.eventbus.EventUserBackground;
import com.mitador.locas.eventbus.EventUserChange;
import com.mitador.locas.eventbus.EventUserHead;
import com.mitador.locas.fragment.FindFragment;
import com.mitador.locas.fragment.MarketFragment;
import com.mitador.locas.fragment.SiftFragment;
import com.mitador.locas.pop.HomePop;
import com.mitador.locas.task.MyDatumTask;

import de.greenrobot.event.EventBus;

/**
 * Main screen: three tabs (1 精选, 2 商场, 3 发现; AppContext.tabNum picks the one shown), the
 * "me" entries (all login-gated) and the "more" menu. Extra "login" = true (from ExitPop) opens
 * the login screen.
 */
public class HomeActivity extends BaseActivity {

	/** Fragment tags of the tabs by tabNum - 1. */
	private static final String[] TABS = { "sift", "market", "find" };
	private static final int[] TAB_IDS = { R.id.home_tab_sift, R.id.home_tab_market, R.id.home_tab_find };

	protected TextView user;
	private int shown = 0;
	/** The tab fragments made so far; they are kept and shown/hidden (they react to onHiddenChanged). */
	private final Fragment[] tabs = new Fragment[3];

	private final View.OnClickListener listener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.home_tab_sift:
				showTab(1);
				break;
			case R.id.home_tab_market:
				showTab(2);
				break;
			case R.id.home_tab_find:
				showTab(3);
				break;
			case R.id.home_more:
				new HomePop(context).ShowPopupWindow(v);
				break;
			case R.id.home_user:
				AppContext.login();
				break;
			case R.id.home_datum:
				// my profile shows the stored UserInfo row: fetch it first (1000 or 1010 opens the screen)
				if (AppContext.login()) {
					new MyDatumTask(mHandler).execute(AppContext.user.getUid());
				}
				break;
			case R.id.home_friend:
				open(MyFriendActivity.class);
				break;
			case R.id.home_favor:
				open(MyFavorActivity.class);
				break;
			case R.id.home_like:
				open(MyLikeActivity.class);
				break;
			case R.id.home_find:
				open(MyFindActivity.class);
				break;
			case R.id.home_inform:
				open(InformActivity.class);
				break;
			case R.id.home_setting:
				open(SettingActivity.class);
				break;
			}
		}
	};

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.activity_home);
	}

	@Override
	protected void initDate() {
		EventBus.getDefault().register(this);
		user = (TextView) findViewById(R.id.home_user);
		int[] ids = { R.id.home_tab_sift, R.id.home_tab_market, R.id.home_tab_find, R.id.home_more,
				R.id.home_user, R.id.home_datum, R.id.home_friend, R.id.home_favor, R.id.home_like,
				R.id.home_find, R.id.home_inform, R.id.home_setting };
		for (int id : ids) {
			findViewById(id).setOnClickListener(listener);
		}
		// Tabs restored after the screen was recreated are taken back, hidden.
		FragmentTransaction t = getSupportFragmentManager().beginTransaction();
		for (int i = 0; i < tabs.length; i++) {
			tabs[i] = getSupportFragmentManager().findFragmentByTag(TABS[i]);
			if (tabs[i] != null)
				t.hide(tabs[i]);
		}
		t.commitAllowingStateLoss();
		showTab(AppContext.tabNum);
		checkLogin();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		// Callers may have changed AppContext.m_uid first, so the mall tab is built again; the others keep their state.
		if (tabs[1] != null) {
			getSupportFragmentManager().beginTransaction().remove(tabs[1]).commitAllowingStateLoss();
			tabs[1] = null;
			if (shown == 2)
				shown = 0;
		}
		showTab(AppContext.tabNum);
		checkLogin();
	}

	private void checkLogin() {
		if (getIntent().getBooleanExtra("login", false)) {
			AppContext.login();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Also catches a login finished on another screen, which posts no event.
		showUser();
	}

	/** Shows tab 1-3; any other number falls back to the mall tab. */
	protected void showTab(int tab) {
		if (tab < 1 || tab > 3) {
			tab = 2;
		}
		AppContext.tabNum = tab;
		for (int i = 0; i < TAB_IDS.length; i++) {
			((TextView) findViewById(TAB_IDS[i])).setTextColor(i == tab - 1 ? Color.BLACK : Color.GRAY);
		}
		if (shown == tab) {
			return;
		}
		FragmentTransaction t = getSupportFragmentManager().beginTransaction();
		if (shown > 0)
			t.hide(tabs[shown - 1]);
		if (tabs[tab - 1] == null) {
			tabs[tab - 1] = tab == 1 ? new SiftFragment() : tab == 2 ? new MarketFragment() : new FindFragment();
			t.add(R.id.home_content, tabs[tab - 1], TABS[tab - 1]);
		} else {
			t.show(tabs[tab - 1]);
		}
		shown = tab;
		t.commitAllowingStateLoss();
	}

	/** Starts the screen once the user is logged in. */
	private void open(Class<?> screen) {
		if (AppContext.login()) {
			startActivity(new Intent(this, screen));
		}
	}

	private void showUser() {
		if (user == null) {
			return;
		}
		if (AppContext.isLogin && AppContext.user != null && !TextUtils.isEmpty(AppContext.user.getNickname())) {
			user.setText(AppContext.user.getNickname());
		} else if (AppContext.isLogin) {
			user.setText(AppContext.phone);
		} else {
			user.setText("未登录，点击登录");
		}
	}

	@Override
	protected boolean handlerCallback(Message msg) {
		if (msg.what == 1000 || msg.what == 1010) {
			open(MyDatumActivity.class);
		}
		return super.handlerCallback(msg);
	}

	public void onEventMainThread(EventUserChange event) {
		showUser();
	}

	public void onEventMainThread(EventUserHead event) {
		showUser();
	}

	public void onEventMainThread(EventUserBackground event) {
		showUser();
	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}
}
