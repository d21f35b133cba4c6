/*
 * Lists the posts of one user ("finds") in a paged pull-to-refresh list and keeps the rows in step
 * with changes reported over EventBus. initDate registers with the bus, takes the uid from the
 * intent or falls back to the logged-in user, and then loads page 1 with MyFindTask. Pull-down
 * reloads page 1 and pull-up fetches the next page, with every task result handled by
 * handlerCallback. The onEventMainThread handlers patch rows in the shared finds list when an
 * article is deleted, commented on or has its collect state changed. The registration in initDate
 * is matched by the unregister in onDestroy.
 */
package com.mitador.locas.activity;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dravoto.library.pulltorefresh.PullToRefreshBase;
import com.dravoto.library.pulltorefresh.PullToRefreshListView;
import com.dravoto.library.utils.T;
import com.mitador.locas.AppContext;
import com.mitador.locas.R;
import com.mitador.locas.adapter.FindAdapter;
import com.mitador.locas.base.BaseActivity;
import com.mitador.locas.bean.FindModle;
import com.mitador.locas.eventbus.EventCollectFindDelete;
import com.mitador.locas.eventbus.EventCommentNumber;
import com.mitador.locas.eventbus.EventDeleteFind;
import com.mitador.locas.eventbus.EventFindCollect;
import com.mitador.locas.task.DeleteFindTask;
import com.mitador.locas.task.MyFindTask;
import com.mitador.locas.task.SaveArtivleTask;
import com.mitador.locas.view.PullUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的发现
 */
public class MyFindActivity extends BaseActivity {

	@Bind(R.id.aty_my_find_title)
	TextView title;
	
	@Bind(R.id.aty_my_find_listView)
	protected PullToRefreshListView listView;

	@Bind(R.id.item_no_data_layout)
	protected RelativeLayout find;

	@Bind(R.id.iv_no_data_img)
	protected ImageView img;

	@Bind(R.id.tv_no_data_tv)
	protected TextView tv;

	protected FindAdapter adapter;

	/**
	 * Shared by reference with the adapter and only mutated in place; every change is followed by
	 * notifyDataSetChanged.
	 */
	protected List<FindModle> finds = new ArrayList<FindModle>();

	/** 页数,默认为第一页 * */
	private int page = 1;

