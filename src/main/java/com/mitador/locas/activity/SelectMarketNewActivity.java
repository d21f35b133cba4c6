/*
 * Lets the user pick a market. A list header holds a search box and a list of saved markets, and
 * below it are all markets of the current city from the local Database, sorted by pinyin initial,
 * with a letter sidebar for jumping. initDate builds the header first, because key, collect and
 * the two labels exist only once it is inflated, and then starts LoadMyMarket. Its message (1000
 * with a list, or 1001) fills the saved list and then loads all markets. Choosing a city through
 * SelectCityActivity changes cid and where and reloads all markets. Any pick returns m_name and
 * m_uid with result code 101.
 */
package com.mitador.locas.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.dravoto.library.ui.contact.CharacterParser;
import com.dravoto.library.ui.contact.SideBar;
import com.dravoto.library.utils.L;
import com.dravoto.library.view.ClearEditText;
import com.mitador.locas.AppContext;
import com.mitador.locas.R;
import com.mitador.locas.adapter.CollectMarketListAdapter;
import com.mitador.locas.adapter.MarketListOldAdapter;
import com.mitador.locas.base.BaseActivity;
import com.mitador.locas.bean.database.Market;
import com.mitador.locas.task.LoadMyMarket;
import com.mitador.locas.utils.Database;
import com.mitador.locas.view.TextViewListView;
import com.mitador.locas.widget.PinyinComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SelectMarketNewActivity extends BaseActivity {

	@Bind(R.id.activity_select_market_new_lv_all_market)
	protected ListView market;

	@Bind(R.id.activity_select_market_new_all_market_dialog)
	protected TextView dialog;

	@Bind(R.id.activity_select_market_new_all_market_sidrbar)
	protected SideBar sidrbar;

	@Bind(R.id.activity_select_market_new_back)
	protected LinearLayout back;

	/**
	 * key, tv_collect_market, tv_all_market and collect are not bound by ButterKnife; setHead
	 * assigns them from the inflated header.
	 */
	protected ClearEditText key;
	@Bind(R.id.tv_city)
	protected TextView city;

	protected TextView tv_collect_market;
	protected TextView tv_all_market;
	protected TextViewListView collect;

	private View view;

	private CharacterParser characterParser;
	/**
	 * Null until the first setAllMarket or city result; the sidebar and search listeners return
	 * early while it is null.
	 */
	private MarketListOldAdapter adapter;
	private CollectMarketListAdapter collectMarketListAdapter;

	/**
	 * Replaced by the list carried in message 1000; search filters copies and never changes this
	 * list.
	 */
	List<Market> myCollcetMarket = new ArrayList<>();
	/**
	 * Full sorted list for the current city; clearing or editing the search text restores the
	 * adapter to it.
	 */
	private List<Market> allMarket;
	
	String cid = "1";

	/**
	 * Built once from the default cid, so it must be rebuilt every time cid changes, as initDate
	 * and onActivityResult do.
	 */
	private String where = "cid='" + cid + "'";

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.activity_select_market_new);
	}

	@Override
	protected void initDate() {
		setHead();
		city.setText(AppContext.city.getName() + "");

		characterParser = CharacterParser.getInstance();
		sidrbar.setTextView(dialog);

		// A city id of "0" keeps the previous cid; for example id "0" leaves cid "1" and where
		// becomes cid='1'.
		if (!"0".equals(AppContext.city.getCityId()))
			cid = AppContext.city.getCityId();
		where = "cid='" + cid + "'";

		collectMarketListAdapter = new CollectMarketListAdapter(context,
				myCollcetMarket);
		collect.setAdapter(collectMarketListAdapter);

		collect.setDividerHeight(0);
		market.setDividerHeight(0);

		// Asynchronous: the all-markets adapter is created only when handlerCallback receives 1000
		// or 1001.
		setData();

		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();

			}
		});

		collect.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Market market = (Market) parent.getAdapter().getItem(position);
				Intent intent = new Intent();
				intent.putExtra("m_name", market.getName());
				intent.putExtra("m_uid", market.getUid());
				setResult(101, intent);
				finish();
			}
		});

		market.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// parent.getAdapter() is the header-wrapping adapter, so a position that counts
				// the header row still maps to the right market.
				Market market = (Market) parent.getAdapter().getItem(position);
				Intent intent = new Intent();
				intent.putExtra("m_name", market.getName());
				intent.putExtra("m_uid", market.getUid());
				setResult(101, intent);
				finish();
			}
		});

		sidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

			@Override
			public void onTouchingLetterChanged(String s) {
				if (adapter == null) {
					return;
				}
				// -1 means no market starts with the touched letter, and the list is left where it
				// is.
				int position = adapter.getPositionForSection(s.charAt(0));
				if (position != -1) {
					market.setSelection(position);
				}
			}
		});

		city.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// onActivityResult acts on this request only when SelectCityActivity answers with
				// result code 103.
				startActivityForResult(new Intent(context,
						SelectCityActivity.class), 102);
			}
		});

		key.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				// Filtering runs only on the keyboard's search action and only once all markets
				// are loaded. The match is a plain substring test on the name, and empty names are
				// skipped; for example key "Plaza" keeps "City Plaza" in both lists.
				if (actionId == EditorInfo.IME_ACTION_SEARCH && adapter != null
						&& allMarket != null) {

					List<Market> myCollcetMarketSearch = new ArrayList<>();
					for (int i = 0; i < myCollcetMarket.size(); i++) {

						if (!"".equals(myCollcetMarket.get(i).getName())
								&& myCollcetMarket.get(i).getName()
										.contains(key.getText().toString())) {

							myCollcetMarketSearch.add(myCollcetMarket.get(i));

						}
					}
					// The adapter gets a new filtered list, so myCollcetMarket stays whole for
					// later restores.
					collectMarketListAdapter.setData(myCollcetMarketSearch);
					collectMarketListAdapter.notifyDataSetChanged();

					if (myCollcetMarketSearch.size() <= 0) {
						tv_collect_market.setVisibility(View.GONE);
					} else {
						tv_collect_market.setVisibility(View.VISIBLE);
					}

					List<Market> allMarketSearch = new ArrayList<>();
					for (int i = 0; i < allMarket.size(); i++) {

						if (!"".equals(allMarket.get(i).getName())
								&& allMarket.get(i).getName()
										.contains(key.getText().toString())) {
							allMarketSearch.add(allMarket.get(i));
						}
					}
					adapter.setData(allMarketSearch);
					adapter.notifyDataSetChanged();

					if (allMarketSearch.size() <= 0) {
						tv_all_market.setVisibility(View.GONE);
						sidrbar.setVisibility(View.GONE);
					} else {
						tv_all_market.setVisibility(View.VISIBLE);
						sidrbar.setVisibility(View.VISIBLE);
					}

					// Hides the keyboard using the window token of whichever view currently has
					// focus.
					InputMethodManager imm = (InputMethodManager) key
							.getContext().getSystemService(
									Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(context.getCurrentFocus()
							.getWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);
					return true;
				}
				return false;
			}
		});

		// Any text change, including clearing with the clear button, puts both full lists back, so
		// typing undoes an earlier search until search is pressed again.
		key.addClearEditTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				collectMarketListAdapter.setData(myCollcetMarket);
				collectMarketListAdapter.notifyDataSetChanged();
				if (myCollcetMarket.size() <= 0) {
					tv_collect_market.setVisibility(View.GONE);
				} else {
					tv_collect_market.setVisibility(View.VISIBLE);
				}
				if (adapter == null || allMarket == null) {
					return;
				}
				adapter.setData(allMarket);
				adapter.notifyDataSetChanged();
				if (allMarket.size() <= 0) {
					tv_all_market.setVisibility(View.GONE);
					sidrbar.setVisibility(View.GONE);
				} else {
					tv_all_market.setVisibility(View.VISIBLE);
					sidrbar.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
	}

	private void setHead() {
		view = getLayoutInflater().inflate(
				R.layout.activity_select_market_new_head, market, false);
		tv_collect_market = (TextView) view
				.findViewById(R.id.tv_collect_market);
		tv_all_market = (TextView) view.findViewById(R.id.tv_all_market);
		key = (ClearEditText) view
				.findViewById(R.id.activity_select_market_new__search_key);
		collect = (TextViewListView) view
				.findViewById(R.id.activity_select_market_new_lv_collect);

		AbsListView.LayoutParams mLayoutParams = new AbsListView.LayoutParams(
				AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
		view.setLayoutParams(mLayoutParams);

		// setHead runs before any setAdapter on market, which older Android versions require for
		// header views to be added.
		market.addHeaderView(view);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 102
				&& resultCode == 103) {
			String cityId = data.getStringExtra("cityId");
			String cityName = data.getStringExtra("cityName");

			city.setText(cityName + "");

			if (!"0".equals(cityId))
				cid = cityId;
			where = "cid='" + cid + "'";

			// The saved list is not reloaded for the new city; only its label visibility is
			// refreshed.
			if (myCollcetMarket.size() <= 0) {
				tv_collect_market.setVisibility(View.GONE);
			} else {
				tv_collect_market.setVisibility(View.VISIBLE);
			}

			// A new adapter is built for the new where clause, which also resets any search filter
			// shown.
			allMarket = filterData();
			adapter = new MarketListOldAdapter(context, allMarket);
			market.setAdapter(adapter);
			if (allMarket.size() <= 0) {
				tv_all_market.setVisibility(View.GONE);
				sidrbar.setVisibility(View.GONE);
			} else {
				tv_all_market.setVisibility(View.VISIBLE);
				sidrbar.setVisibility(View.VISIBLE);
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	private void setData() {
		new LoadMyMarket(mHandler).execute();
	}

	@SuppressWarnings("unchecked")
	@Override
	protected boolean handlerCallback(Message msg) {
		switch (msg.what) {
		case 1000:
			// The adapter is pointed at the new list as well, because the field now refers to a
			// different object from the one the adapter was created with.
			myCollcetMarket = (List<Market>) msg.obj;
			collectMarketListAdapter.setData(myCollcetMarket);
			collectMarketListAdapter.notifyDataSetChanged();
			if (myCollcetMarket.size() <= 0) {
				tv_collect_market.setVisibility(View.GONE);
			} else {
				tv_collect_market.setVisibility(View.VISIBLE);
			}

			setAllMarket();

			break;
		// 1001 carries no saved markets; the label is hidden and all markets still load.
		case 1001:
			tv_collect_market.setVisibility(View.GONE);
			setAllMarket();
			break;
		default:
			break;
		}
		return super.handlerCallback(msg);
	}

	private void setAllMarket() {

		allMarket = filterData();
		adapter = new MarketListOldAdapter(context, allMarket);
		market.setAdapter(adapter);
		if (allMarket.size() <= 0) {
			tv_all_market.setVisibility(View.GONE);
			sidrbar.setVisibility(View.GONE);
		} else {
			tv_all_market.setVisibility(View.VISIBLE);
			sidrbar.setVisibility(View.VISIBLE);
		}

	}

	@SuppressWarnings("unchecked")
	private List<Market> filterData() {
		// Loads markets matching where, gives each a sort letter, and removes duplicates through a
		// HashSet using Market's equals and hashCode. It then sorts with PinyinComparator, since
		// the set loses order. A null or empty query result gives an empty list.
		List<Market> m = new ArrayList<>(0);
		List<Market> list = Database.getInstance().findAllByWhere(Market.class,
				where);
		if (list != null && list.size() > 0) {
			for (int i = 0; i < list.size(); i++) {

				m.add(getSell(list.get(i)));

			}

			Set<Market> set = new HashSet<>();

			set.addAll(m);
			m.clear();
			m.addAll(set);

			Collections.sort(m, new PinyinComparator());
			return m;
		}
		return m;
	}

	@SuppressLint("DefaultLocale")
	private Market getSell(Market market) {

		L.e(market.getName());
		// The sort letter is the upper-cased first pinyin character when it is A to Z, otherwise
		// '#'. For example, pinyin "wanda" gives 'W', while a name whose pinyin begins with "1"
		// gives '#'.
		String pinyin = characterParser.getSelling(market.getName());
		L.e(pinyin);
		String sortString = pinyin.substring(0, 1).toUpperCase();
		// 正则表达式，判断首字母是否是英文字母
		if (sortString.matches("[A-Z]")) {
			market.setSortLetters(sortString.toUpperCase().charAt(0));
		} else {
			market.setSortLetters('#');
		}
		return market;
	}
}
