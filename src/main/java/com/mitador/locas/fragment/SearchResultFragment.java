/*
 * Shows the mixed market and brand results for a keyword that arrives over EventBus, and pages in
 * more results on pull-up. Each keyword event resets paging and starts SearchAllTask, whose reply
 * reaches the Handler built in initHandler. The handler merges the page into allDatas, and setData
 * then decides what the list shows. While the list is collapsed, market results are summarised by
 * one header view and only brands are listed. Tapping the header's expand control switches to the
 * full list.
 */
package com.mitador.locas.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.dravoto.library.pulltorefresh.PullToRefreshBase;
import com.dravoto.library.pulltorefresh.PullToRefreshListView;
import com.mitador.locas.AppContext;
import com.mitador.locas.R;
import com.mitador.locas.activity.BrandHomePageActivity;
import com.mitador.locas.activity.MarketHomeActcity;
import com.mitador.locas.adapter.SearchAllAdapter;
import com.mitador.locas.base.BaseFragment;
import com.mitador.locas.bean.SearchAllModle;
import com.mitador.locas.eventbus.EventKey;
import com.mitador.locas.task.SearchAllTask;
import com.mitador.locas.utils.BaiDuUtils;
import com.mitador.locas.utils.GlideUtils;
import com.mitador.locas.view.PullUtils;
import com.mitador.locas.widget.NoDataLayout;
import com.mitador.locas.widget.ProgressHUD;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SearchResultFragment extends BaseFragment {
	/**
	 * datas is what the adapter renders; allDatas holds every result loaded so far for the current
	 * keyword, across all pages.
	 */
	protected List<SearchAllModle> datas = new ArrayList<>();
	protected List<SearchAllModle> allDatas = new ArrayList<>();
	@Bind(R.id.framelayout_search_listview)
	protected PullToRefreshListView pullListView;
	@Bind(R.id.framelayout_search_notData)
	protected NoDataLayout nodata;
	private SearchAllAdapter adapter;
	/**
	 * Number of the last page requested. Pull-up increments it before requesting, and the handler
	 * steps it back when that page fails or comes back empty.
	 */
	private int page = 1;
	private String key = "";
	protected Handler mHandler;
	protected ProgressHUD mProgressHUD;
	/**
	 * Set once the user expands the header; setData then lists all results without a header. The
	 * next keyword resets it to false.
	 */
	protected boolean isOpen = false;
	protected View view;
	private double longitude, latitude;

	@Override
	protected View loadViewLayout(Bundle savedInstanceState) {
		return getLayoutById(R.layout.fragmnet_search_result);
	}

	@Override
	protected void initData() {
		EventBus.getDefault().register(this);
		nodata.setData(R.drawable.no_data_brand_search, "暂时没有找到相关内容");
		initLocation();
		initHandler();
		initListView();
	}

	private void initListView() {
		PullUtils.init(pullListView);
		// Only pull-from-end is enabled, so a refresh means loading the next page; the first page
		// comes from the keyword event.
		pullListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		adapter = new SearchAllAdapter(context, datas);
		pullListView.setAdapter(adapter);
		pullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				page++;
				new SearchAllTask(mHandler).execute(key,
						BaiDuUtils.isLatLng(longitude) + "",
						BaiDuUtils.isLatLng(latitude) + "", page + "");

			}
		});
		pullListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				SearchAllModle searchAllModle = (SearchAllModle) parent.getAdapter().getItem(position);
				selectItem(searchAllModle);
			}
		});
	}

	/**
	 * A market opens the market home page, with its name and id under 'name' and 'muid'; any other
	 * result opens the brand home page, with its id under 'store_id'.
	 */
	protected void selectItem(SearchAllModle searchAllModle) {
		if (searchAllModle.isMarket()) {
			Intent intent = new Intent(context, MarketHomeActcity.class);
			intent.putExtra("name", searchAllModle.getName());
			intent.putExtra("muid", searchAllModle.getId());
			startActivity(intent);
		} else {
			Intent intent = new Intent(context, BrandHomePageActivity.class);
			intent.putExtra("store_id", searchAllModle.getId());
			startActivity(intent);
		}

	}

	private void initHandler() {
		mHandler = new Handler(new Handler.Callback() {

			@Override
			public boolean handleMessage(Message msg) {
				switch (msg.what) {
				// Only message 2000 carries a result list. Other codes fall through to the cleanup
				// below. A later page that fails (2001) or comes back empty steps back.
				case 2000:
					// A first page replaces the earlier results; later pages append to them.
					if (page == 1)// 说明是第一页
						allDatas.clear();
					allDatas.addAll((List<SearchAllModle>) msg.obj);
					setData();
					// Example: on page 3 an empty reply sets page back to 2, so the next pull-up
					// asks for page 3 again.
					if (page > 1 && ((List<SearchAllModle>) msg.obj).isEmpty())
						page--;
					break;
				case 2001:
					if (page > 1)
						page--;
					break;
				}
				// This runs after any message: it hides the progress dialog if one is showing,
				// ends the pull spinner and updates the empty state.
				if (mProgressHUD != null) {
					mProgressHUD.dismiss();
					mProgressHUD = null;
				}
				if (pullListView != null)
					pullListView.onRefreshComplete();
				setHint();
				return false;
			}
		});
	}

	/**
	 * 设置无数据文字
	 */
	public void setHint() {
		if (pullListView != null) {
			// The empty state depends on allDatas, not datas, so results made up only of markets
			// still count as data.
			if (allDatas.size() == 0) {
				nodata.setVisibility(View.VISIBLE);
				pullListView.setVisibility(View.GONE);
			} else {
				nodata.setVisibility(View.GONE);
				pullListView.setVisibility(View.VISIBLE);
			}
		}
	}

	private void setData() {
		datas.clear();
		// Collapsed mode applies only when some result is a market, which makes allDatas longer
		// than the brand-only list.
		if (!isOpen) {
			List<SearchAllModle> all = getData();
			if (allDatas.size() > all.size()) {
				// 有关键商场
				SearchAllModle search = allDatas.get(0);
				// The header is built only for page 1; on later pages the existing header stays,
				// and the brands from all loaded pages are listed again.
				if (page == 1)
					addHead(search, allDatas.size() - all.size());
				datas.addAll(all);
				adapter.notifyDataSetChanged();
				return;
			}
		}
		// When expanded or without markets, any header is removed and every result is listed.
		if (view != null)
			pullListView.getRefreshableView().removeHeaderView(view);
		datas.addAll(allDatas);
		adapter.notifyDataSetChanged();
	}

	private void addHead(final SearchAllModle search, int num) {
		// Removing the previous header first keeps at most one header in the list.
		if (view != null)
			pullListView.getRefreshableView().removeHeaderView(view);
		view = LayoutInflater.from(context).inflate(R.layout.search_head_item, null);
		HeadView headView = new HeadView(view);
		headView.layout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				selectItem(search);
			}
		});
		headView.rel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 展开
				isOpen = true;
				// Expanding replaces datas with the full result list and drops the header; isOpen
				// keeps later pages expanded until the next keyword.
				pullListView.getRefreshableView().removeHeaderView(view);
				datas.clear();
				datas.addAll(allDatas);
				adapter.notifyDataSetChanged();
			}
		});
		// num counts the markets including the one shown in the header, so 1 leaves nothing to
		// expand into, and the label shows num - 1.
		if (num == 1) {// 等于1是因为多出了一个头部
			headView.rel.setVisibility(View.GONE);
		} else {
			headView.rel.setVisibility(View.VISIBLE);
		}
		if (TextUtils.isEmpty(search.getDeisance())) {
			headView.nodata.setVisibility(View.GONE);
		} else {
			headView.nodata.setVisibility(View.VISIBLE);
		}
		headView.distance.setText(search.getDeisance());
		headView.name.setText(search.getName());
		headView.num.setText("品牌入驻(" + search.getNum() + ")家");
		headView.more.setText("相关" + (num - 1) + "家商场");
		GlideUtils.Glide(context, search.getImageUrl()).placeholder(R.drawable.default_square)
				.error(R.drawable.default_square).centerCrop().into(headView.image);
		pullListView.getRefreshableView().addHeaderView(view);
	}

	class HeadView {
		@Bind(R.id.item_market_search_num)
		protected TextView num;
		@Bind(R.id.item_market_search_distance_notData)
		protected LinearLayout nodata;
		@Bind(R.id.item_market_search_distance)
		protected TextView distance;
		@Bind(R.id.item_market_search_layout)
		protected LinearLayout layout;
		@Bind(R.id.search_head_item_num)
		protected TextView more;
		@Bind(R.id.search_head_item_rel)
		protected RelativeLayout rel;
		@Bind(R.id.item_market_search_image)
		protected ImageView image;
		@Bind(R.id.item_market_search_name)
		protected TextView name;

		public HeadView(View view) {
			ButterKnife.bind(this, view);
		}

	}

	/**
	 * Returns only the non-market results of allDatas, in their original order; setData compares
	 * its size with allDatas to detect markets.
	 */
	protected List<SearchAllModle> getData() {
		List<SearchAllModle> all = new ArrayList<>();
		for (SearchAllModle search : allDatas) {
			if (!search.isMarket())
				all.add(search);
		}
		return all;
	}

	/**
	 * 关键字有变化
	 */
	public void onEventMainThread(EventKey event) {
		// An empty key clears the header, both lists and the adapter without sending a request; if
		// pullListView is null, nothing is touched.
		if (TextUtils.isEmpty(event.getKey())) {
			if (pullListView != null) {
				if (view != null)
					pullListView.getRefreshableView().removeHeaderView(view);
				datas.clear();
				allDatas.clear();
				adapter.notifyDataSetChanged();
			}
		} else {
			// A non-empty key starts a fresh search: collapsed mode, page 1, and a progress dialog
			// that the handler dismisses when the reply arrives.
			mProgressHUD = ProgressHUD.show(context, "正在搜索...", false);
			isOpen = false;
			page = 1;
			key = event.getKey();
			new SearchAllTask(mHandler).execute(key, BaiDuUtils.isLatLng(longitude) + "",
					BaiDuUtils.isLatLng(latitude) + "", page + "");
		}
	}

	private void initLocation() {
		// The coordinates stay 0.0 when no location is stored; they are read once, from initData.
		BDLocation location = AppContext.getInstance().getLocation();
		if (location != null) {
			longitude = location.getLongitude();
			latitude = location.getLatitude();
		}
	}

	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}
}
