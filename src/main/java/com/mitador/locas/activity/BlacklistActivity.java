/*
 * Lists blacklisted users and lets a swipe menu delete them. initDate attaches the menu creator
 * and an adapter built over lists, then starts LoadBlackTask with mHandler. Results come back as
 * Handler messages in handlerCallback, which refills lists and switches between the list and the
 * empty-state layout. A delete removes the row locally at once, starts DeleteBlacklistTask, and
 * the 888 reply triggers a full reload.
 */
package com.mitador.locas.activity;

import android.os.Message;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.dravoto.library.ui.swipemenulistview.SwipeMenu;
import com.dravoto.library.ui.swipemenulistview.SwipeMenuListView;
import com.dravoto.library.utils.T;
import com.mitador.locas.R;
import com.mitador.locas.adapter.BlacklistAdapter;
import com.mitador.locas.base.BaseActivity;
import com.mitador.locas.bean.database.Blacklist;
import com.mitador.locas.task.DeleteBlacklistTask;
import com.mitador.locas.task.LoadBlackTask;
import com.mitador.locas.widget.BlacklistSwipeMenuCreator;
import com.mitador.locas.widget.NoDataLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * My blacklist.
 */
public class BlacklistActivity extends BaseActivity implements SwipeMenuListView.OnMenuItemClickListener {

	protected BlacklistAdapter adapter;

	@Bind(R.id.blacklist_listview)
	protected SwipeMenuListView listview;

	/**
	 * This list is passed to the adapter in initDate, and each change to it here is followed by
	 * notifyDataSetChanged.
	 */
	protected List<Blacklist> lists = new ArrayList<Blacklist>(0);

	@Bind(R.id.aty_blacklist_nodata)
	protected NoDataLayout nodata;

	@Override
	protected void loadViewLayout() {		
		setContentView(R.layout.activity_blacklist);
	}

	@Override
	protected void initDate() {
		nodata.setData(R.drawable.no_data_blacklist, "你没有拉黑任何人");
		listview.setMenuCreator(new BlacklistSwipeMenuCreator(this));
		listview.setOnMenuItemClickListener(this);
		adapter = new BlacklistAdapter(context, lists);
		listview.setAdapter(adapter);
		new LoadBlackTask(mHandler).execute();
	}

	@OnClick(R.id.blacklist_back)
	protected void back() {
		finish();
	}

	@SuppressWarnings("unchecked")
	@Override
	protected boolean handlerCallback(Message msg) {
		// Code 1000 carries the loaded List<Blacklist> in obj, 1001 marks a failed load, and 888
		// marks a finished delete.
		switch (msg.what) {
		// blacklist loaded
		case 1000:
			// Clearing before addAll replaces the contents, so the reload after a delete does not
			// duplicate entries.
			lists.clear();
			lists.addAll((List<Blacklist>) msg.obj);
			adapter.notifyDataSetChanged();
			setHint();
			break;
		// loading the blacklist failed
		case 1001:
			setHint();
			break;
		// blacklist entry deleted
		case 888:
			new LoadBlackTask(mHandler).execute();
			adapter.setData(lists);
			adapter.notifyDataSetChanged();
			T.showShort(context, "已删除");
			break;
		}
		// Every message still goes to the base handler after the switch.
		return super.handlerCallback(msg);
	}

	@Override
	public void onMenuItemClick(int position, SwipeMenu menu, int index) {
		// The uid is read before remove(position) drops the entry. For example, with 3 entries,
		// deleting position 1 leaves 2 and the list stays visible, while deleting the only entry
		// shows the empty layout.
		Blacklist black = lists.get(position);
		new DeleteBlacklistTask(mHandler).execute(black.getUid());
		lists.remove(position);
		adapter.notifyDataSetChanged();
		setHint();
	}

	/**
	 * Shows the list when it holds at least one entry; otherwise the empty-state layout replaces
	 * it.
	 */
	protected void setHint() {
		if (lists.size() > 0) {
			listview.setVisibility(View.VISIBLE);
			nodata.setVisibility(View.GONE);
		} else {
			listview.setVisibility(View.GONE);
			nodata.setVisibility(View.VISIBLE);
		}
	}
}
