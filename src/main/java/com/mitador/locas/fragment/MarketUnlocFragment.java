/*
 * Lists UnMarket entries with an underlined more link and a no-data label, in a fragment marked
 * deprecated whose initData does nothing. Its handler swaps in a market list on message 1000 and
 * shows the no-data label on any other message.
 */
package com.mitador.locas.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.dravoto.library.utils.L;
import com.mitador.locas.AppContext;
import com.mitador.locas.R;
import com.mitador.locas.activity.HomeActivity;
import com.mitador.locas.activity.SiftCityActivity;
import com.mitador.locas.adapter.MarketContentAdapter;
import com.mitador.locas.base.BaseFragment;
import com.mitador.locas.bean.database.UnMarket;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class MarketUnlocFragment extends BaseFragment{
	
	@Bind(R.id.market_content1_listview)
	protected ListView listView;
	@Bind(R.id.market_unloc_more)
	protected TextView more;
	@Bind(R.id.market_content1_notdata)
	protected TextView nodata;
	
	protected MarketContentAdapter adapter;
	protected Handler handler;
	protected List<UnMarket> markets = new ArrayList<UnMarket>(0);


	@Override
	protected View loadViewLayout(Bundle savedInstanceState) {
		return getLayoutById(R.layout.fragment_market_nuloc);
	}

	@Override
	protected void initData() {
	}
	
	
	private void initView(){
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// Only a logged-in user can pick a market. The choice goes into AppContext's
				// static m_uid and m_name, and tabNum is set to 2, before HomeActivity opens.
				if(AppContext.login()){
					UnMarket market = (UnMarket) ((Adapter)parent.getAdapter()).getItem(position);
					AppContext.m_uid = market.getUid();
					AppContext.m_name = market.getName();
					AppContext.tabNum = 2;
					skip.skipActivity(getActivity(), HomeActivity.class);
				}
			}
		});
		//更多商场
		more.setText(Html.fromHtml("<u>更多商场<u>"));
		more.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(getActivity(), SiftCityActivity.class));
			}
		});
	}
	
	private void initHandler(){
		handler = new Handler(new Handler.Callback() {
			@SuppressWarnings("unchecked")
			@Override
			public boolean handleMessage(Message msg) {
				switch (msg.what) {
				case 1000:
					nodata.setVisibility(View.GONE);
					// The field is replaced with the message's list before the adapter is
					// notified.
					markets = (List<UnMarket>) msg.obj;
					adapterChange();
					break;
				default:
					// Any message other than 1000 is treated as no data.
					nodata.setVisibility(View.VISIBLE);
					break;
				}
				return false;
			}
		});
	}
	
	
	/**
	 * Logs a line under the adapter tag, then tells the adapter its data changed.
	 */
	protected void adapterChange(){
		L.e("adapter", "notifyDataSetChanged");
		adapter.notifyDataSetChanged();
	}
}
