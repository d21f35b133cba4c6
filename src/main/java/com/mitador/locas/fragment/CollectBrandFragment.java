/*
 * Shows the user's favourite brand stores in the swipe-menu list provided by BaseCollectFragment.
 * Pages are loaded through CollectMarketTask with the position from initLatLng, and results arrive
 * in callback by message code. Code 1000 carries a list, which replaces the rows on page 1 and is
 * appended otherwise. Codes 1021 and 1022 change nothing, and any other code empties the rows on
 * page 1. onResume reloads page 1 on every return to the screen. Swiping a row cancels that
 * favourite and removes it immediately.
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
import com.mitador.locas.activity.BrandHomePageActivity;
import com.mitador.locas.adapter.CollectBrandAdapter;
import com.mitador.locas.base.BaseCollectFragment;
import com.mitador.locas.bean.CollectMarket;
import com.mitador.locas.task.CancleFavorTask;
import com.mitador.locas.task.CollectMarketTask;

import java.util.ArrayList;
import java.util.List;

//品牌店--所有商家的收藏列表
public class CollectBrandFragment extends BaseCollectFragment{
	private List<CollectMarket> collects=new ArrayList<CollectMarket>();
	private CollectBrandAdapter adapter;
	private LatLng latLng;
	private int page = 1;
	@Override
	protected void initData() {
		super.initData();
		adapter = new CollectBrandAdapter(context, collects);
		pullSwipe.setAdapter(adapter);
		// The position is read once here, and every later request reuses it.
		latLng = initLatLng();
		pullSwipe.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<SwipeMenuListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<SwipeMenuListView> refreshView) {
				page = 1;
				getDataForNetwork();
			}
			@Override
			public void onPullUpToRefresh(PullToRefreshBase<SwipeMenuListView> refreshView) {
				page++;
				getDataForNetwork();
			}
		});
		pullSwipe.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				CollectMarket market=(CollectMarket) parent.getAdapter().getItem(position);
				Intent intent=new Intent(getActivity(),BrandHomePageActivity.class);
				intent.putExtra("store_id",market.getId());
				startActivity(intent);
			}
		});
	}
	@Override
	protected String setText() {
		return "品牌店";
	}
	//从网络获取数据
	private void getDataForNetwork(){
		// The task gets "1", the longitude, the latitude and the page, all as strings.
		new CollectMarketTask(handler).execute("1",latLng.longitude+"",latLng.latitude+"",page+"");
	}
	@Override
	protected void callback(Message msg) {
		switch (msg.what) {
		case 1000:
			// On page 1 the rows are replaced, while page 2 or later appends to what is already
			// shown.
			if(page==1){
				collects.clear();
			}
			collects.addAll((List<CollectMarket>)msg.obj);
			adapter.notifyDataSetChanged();
			if(pullSwipe!=null)pullSwipe.onRefreshComplete();
			break;
		case 1021:
		// 1021 and 1022 leave the rows and the refresh indicator as they are. setHint still runs
		// below.
		case 1022:
			break;
		default:
			// Any other code counts as a failed load: on page 1 the list is emptied, and the
			// indicator stops either way.
			if(page==1){
				collects.clear();
				adapter.notifyDataSetChanged();
			}
			if(pullSwipe!=null)pullSwipe.onRefreshComplete();
		}
		setHint();
	}
	@Override
	public void onResume() {
		// Each resume resets to page 1, so returning to the screen discards any appended pages.
		page=1;
		getDataForNetwork();
		super.onResume();
	}
	private void setHint(){
		if(nodata!=null){
			if(collects.size()==0){
				nodata.setVisibility(View.VISIBLE);
			}else{
				nodata.setVisibility(View.GONE);
			}
		}
	}
	@Override
	public void onMenuItemClick(int position, SwipeMenu menu, int index) {
		// The position indexes collects directly. The favourite is cancelled with no handler, so
		// the row is removed without waiting for any result.
		CollectMarket market = collects.get(position);
		new CancleFavorTask(null).execute(market.getId());//取消收藏
		collects.remove(position);
		adapter.notifyDataSetChanged();
		setHint();
	}
	
}
