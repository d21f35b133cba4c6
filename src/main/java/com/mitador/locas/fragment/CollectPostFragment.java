/*
 * Shows the user's collected posts in a pull-to-refresh swipe list that is paged from the network.
 * It follows the same flow as the market list: page 1 on a pull down or on resume, the next page
 * on a pull up, and replies handled in callback, which replaces or appends rows. CollectOtherTask
 * sends only the page number. Tapping a row opens the post's detail screen for a result. A swipe
 * action deletes the collection on the server, posts an EventCollectFindDelete with the article id
 * and removes the row locally.
 */
package com.mitador.locas.fragment;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.dravoto.library.pulltorefresh.PullToRefreshBase;
import com.dravoto.library.ui.swipemenulistview.SwipeMenu;
import com.dravoto.library.ui.swipemenulistview.SwipeMenuListView;
import com.dravoto.library.utils.L;
import com.mitador.locas.activity.FindDetailsActivity;
import com.mitador.locas.adapter.CollectOtherAdapter;
import com.mitador.locas.base.BaseCollectFragment;
import com.mitador.locas.bean.database.CollectOther;
import com.mitador.locas.eventbus.EventCollectFindDelete;
import com.mitador.locas.task.CollectDeleteTask;
import com.mitador.locas.task.CollectOtherTask;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CollectPostFragment extends BaseCollectFragment{
	protected CollectOtherAdapter adapter;

	/**
	 * Same list object the adapter holds, so edits here followed by notifyDataSetChanged update
	 * the screen.
	 */
	protected List<CollectOther> collects = new ArrayList<>();
	private int page = 1; 
	
	@Override
	protected void initData() {
		super.initData();
		adapter = new CollectOtherAdapter(getActivity(), collects);
		pullSwipe.setAdapter(adapter);
		pullSwipe.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<SwipeMenuListView>() {
			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<SwipeMenuListView> refreshView) {
				page = 1;
				getDataForNetwork();
			}
			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<SwipeMenuListView> refreshView) {
				// Pull up moves to the next page first, so the reply is appended.
				page++;
				getDataForNetwork(); 
			}
		});
		// The click listener is set on the inner list view, not on the pull-to-refresh wrapper.
		pullSwipe.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				CollectOther collectOther = (CollectOther) parent.getAdapter().getItem(position);
				Intent intent = new Intent(getActivity(),FindDetailsActivity.class);
				intent.putExtra("articleId", collectOther.getCid());
				intent.putExtra("m_uid", collectOther.getM_uid());
				L.e("articleId", collectOther.getCid());
				L.e("m_uid", collectOther.getM_uid());
				// Opened for a result with request code 1000.
				startActivityForResult(intent, 1000);
			}
			
		});
	}
	
	@Override
	public void onResume() {
		// Reloads from the first page each time the fragment resumes.
		page = 1;
		getDataForNetwork();
		super.onResume();
	}
	
	@Override
	protected String setText() {
		return "帖子";
	}
	private void getDataForNetwork() {
		// The page number is the only argument sent.
		new CollectOtherTask(handler).execute(page+"");
	}
	
	@Override
	protected void callback(Message msg) {
		switch (msg.what) {
		// Code 1000 brings the page's posts in msg.obj; page 1 replaces the rows and later pages
		// append.
		case 1000:
			if (page == 1) {
				collects.clear();
			}
			collects.addAll((List<CollectOther>) msg.obj);
			adapter.notifyDataSetChanged();
			// The check avoids a crash if the view is gone when the reply arrives.
			if (pullSwipe != null) {
				pullSwipe.onRefreshComplete();
			}
			break;

		// Any other code empties the list only on page 1, and shown rows stay for later pages.
		default:
			if (page == 1) {
				collects.clear();
				adapter.notifyDataSetChanged();
			}
			if (pullSwipe != null) {
				pullSwipe.onRefreshComplete();
			}
			break;
		}
		
		// Shows the no-data view when no rows remain after either branch.
		setHint();
	}
	private void setHint() {
		if (collects.size() == 0) {
			nodata.setVisibility(View.VISIBLE);
		}else {
			nodata.setVisibility(View.GONE);
		}
	}
	
	@Override
	public void onMenuItemClick(int position, SwipeMenu menu, int index) {
		//取消收藏
		CollectOther collectOther = collects.get(position);
		// The server call takes the item's type and cid, and its reply is discarded because the
		// handler is null.
		new CollectDeleteTask(null).execute(collectOther.getType(),collectOther.getCid());
		EventCollectFindDelete changeFavor = new EventCollectFindDelete();
		// Listeners get the cid as the article id, the same value passed to the detail screen.
		changeFavor.setArticleId(collectOther.getCid());
		EventBus.getDefault().post(changeFavor);
		// Removal is immediate, without waiting for the delete task.
		collects.remove(position);
		adapter.notifyDataSetChanged();
		setHint();
	}
	
	
	
}
