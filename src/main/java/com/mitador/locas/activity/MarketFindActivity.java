/*
 * Chooses between two modes once, in `initDate`. For the mall the app is in, it hides the list and
 * adds `FindLocFragment`, returning before any event registration, header or adapter is set up.
 * Otherwise it registers for the header event, starts the header request with the current
 * location, and loads page 1 of the mall's finds. `page` is shared by the pull listeners, the
 * detail result and the handler: page 1 replaces the list, later pages append to it, and a failed
 * later page is rolled back so the next pull asks for it again.
 */
package com.mitador.locas.activity;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.baidu.location.BDLocation;
import com.dravoto.library.pulltorefresh.PullToRefreshBase;
import com.dravoto.library.pulltorefresh.PullToRefreshListView;
import com.dravoto.library.utils.T;
import com.mitador.locas.AppContext;
import com.mitador.locas.R;
import com.mitador.locas.adapter.FindAdapter;
import com.mitador.locas.base.BaseActivity;
import com.mitador.locas.bean.FindModle;
import com.mitador.locas.bean.MarketFindHead;
import com.mitador.locas.eventbus.EventFindCollect;
import com.mitador.locas.fragment.FindLocFragment;
import com.mitador.locas.framelayout.MarketFindHeadLayout;
import com.mitador.locas.task.ArticleViewTask;
import com.mitador.locas.task.DeleteFindTask;
import com.mitador.locas.task.FindHeadTask;
import com.mitador.locas.task.MarketFind;
import com.mitador.locas.task.SaveArtivleTask;
import com.mitador.locas.utils.BaiDuUtils;
import com.mitador.locas.view.PullUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 商场发现: the "muid" mall's header (FindHeadTask → MarketFindHeadLayout) over its finds
 * (MarketFind, paged); for the mall the app is in, FindLocFragment instead.
 */
public class MarketFindActivity extends BaseActivity {

	private PullToRefreshListView listView;
	private MarketFindHeadLayout head;
	private FindAdapter adapter;
	/**
	 * This is the list `FindAdapter` shows; it is changed here and followed by
	 * `notifyDataSetChanged`.
	 */
	private List<FindModle> finds = new ArrayList<FindModle>();
	private String muid;
	/**
	 * Page of the latest `MarketFind` request; 1 means the results replace the list.
	 */
	private int page = 1;

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.activity_market_find);
	}

	@Override
	protected void initDate() {
		muid = getIntent().getStringExtra("muid");
		findViewById(R.id.aty_market_find_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		listView = (PullToRefreshListView) findViewById(R.id.aty_market_find_listview);
		// The mall the app is in (AppContext.m_uid, the 商场 tab's mall): its nearby finds, FindLocFragment,
		// which lists that mall's finds with their comments and posts new ones.
		if (!TextUtils.isEmpty(muid) && muid.equals(AppContext.m_uid)) {
			listView.setVisibility(View.GONE);
			findViewById(R.id.aty_market_find_loc).setVisibility(View.VISIBLE);
			getSupportFragmentManager().beginTransaction().add(R.id.aty_market_find_loc, new FindLocFragment()).commit();
			// Returning here leaves `head` and `adapter` null and the list without listeners in
			// this mode.
			return;
		}
		EventBus.getDefault().register(this);
		head = new MarketFindHeadLayout(context);
		// The header stays hidden until `setData` receives data.
		head.setVisibility(View.GONE);
		listView.getRefreshableView().addHeaderView(head);
		adapter = new FindAdapter(listView, finds);
		listView.setAdapter(adapter);
		initListView();

		// Without a location fix, both coordinates are sent as "0.0".
		double lon = 0, lat = 0;
		BDLocation location = AppContext.getInstance().getLocation();
		if (location != null) {
			lon = BaiDuUtils.isLatLng(location.getLongitude());
			lat = BaiDuUtils.isLatLng(location.getLatitude());
		}
		// The header task takes no handler; its result arrives as a `MarketFindHead` event, which
		// is why this screen registers with `EventBus` above.
		new FindHeadTask().execute(muid, lon + "", lat + "");
		new MarketFind(mHandler).execute(muid, page + "");
	}

	private void initListView() {
		PullUtils.init(listView);
		// `BOTH` lets a pull down reload page 1 and a pull up fetch the next page.
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				page = 1;
				new MarketFind(mHandler).execute(muid, page + "");
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// The page advances before the request; at page 2 a pull up asks for 3, and a 1002
				// answer sets it back to 2.
				page++;
				new MarketFind(mHandler).execute(muid, page + "");
			}
		});
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Positions count the header and the refresh views, so the item comes from the
				// parent's adapter, not from `finds.get(position)`.
				Object item = parent.getAdapter().getItem(position);
				// The header and the refresh views are not finds.
				if (item instanceof FindModle && AppContext.login()) {
					FindModle find = (FindModle) item;
					// A null handler means the view-count result is not reported back here.
					new ArticleViewTask(null).execute(find.getmUid(), find.gettId());
					Intent intent = new Intent(context, FindDetailsActivity.class);
					intent.putExtra("m_uid", find.getmUid());
					intent.putExtra("articleId", find.gettId());
					startActivityForResult(intent, 321);
				}
			}
		});
		adapter.setAdapterCilckListener(new FindAdapter.AdapterCilckListener() {
			@Override
			public void collectClick(FindModle find) {
				// The event carries the find's current collect flag and count for other screens;
				// the save request is sent separately.
				EventFindCollect event = new EventFindCollect();
				event.setArticleId(find.gettId());
				event.setCollectNumber(find.getCollectCount());
				event.setIsCollect(find.getIsCollect());
				EventBus.getDefault().post(event);
				new SaveArtivleTask(null).execute(find.getmUid(), find.gettId());
			}

			@Override
			public void onDelete(FindModle find, int position) {
				// The row is removed and the toast shown at once, without waiting for the delete
				// request's answer.
				finds.remove(position);
				adapter.notifyDataSetChanged();
				new DeleteFindTask(mHandler).execute(find.gettId());
				T.showShort(context, "删除成功");
			}
		});
	}

	/**
	 * Header data from FindHeadTask; a failed request posts an empty head, which hides it.
	 */
	public void onEventMainThread(MarketFindHead event) {
		head.setData(event);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// FindDetailsActivity returns 100: likes, comments or a delete may have changed the list.
		if (requestCode == 321 && resultCode == 100) {
			page = 1;
			new MarketFind(mHandler).execute(muid, page + "");
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@SuppressWarnings("unchecked")
	@Override
	protected boolean handlerCallback(Message msg) {
		// Both 1000 and 1002 end the refresh animation; any other code only reaches the base
		// handler.
		if (msg.what == 1000 || msg.what == 1002) {
			listView.onRefreshComplete();
			if (msg.what == 1000) {
				// On page 1 the list is cleared first so a refresh replaces it; page 3, for
				// example, appends to what is already shown.
				if (page == 1)
					finds.clear();
				finds.addAll((List<FindModle>) msg.obj);
				adapter.notifyDataSetChanged();
			} else if (page > 1) {
				page--;
			}
		}
		return super.handlerCallback(msg);
	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

}
