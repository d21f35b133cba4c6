/*
 * Shows recommended search keys in a grid and past searches in a list, and turns a tap on either
 * into a search event. RecomentRun is started with the fragment's Handler on init and each time
 * the fragment is shown again. Its message with what 1000 carries a map that setMap splits into
 * the two lists, hiding any section whose list is empty. The delete button starts ClearHistory and
 * hides the history section.
 */
package com.mitador.locas.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.mitador.locas.R;
import com.mitador.locas.adapter.SearchGridAdapter;
import com.mitador.locas.adapter.SearchSiftListAdapter;
import com.mitador.locas.base.BaseFragment;
import com.mitador.locas.bean.SearchKey;
import com.mitador.locas.eventbus.EventKey;
import com.mitador.locas.run.RecomentRun;
import com.mitador.locas.task.ClearHistory;
import com.mitador.locas.view.MyGridView;
import com.mitador.locas.view.TextViewListView;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SeachFragment extends BaseFragment {
	@Bind(R.id.sift_search_recoment)
	protected LinearLayout recoment;
	@Bind(R.id.sift_gridView)
	protected MyGridView gridView;
	@Bind(R.id.sift_search_history)
	protected LinearLayout history;
	@Bind(R.id.sift_content)
	protected LinearLayout content;
	@Bind(R.id.sift_listview)
	protected TextViewListView listview;

	protected Handler mHandler;

	protected SearchSiftListAdapter listAdapter;
	protected List<SearchKey> gridStr = new ArrayList<SearchKey>();
	protected List<SearchKey> listStr = new ArrayList<SearchKey>();
	private SearchGridAdapter gridAdapter;

	@Override
	protected View loadViewLayout(Bundle savedInstanceState) {
		return getLayoutById(R.layout.fragment_seach);
	}

	@Override
	protected void initData() {
		initHandler();
		initListView();
		// initHandler and initListView have to run first, because the task reports on mHandler and
		// setMap notifies both adapters.
		new RecomentRun(mHandler).execute();
	}

	private void initListView() {
		gridAdapter = new SearchGridAdapter(context, gridStr);
		gridView.setAdapter(gridAdapter);
		listAdapter = new SearchSiftListAdapter(context, listStr);
		listview.setAdapter(listAdapter);

	}

	private void initHandler() {
		mHandler = new Handler(new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				switch (msg.what) {
				case 1000:
					setMap((HashMap<String, List<SearchKey>>) msg.obj);
					break;
				}
				return false;
			}
		});
	}

	/**
	 * A null map leaves the lists and visibility as they were. The "recoment" entry feeds the grid
	 * and "history" feeds the list. Both backing lists are cleared and refilled in place because
	 * they are the instances handed to the adapters.
	 */
	public void setMap(HashMap<String, List<SearchKey>> map) {
		if (map != null) {
			List<SearchKey> reco = map.get("recoment");
			List<SearchKey> hist = map.get("history");
			gridStr.clear();
			listStr.clear();
			if (reco != null && reco.size() != 0) {
				gridStr.addAll(reco);
				recoment.setVisibility(View.VISIBLE);
			} else {
				recoment.setVisibility(View.GONE);
			}
			if (hist != null && hist.size() != 0) {
				history.setVisibility(View.VISIBLE);
				listStr.addAll(hist);
			} else {
				history.setVisibility(View.GONE);
			}
			gridAdapter.notifyDataSetChanged();
			listAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		if (!hidden) {
			new RecomentRun(mHandler).execute();
		}
		super.onHiddenChanged(hidden);
	}

	@OnItemClick({ R.id.sift_gridView, R.id.sift_listview })
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		MobclickAgent.onEvent(context, "click21");
		// parent is whichever of the grid or list was tapped, so the item comes from its own
		// adapter. Its key is then posted on the default EventBus together with 1.
		SearchKey searchKey = (SearchKey) parent.getAdapter().getItem(position);
		EventBus.getDefault().post(new EventKey(searchKey.getKey(), 1));
	}

	@OnClick(R.id.sift_search_delete)
	protected void delete() {
		new ClearHistory().execute();
		// The section is hidden at once, without waiting for ClearHistory. listStr keeps its
		// entries until the next RecomentRun result replaces them.
		history.setVisibility(View.GONE);
	}

}
