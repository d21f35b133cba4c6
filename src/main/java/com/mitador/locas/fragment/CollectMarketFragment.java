/*
 * Shows the user's collected markets in a pull-to-refresh swipe list that loads page by page from
 * the network. initData builds the adapter and the listeners. A pull down, or each onResume,
 * requests page 1, and a pull up requests the next page. Each request runs CollectMarketTask with
 * the shared handler, and the reply comes back as a Message in callback, which replaces the rows
 * for page 1 and appends them for later pages. A swipe-menu action removes a market from the list
 * at once and reports the change to the server and over EventBus.
 */
package com.mitador.locas.fragment;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.baidu.mapapi.model.LatLng;
import com.dravoto.library.pulltorefresh.PullToRefreshBase;
import com.dravoto.library.ui.swipemenulistview.SwipeMenu;
import com.dravoto.library.ui.swipemenulistview.SwipeMenuListView;
import com.mitador.locas.activity.MarketHomeActcity;
import com.mitador.locas.adapter.CollectMarketAdapter;
import com.mitador.locas.base.BaseCollectFragment;
import com.mitador.locas.bean.CollectMarket;
import com.mitador.locas.eventbus.EventMarket;
import com.mitador.locas.task.ChangeMarketTask;
import com.mitador.locas.task.CollectMarketTask;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CollectMarketFragment extends BaseCollectFragment{
	private CollectMarketAdapter adapter;

	private List<CollectMarket> collects = new ArrayList<CollectMarket>();
	private LatLng latLng;
	/**
	 * Page being shown; callback compares it with 1 to decide between replacing and appending
	 * rows.
	 */
	private int page = 1; 
	
	/**
	 * 添加初始化数据
	 */
	@Override
	protected void initData() {
		super.initData();
		// The location is read once here, and every later request sends this same position.
		latLng = initLatLng();
		adapter = new CollectMarketAdapter(context, collects);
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
				// The page is advanced before the request, so from page 2 this asks for page 3,
				// and callback appends the result.
				page++;
				getDataForNetwork(); 
			}
		});
		
		pullSwipe.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				CollectMarket collectMarket = (CollectMarket) parent.getAdapter().getItem(position);
				Intent intent = new Intent(context,MarketHomeActcity.class);
				intent.putExtra("muid", collectMarket.getUid());
				intent.putExtra("name", collectMarket.getName());
				startActivity(intent);
			}
		});
	}
	/**
	 * 获取网络数据
	 */
	private void getDataForNetwork() {
		// Arguments are sent as strings in this order: the fixed "2", then longitude, latitude and
		// page number.
		new CollectMarketTask(handler)
		.execute("2",latLng.longitude+"",latLng.latitude+"",page+"");
	}
	
	@Override
	protected String setText() {
		return "商场";
	}
	@Override
	protected void callback(Message msg) {
		switch (msg.what) {
		// Code 1000 carries the page's markets as a List in msg.obj.
		case 1000:
			// Page 1 is a fresh load, so old rows are dropped before the new ones are added.
			if (page == 1) {
				collects.clear();
			}
			collects.addAll((List<CollectMarket>) msg.obj);
			adapter.notifyDataSetChanged();
			pullSwipe.onRefreshComplete();
			break;

		// On any other code, a failed page 1 empties the list so no stale rows stay, and a later
		// page keeps the rows already shown.
		default:
			if (page == 1) {
				collects.clear();
				adapter.notifyDataSetChanged();
			}
			pullSwipe.onRefreshComplete();
			break;
		}
		// Runs after both branches so the empty-state view always matches the list size.
		setHint();
	}
	@Override
	public void onMenuItemClick(int position, SwipeMenu menu, int index) {
		//取消收藏
		CollectMarket collectMarket = collects.get(position);
		// A null handler means no reply is handled here, and the row is removed without waiting
		// for the server.
		new ChangeMarketTask(null).execute(collectMarket.getUid(),"0");
		// Posts the same uid and "0" state so other EventBus subscribers can update their view of
		// this market.
		EventMarket changeFavor = new EventMarket(collectMarket.getUid(),
				"0");
		EventBus.getDefault().post(changeFavor);
		collects.remove(position);
		adapter.notifyDataSetChanged();
		setHint();
	}
	
	@Override
	public void onResume() {
		// Each return to the fragment reloads from the first page.
		page = 1;
		getDataForNetwork();
		super.onResume();
	}
	private void setHint() {
		if (collects.size() == 0) {
			nodata.setVisibility(View.VISIBLE);
		}else {
			nodata.setVisibility(View.GONE);
		}
	}
}
