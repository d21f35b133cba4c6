/*
 * Lets the user pick a market from a list loaded in the background and returns the choice to the
 * calling activity. initData builds a Handler, attaches the adapter to the still-empty markets
 * list, and starts LoadMyMarket with that handler. A message with what 1000 carries the loaded
 * list, which filterData tags with sort letters, deduplicates and sorts before it is appended.
 * Tapping a row sets a result with the market's name and uid, then finishes the activity.
 */
package com.mitador.locas.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.dravoto.library.ui.contact.CharacterParser;
import com.dravoto.library.ui.contact.SideBar;
import com.dravoto.library.utils.L;
import com.mitador.locas.R;
import com.mitador.locas.adapter.MyMarketOldAdapter;
import com.mitador.locas.base.BaseFragment;
import com.mitador.locas.bean.database.Market;
import com.mitador.locas.task.LoadMyMarket;
import com.mitador.locas.widget.PinyinComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MyMarketOldFragment extends BaseFragment {
	@Bind(R.id.my_market_dialog)
	protected TextView dialog;
	@Bind(R.id.my_market_sidrbar)
	protected SideBar sidrbar;
	@Bind(R.id.my_market_listview)
	protected ListView listview;
	protected MyMarketOldAdapter adapter;
	protected Handler mHandler;
	/**
	 * The adapter is given this same list instance, so the handler appends to it in place and then
	 * only has to notify.
	 */
	protected List<Market> markets = new ArrayList<Market>(0);
	private CharacterParser characterParser;

	@Override
	protected View loadViewLayout(Bundle savedInstanceState) {
		return getLayoutById(R.layout.fragment_my_market);
	}

	@Override
	protected void initData() {
		// The handler must exist before LoadMyMarket starts, because the task is given mHandler to
		// report back on.
		initHandler();
		this.characterParser = CharacterParser.getInstance();
		sidrbar.setTextView(dialog);
		adapter = new MyMarketOldAdapter(context, markets);
		listview.setAdapter(adapter);

		initListener();

		new LoadMyMarket(mHandler).execute();
	}

	private void initHandler() {
		// Handler(Callback) binds to the looper of the thread running initData, so the list update
		// and the notify run on that thread. Returning false also lets Handler's own handleMessage
		// run.
		mHandler = new Handler(new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				switch (msg.what) {
					case 1000:
						List<Market> m = (List<Market>) msg.obj;
						m = filterData(m);
						// Results are appended rather than replaced: each message adds its batch,
						// and duplicates are removed only within that one batch.
						markets.addAll(m);
						adapter.notifyDataSetChanged();
						break;
				}
				return false;
			}
		});
	}

	private void initListener() {
		initListView();
		sidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
			@Override
			public void onTouchingLetterChanged(String s) {
				int position = adapter.getPositionForSection(s.charAt(0));
				if (position != -1)
					listview.setSelection(position);
			}
		});
	}

	protected void initListView() {
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Market market = (Market) parent.getAdapter().getItem(position);
				Intent intent = new Intent();
				intent.putExtra("m_name", market.getName());
				intent.putExtra("m_uid", market.getUid());
				// Result code 111, with the extras "m_name" and "m_uid", goes to whichever
				// activity started this one for a result.
				getActivity().setResult(111, intent);
				getActivity().finish();
			}
		});
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	private List<Market> filterData(List<Market> list) {
		List<Market> m = new ArrayList<Market>(0);
		if (list != null && list.size() > 0) {
			L.e("filterData", list.size() + "---------------2");
			for (int i = 0; i < list.size(); i++) {
				m.add(getSell(list.get(i)));
			}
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
		String sortString = selling.substring(0, 1).toUpperCase();
		if (sortString.matches("[A-Z]")) {
			market.setSortLetters(sortString.toUpperCase().charAt(0));
		} else {
			market.setSortLetters('#');
		}
		return market;
	}

}
