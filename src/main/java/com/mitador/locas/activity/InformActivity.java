/*
 * Keeps three message fragments in one container and switches between them by hide and show, with
 * `current` deciding both which tab is visible and which label is drawn red. `initDate` builds the
 * fragments or takes back restored ones by tag, then registers one receiver for both the JPush and
 * the Easemob new-message broadcasts. `select` changes the tab and asks the newly shown fragment
 * to reload. `showCounts` rebuilds every label from the live counts whenever a message arrives, a
 * tab changes or the screen resumes. The receiver registered in `initDate` is released again in
 * `onDestroy`.
 */
package com.mitador.locas.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.mitador.locas.AppContext;
import com.mitador.locas.R;
import com.mitador.locas.base.BaseActivity;
import com.mitador.locas.base.BaseViewPagerFragment;
import com.mitador.locas.fragment.BroadcastFragment;
import com.mitador.locas.fragment.LetterListFragment;
import com.mitador.locas.fragment.SystemInformFragment;
import com.mitador.locas.push.JPush;

/**
 * Messages screen: private letters, system notices and broadcasts as three tabs. The tab labels
 * carry the unread counts (Easemob unread letters, AppContext.count for notices and broadcasts).
 */
public class InformActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * These names are both the label text and the fragment tags used to find restored fragments,
	 * so renaming one also changes which restored fragment is matched.
	 */
	private static final String[] NAMES = {"私信", "通知", "广播"};

	private TextView[] tabs;
	private BaseViewPagerFragment[] fragments;
	/**
	 * -1 means no tab is selected yet; `initDate` sets it to 0, or to the restored visible tab,
	 * before any click can reach `select`.
	 */
	private int current = -1;
	private BroadcastReceiver receiver;

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.activity_inform);
	}

	@Override
	protected void initDate() {
		findViewById(R.id.inform_back).setOnClickListener(this);
		tabs = new TextView[]{(TextView) findViewById(R.id.inform_tab_letter),
				(TextView) findViewById(R.id.inform_tab_notice),
				(TextView) findViewById(R.id.inform_tab_broadcast)};
		for (TextView tab : tabs) {
			tab.setOnClickListener(this);
		}
		// New instances are made on every run; where a restored fragment exists under the same
		// tag, the new one at that index is replaced and never added.
		fragments = new BaseViewPagerFragment[]{new LetterListFragment(),
				new SystemInformFragment(), new BroadcastFragment()};
		// All three are added at once, the letters tab shown (it loads in its onResume, once its views
		// exist); the others refresh in onHiddenChanged when shown. After recreation the restored
		// ones are reused and the tab left shown stays current.
		current = 0;
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		for (int i = 0; i < fragments.length; i++) {
			BaseViewPagerFragment restored = (BaseViewPagerFragment) getSupportFragmentManager()
					.findFragmentByTag(NAMES[i]);
			if (restored != null) {
				fragments[i] = restored;
				// If several restored fragments were visible, the last one found becomes current.
				if (!restored.isHidden()) {
					current = i;
				}
				continue;
			}
			ft.add(R.id.inform_container, fragments[i], NAMES[i]);
			// Among newly added fragments, only index 0, the letters tab, stays visible.
			if (i > 0) {
				ft.hide(fragments[i]);
			}
		}
		// `commitNow` applies the adds before `initDate` returns, rather than later on the main
		// loop.
		ft.commitNow();

		// Both push counts (MsgRun) and new chat messages update the labels.
		receiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context c, Intent intent) {
				showCounts();
			}
		};
		IntentFilter filter = new IntentFilter(JPush.getInstance().getNewMessageBroadcastAction());
		filter.addAction(EMChatManager.getInstance().getNewMessageBroadcastAction());
		registerReceiver(receiver, filter);

		showCounts();
	}

	private void select(int index) {
		if (index == current) {
			return;
		}
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		// Switching from 0 to 2, for example, hides letters, shows broadcasts, commits, sets
		// current to 2, reloads the broadcasts and redraws the labels with 广播 in red.
		if (current >= 0) {
			ft.hide(fragments[current]);
		}
		ft.show(fragments[index]);
		ft.commitNow();
		// Current must change before `showCounts` runs so that the red colour moves to the new
		// tab.
		current = index;
		fragments[index].selectFragmnet();
		showCounts();
	}

	private void showCounts() {
		int letters = 0;
		// Unread letters are summed over all Easemob conversations; two chats with 3 and 2 unread
		// give "私信(5)".
		for (EMConversation c : EMChatManager.getInstance().getAllConversations().values()) {
			letters += c.getUnreadMsgCount();
		}
		String[] counts = {String.valueOf(letters), AppContext.count.getNotice_count(),
				AppContext.count.getBroadcast_count()};
		for (int i = 0; i < tabs.length; i++) {
			String n = counts[i];
			// A null, empty or "0" count shows the bare name; a notice count of "4" shows "通知(4)".
			tabs[i].setText(n == null || "0".equals(n) || "".equals(n) ? NAMES[i] : NAMES[i] + "(" + n + ")");
			tabs[i].setTextColor(i == current ? Color.RED : Color.DKGRAY);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Skipped while `tabs` is still unset, since `showCounts` indexes it.
		if (tabs != null) {
			showCounts();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.inform_back:
			finish();
			break;
		case R.id.inform_tab_letter:
			select(0);
			break;
		case R.id.inform_tab_notice:
			select(1);
			break;
		case R.id.inform_tab_broadcast:
			select(2);
			break;
		}
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(receiver);
		super.onDestroy();
	}
}