	// 用户uid
	private String uid;

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.activity_my_find);
	}

	@Override
	protected void initDate() {
		// Registers so the onEventMainThread methods receive events on the main thread. This must
		// be paired with the unregister in onDestroy.
		EventBus.getDefault().register(this);
		Intent intent = getIntent();
		uid = intent.getStringExtra("uid");
		// The title is set only when no uid was passed, that is, when viewing the current user's
		// own finds. Otherwise the layout's title text stays.
		if(TextUtils.isEmpty(uid)){
			uid =  AppContext.user.getUid();
			title.setText("我的发现");
		}
		adapter = new FindAdapter(listView, finds);
		listView.setAdapter(adapter);
		initListView();
		new MyFindTask(mHandler).execute(uid, page + "");
	}

	private void initListView() {
		img.setImageResource(R.drawable.no_data_find);
		tv.setText("您还没有发布过内容");
		PullUtils.init(listView);
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				FindModle find = (FindModle) parent.getAdapter().getItem(
						position);
				Intent intent = new Intent(context, FindDetailsActivity.class);
				intent.putExtra("m_uid", find.getmUid());
				intent.putExtra("articleId", find.gettId());
				startActivityForResult(intent, 321);
			}
		});
		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				page = 1;
				new MyFindTask(mHandler).execute(uid, page + "");
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// Advanced before the request. A 1001 reply on a later page steps it back, so a
				// failed pull-up can be retried for the same page.
				page = page + 1;
				new MyFindTask(mHandler).execute(uid, page + "");
			}
		});

		adapter.setAdapterCilckListener(new FindAdapter.AdapterCilckListener() {

			@Override
			public void collectClick(FindModle find) {
				// 更新首页的发现状态

				EventFindCollect eventFindCollect = new EventFindCollect();
				eventFindCollect.setArticleId(find.gettId());
				eventFindCollect.setCollectNumber(find.getCollectCount());
				eventFindCollect.setIsCollect(find.getIsCollect());
				// Posted to every registered subscriber, including this activity's own
				// onEventMainThread(EventFindCollect), which copies the same values back onto
				// matching rows.
				EventBus.getDefault().post(eventFindCollect);

				new SaveArtivleTask(null).execute(find.getmUid(),
						find.gettId());
			}

			@Override
			public void onDelete(FindModle find, int pos) {
				// The row is removed and the success toast is shown before DeleteFindTask has
				// reported anything. The task's reply still reaches handlerCallback through
				// mHandler.
				finds.remove(pos);
				adapter.notifyDataSetChanged();
				new DeleteFindTask(mHandler).execute(find.gettId());
				T.showShort(context, "删除成功");
			}
		});

	}

	// 发现被删除事件
	public void onEventMainThread(EventDeleteFind isCollect) {
		// Caching size is safe here because the loop stops right after its single removal.
		for (int i = 0, size = finds.size(); i < size; i++) {
			FindModle find = finds.get(i);
			if (find.gettId().equals(isCollect.getArticleId())) {
				finds.remove(i);
				break;
			}
		}
		adapter.notifyDataSetChanged();

	}

	// 点评个数被改变事件
	public void onEventMainThread(EventCommentNumber isCollect) {
		// There is no break, so every row with the matching article id gets the new comment count.
		for (int i = 0, size = finds.size(); i < size; i++) {
			FindModle find = finds.get(i);
			if (find.gettId().equals(isCollect.getArticleId())) {
				finds.get(i).setCommentCount(isCollect.getNumber());
			}
		}
		adapter.notifyDataSetChanged();

	}

	@Override
	@OnClick(R.id.aty_my_find_back)
	public void back(View v) {
		finish();
	}


	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}
	
	@Override
	protected boolean handlerCallback(Message msg) {
		//下拉刷新完成
		if (listView != null) {
			// Runs for every message, including replies from DeleteFindTask. It hides the empty
			// view and stops the refresh spinner before the result is examined.
			find.setVisibility(View.GONE);
			listView.onRefreshComplete();
		}
		switch (msg.what) {
		case 1000:
			if (page == 1) {
				finds.clear();
			}
			// msg.obj must be a List<FindModle> for 1000 (an unchecked cast). On page 1 it
			// replaces the list; later pages append.
			finds.addAll((List<FindModle>) msg.obj);
			adapter.notifyDataSetChanged();
			
			break;
		// Case 1001 on page 1 empties the cached list; on a later page it steps the page back.
		case 1001:
			if (page == 1) {
				finds.clear();
			} else {
				page--;
			}
			break;
		// Other codes leave both the list and the page unchanged.
		default:
			break;
		}
		// Re-evaluated after every message. For example, a 1001 reply on page 1 empties the list
		// and brings the empty view back.
		if (find != null) {
			if (finds.size() == 0) {
				find.setVisibility(View.VISIBLE);
			} else {
				find.setVisibility(View.GONE);
			}
		}
		return super.handlerCallback(msg);
	}
	/**
	 * 收藏被取消事件
	 * 
	 * @param isCollect
	 */
	public void onEventMainThread(EventCollectFindDelete isCollect) {
		String articleId = isCollect.getArticleId();
		// Reads finds.size() on each pass and does not break, so every matching row is updated,
		// with the adapter notified once per match.
		for (int i = 0; i < finds.size(); i++) {
			if (articleId.equals(finds.get(i).gettId())) {
				finds.get(i).setIsCollect("0");
				adapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * 发现收藏状态改变事件
	 * 
	 * @param isCollect
	 */
	public void onEventMainThread(EventFindCollect isCollect) {
		// Updates both the collect flag and the collect count on each row whose id matches.
		for (int i = 0, size = finds.size(); i < size; i++) {
			FindModle find = finds.get(i);
			if (find.gettId().equals(isCollect.getArticleId())) {
				finds.get(i).setIsCollect(isCollect.getIsCollect());
				finds.get(i).setCollectCount(
						isCollect.getCollectNumber());
			}
		}
		adapter.notifyDataSetChanged();
	}

}
