/*
 * Lists the entries of one market, identified by muid, in a list that only loads more when pulled
 * up from the end. initData reads muid from the arguments, then sets up the handler, the pull
 * listener, the footer and the adapter before requesting page 1 through FavorTask. Each pull up
 * asks for the next page, and selectFragmnet reloads page 1. Replies reach mHandler, where 1000
 * replaces or appends rows and 1001 steps the page back. Tapping a row opens its URL in a web
 * view, and the footer opens the comment screen for the same muid.
 */
package com.mitador.locas.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.dravoto.library.pulltorefresh.PullToRefreshBase;
import com.dravoto.library.pulltorefresh.PullToRefreshListView;
import com.mitador.locas.R;
import com.mitador.locas.activity.PublishCommentActivity;
import com.mitador.locas.activity.web.WebViewActivity;
import com.mitador.locas.adapter.FavorAdapter;
import com.mitador.locas.base.BaseViewPagerFragment;
import com.mitador.locas.bean.FavorModle;
import com.mitador.locas.framelayout.MarketFoot;
import com.mitador.locas.task.FavorTask;
import com.mitador.locas.utils.Info;
import com.mitador.locas.view.PullUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class FavorFragment extends BaseViewPagerFragment {

	/**
	 * Both views are assigned by the generated ViewBinder from fragment_listview.
	 */
	@Bind(R.id.fragment_listView)protected PullToRefreshListView listView;
	@Bind(R.id.fragment_textview) protected TextView tv_nocontentfavor;
	protected Handler mHandler;
	protected FavorAdapter adapter;
	/**
	 * Shared with the adapter, so it is only changed in place, never replaced.
	 */
	protected List<FavorModle> favors = new ArrayList<FavorModle>(0);
	private int page = 1;
	private String muid;
	/**
	 * Leaves muid unset unless arguments are supplied.
	 */
	public FavorFragment() {
		super();
	}
	/**
	 * muid is set here and kept in the arguments, from which initData reads it again when the
	 * system recreates the fragment.
	 */
	public FavorFragment(String muid) {
		super();
		this.muid = muid;
		Bundle args = new Bundle();
		args.putString("muid", muid);
		setArguments(args);
	}
	@Override
	protected View loadViewLayout(Bundle savedInstanceState) {
		return getLayoutById(R.layout.fragment_listview);
	}
	

	@Override
	protected void initData() {
		// The argument value replaces the field, so a recreated fragment still knows its muid.
		if (getArguments() != null) {
			muid = getArguments().getString("muid");
		}
		initHandler();
		initPull();
		// Only pulls from the end are allowed, so the refresh listener always means next page.
		listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		PullUtils.init(listView);
		initListView();
		adapter = new FavorAdapter(context, favors);
		listView.setAdapter(adapter);
		// First load; page is 1 here unless it was changed earlier.
		new FavorTask(mHandler).execute(muid,page+"");
	}
	private void initPull() {
		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				// From page 1 this asks for page 2; if the reply is 1001, the handler returns page
				// to 1, so the next pull asks for page 2 again.
				page++;
				new FavorTask(mHandler).execute(muid,page+"");
			}
		});
	}
	private void initHandler() {
		mHandler = new Handler(new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				switch (msg.what) {
				case 1000:
					// Page 1 replaces the list, and later pages append to it.
					if (page == 1) {
						favors.clear();
					}
					favors.addAll((List<FavorModle>) msg.obj);
					adapter.notifyDataSetChanged();
					listView.onRefreshComplete();
					break;
				// 1001 steps a later page back, stops the refresh indicator and keeps the rows.
				// Other codes are ignored.
				case 1001:
					if (page > 1)
						page--;
					listView.onRefreshComplete();
					break;

				default:
					break;
				}
				// Returning false lets the Handler's own handleMessage run after this callback.
				return false;
			}
		});
	}
	

	
	@Override
	public void selectFragmnet() {
		// Records an analytics event before reloading.
		MobclickAgent.onEvent(getActivity(), "click15");
		// Going back to page 1 makes the reply replace the current rows.
		page = 1;
		new FavorTask(mHandler).execute(muid,page+"");
	}
	
	protected void initListView() {
		MarketFoot marketFoot = new MarketFoot(context);
		marketFoot.setMarketFootListener(new MarketFoot.MarketFootListener() {
			@Override
			public void onClick() {
				//跳到评论界面
				Intent intent = new Intent(getActivity(),PublishCommentActivity.class);
				intent.putExtra("muid", muid);
				startActivity(intent);
			}
		});
		// The footer goes on the inner ListView, below the data rows.
		listView.getRefreshableView().addFooterView(marketFoot);
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				FavorModle favorModle = (FavorModle) parent.getAdapter().getItem(position);
				Intent intent = new Intent(getActivity(),WebViewActivity.class);
				intent.putExtra("title", favorModle.getM_name());
				// The item's URL passes through Info.getDataUrl before it is sent to the web view.
				intent.putExtra("url", Info.getDataUrl(favorModle.getUrl()));
				startActivity(intent);
			}
		});
		
	}
}
