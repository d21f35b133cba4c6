/*
 * Shows the locally stored markets whose collect is '2' as a list ordered by sort letter, with a
 * side index bar that jumps to a letter. filterData queries the database and getSell tags each
 * market with its letter. adapterChange pushes a fresh query result into the adapter on resume,
 * whenever the fragment is shown again, and after a market is removed. Tapping a row records the
 * market in static AppContext fields and opens HomeActivity.
 */
package com.mitador.locas.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.dravoto.library.ui.contact.CharacterParser;
import com.dravoto.library.ui.contact.SideBar;
import com.dravoto.library.utils.L;
import com.mitador.locas.AppContext;
import com.mitador.locas.R;
import com.mitador.locas.activity.HomeActivity;
import com.mitador.locas.adapter.MyMarketAdapter;
import com.mitador.locas.base.BaseFragment;
import com.mitador.locas.bean.database.Market;
import com.mitador.locas.task.ChangeMarketTask;
import com.mitador.locas.utils.Database;
import com.mitador.locas.widget.PinyinComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MyMarketFragment extends BaseFragment {
	@Bind(R.id.my_market_sidrbar)
	protected SideBar sidrbar;
	@Bind(R.id.my_market_listview)
	protected ListView listview;
	@Bind(R.id.my_market_dialog)
	protected TextView dialog;
	protected MyMarketAdapter adapter;
	/**
	 * Starts empty so the field is never null before initData replaces it with the first query
	 * result.
	 */
	protected List<Market> markets = new ArrayList<Market>(0);
	private CharacterParser characterParser;

	@Override
	protected View loadViewLayout(Bundle savedInstanceState) {
		return getLayoutById(R.layout.fragment_my_market);
	}

	@Override
	protected void initData() {
		this.characterParser = CharacterParser.getInstance();
		sidrbar.setTextView(dialog);
		markets = filterData();
		adapter = new MyMarketAdapter(context, markets);
		listview.setAdapter(adapter);
		initListener();
	}

	private void initListener() {
		initListView();
		sidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
			@Override
			public void onTouchingLetterChanged(String s) {
				// Only the first character of the touched letter is used. A result of -1 means no
				// row has that section, and the list is then left where it is.
				int position = adapter.getPositionForSection(s.charAt(0));
				if (position != -1)
					listview.setSelection(position);
			}
		});

		adapter.setMarketChangeListener(new MyMarketAdapter.MarketChangeListener() {
			@Override
			public void OnChangeListener(Market market) {
				// Once this change is stored, the collect='2' query in filterData no longer
				// returns the market, so the adapterChange call below drops it from the list.
				market.setCollect("");
				Database.getInstance().update(market);
				new ChangeMarketTask(null).execute(market.getUid(), "0");
				adapterChange();
			}
		});

	}

	protected void initListView() {
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Market market = (Market) parent.getAdapter().getItem(position);
				// The selection travels through static fields rather than Intent extras, so the
				// Intent to HomeActivity carries nothing.
				AppContext.m_uid = market.getUid();
				AppContext.m_name = market.getName();
				AppContext.tabNum = 2;
				startActivity(new Intent(getActivity(), HomeActivity.class));
			}
		});
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		if (!hidden) {
			adapterChange();
		}
		super.onHiddenChanged(hidden);
	}

	@Override
	public void onResume() {
		adapterChange();
		super.onResume();
	}

	protected void adapterChange() {
		adapter.setData(filterData());
		adapter.notifyDataSetChanged();
	}

	private List<Market> filterData() {
		List<Market> m = new ArrayList<Market>(0);
		List<Market> list = Database.getInstance().findAllByWhere(Market.class, "collect='2'");
		if (list != null && list.size() > 0) {
			L.e("filterData", list.size() + "---------------2");
			for (int i = 0; i < list.size(); i++) {
				m.add(getSell(list.get(i)));
			}
			// Passing through a HashSet removes markets that Market's equals and hashCode treat as
			// equal, but it loses their order, hence the sort afterwards.
			Set<Market> set = new HashSet<Market>();
			set.addAll(m);
			m.clear();
			m.addAll(set);
			Collections.sort(m, new PinyinComparator());
		} else
			L.e("filterData", "---------------1");
		return m;
	}

	@SuppressLint("DefaultLocale")
	private Market getSell(Market market) {
		L.e(market.getName());
		String selling = characterParser.getSelling(market.getName());
		L.e(selling);
		// Example: a selling that starts with "b" gives 'B', and one that starts with a digit or
		// any other non-letter gives '#'.
		String sortString = selling.substring(0, 1).toUpperCase();
		if (sortString.matches("[A-Z]")) {
			market.setSortLetters(sortString.toUpperCase().charAt(0));
		} else {
			market.setSortLetters('#');
		}
		return market;
	}

}
