/*
 * Lists the markets of the current city from the local Database, sorted by the first pinyin letter
 * of each name, with a side bar that jumps to a letter. The city filter is kept as a SQL where
 * clause; a broadcast carrying a new city id rewrites it, and adapterChange then reloads the list.
 * adapterChange also reloads on resume, when the fragment is shown again and after a favourite is
 * toggled. Picking a market or the saved-market row stores its id and name in AppContext and opens
 * HomeActivity on tab 2.
 */
package com.mitador.locas.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.dravoto.library.ui.contact.CharacterParser;
import com.dravoto.library.ui.contact.SideBar;
import com.dravoto.library.utils.L;
import com.mitador.locas.AppContext;
import com.mitador.locas.R;
import com.mitador.locas.activity.HomeActivity;
import com.mitador.locas.adapter.MarketListAdapter;
import com.mitador.locas.base.BaseFragment;
import com.mitador.locas.bean.database.Market;
import com.mitador.locas.task.ChangeMarketTask;
import com.mitador.locas.utils.Database;
import com.mitador.locas.utils.GlideUtils;
import com.mitador.locas.widget.PinyinComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

// 全部商场——找商场
public class SelectMarketFragment extends BaseFragment {
	@Bind(R.id.fragment_all_market_catalog)
	protected TextView catalog;
	protected MarketListAdapter adapter;
	@Bind(R.id.fragment_all_market_listview)
	protected ListView listview;
	@Bind(R.id.fragment_all_market_layout)
	protected LinearLayout layout;
	@Bind(R.id.list_item_marketlist_name)
	protected TextView nameOld;
	@Bind(R.id.ll_second)
	protected LinearLayout second;
	@Bind(R.id.list_item_marketlist_image)
	protected ImageView image;
	@Bind(R.id.fragment_all_market_sidrbar)
	protected SideBar sideBar;
	@Bind(R.id.fragment_all_market_dialog)
	protected TextView dialog;
	protected List<Market> markets = new ArrayList<>(0);
	private CharacterParser characterParser;
	private final String ACTION = "com.mitador.locas.city.change";
	private BroadcastReceiver receiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (ACTION.equals(action)) {
				String cityId = intent.getStringExtra("cityId");
				where = "cid=" + quote(cityId);
				adapterChange();
			}
		}

	};
	/**
	 * Filter used by filterData; it stays cid '1' until initData or the city broadcast sets the
	 * current city.
	 */
	private String where = "cid='1'";

	/**
	 * Wraps the value in single quotes and doubles any inner quote, so a'b becomes 'a''b'; a null
	 * value becomes the quoted text null.
	 */
	private static String quote(String value) {
		return "'" + String.valueOf(value).replace("'", "''") + "'";
	}

	@Override
	protected View loadViewLayout(Bundle savedInstanceState) {
		return getLayoutById(R.layout.fragment_all_market);
	}

	@Override
	protected void initData() {
		// 页面初始化的时候，判断是否有我的商场
		if (AppContext.myMarket != null) {
			if (!"".equals(AppContext.myMarket.getName()) & !"".equals(AppContext.myMarket.getUrl())) {
				second.setVisibility(View.VISIBLE);
				GlideUtils.Glide(context, AppContext.myMarket.getUrl()).into(image);
				nameOld.setText(AppContext.myMarket.getName());
			}
		} else
			second.setVisibility(View.GONE);
		// Only a non-empty city id replaces the default filter.
		if (AppContext.city.getCityId() != null
				&& !"".equals(AppContext.city.getCityId()))
			// 判断当前定位城市不为空
			where = "cid=" + quote(AppContext.city.getCityId());
		second.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				AppContext.m_uid = AppContext.myMarket.getUid();
				AppContext.tabNum = 2;
				AppContext.m_name = AppContext.myMarket.getName();
				skip.skipActivity(getActivity(), HomeActivity.class);
			}
		});
		initBroadcast();
		characterParser = CharacterParser.getInstance();
		markets = filterData();
		adapter = new MarketListAdapter(context, markets);
		listview.setAdapter(adapter);
		initListView();
		sideBar.setTextView(dialog);
		sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
			@Override
			public void onTouchingLetterChanged(String s) {
				// 该字母首次出现的位置
				int position = adapter.getPositionForSection(s.charAt(0));
				if (position != -1)
					listview.setSelection(position);
			}
		});
		adapter.setMarketChangeListener(new MarketListAdapter.MarketChangeListener() {

			/** 判断是否收藏过 */
			@Override
			public void OnChangeListener(Market market) {
				String type;
				// An empty collect value means not a favourite: it becomes "2" and type "1" is
				// sent. Otherwise the value is cleared and type "0" is sent.
				if ("".equals(market.getCollect())) {
					market.setCollect("2");
					type = "1";
				} else {

					market.setCollect("");
					type = "0";
				}
				// The local row is updated before the task starts, so adapterChange re-reads the
				// new state at once without waiting for the request.
				Database.getInstance().update(market);
				new ChangeMarketTask(null).execute(market.getUid(), type);
				adapterChange();
			}
		});
	}

	/** 初始化广播 */
	private void initBroadcast() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(ACTION);
		// The receiver is registered on the activity and unregistered in onDestroy, so it lasts as
		// long as the fragment.
		getActivity().registerReceiver(receiver, filter);
	}

	@Override
	public void onDestroy() {
		getActivity().unregisterReceiver(receiver);
		super.onDestroy();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		if (!hidden)
			adapterChange();
		super.onHiddenChanged(hidden);
	}

	@Override
	public void onResume() {
		// Re-reads the list from the database each time the fragment resumes.
		adapterChange();
		super.onResume();
	}

	protected void initListView() {
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Market  market = (Market) parent.getAdapter().getItem(position);
				AppContext.m_uid = market.getUid();
				AppContext.m_name = market.getName();
				AppContext.tabNum = 2;
				skip.skipActivity(getActivity(), HomeActivity.class);
			}
		});
	}

	protected void adapterChange() {
		markets = filterData();
		adapter.setData(markets);
		adapter.notifyDataSetChanged();
	}

	/**
	 * 为ListView填充数据
	 */
	private List<Market> filterData() {
		// Returns an empty list when the query finds nothing. Otherwise each market gets its sort
		// letter, duplicates are dropped by Market equality, and the rest are sorted.
		List<Market> data = new ArrayList<>(0);
		List<Market> markets = Database.getInstance().findAllByWhere(Market.class, where);
		if (markets != null && markets.size() > 0) {
			L.e("size", markets.size() + "----------");
			for (int i = 0; i < markets.size(); i++) {
				data.add(getSell(markets.get(i)));
			}
			// 去重
			Set<Market> set = new HashSet<Market>();
			// The HashSet loses the query order; the pinyin sort below puts the markets back in a
			// defined order.
			set.addAll(data);
			data.clear();
			data.addAll(set);
			// 根据a-z进行排序源数据
			Collections.sort(data, new PinyinComparator());
		}
		return data;
	}

	/**
	 * 获取首拼音
	 */
	@SuppressLint("DefaultLocale")
	private Market getSell(Market market) {
		L.e(market.getName());
		String sell = characterParser.getSelling(market.getName());
		L.e(sell);
		// Example: a spelling that starts with b gives B, and one that starts with a digit gives
		// '#'. The spelling must not be empty, or substring fails.
		String s = sell.substring(0, 1).toUpperCase();
		// 正则表达式，判断首字母是否是英文字母
		if (s.matches("[A-Z]")) {
			market.setSortLetters(s.toUpperCase().charAt(0));
		} else {
			market.setSortLetters('#');
		}
		return market;
	}
}
