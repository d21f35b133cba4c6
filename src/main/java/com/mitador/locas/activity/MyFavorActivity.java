/*
 * Shows the user's saved coupons in a pull-to-refresh list with swipe menus, fetched one page at a
 * time. Every load goes through getDataForNetwork, which starts a CollectCouponTask with the
 * current page and hands it mHandler. Results come back to handlerCallback, which replaces or
 * extends the shared collects list, refreshes the adapter and toggles the empty-state layout. The
 * page counter is reset to 1 on resume and on pull-down, and advanced on pull-up. A swipe-menu
 * click removes the entry locally and fires a delete task.
 */
package com.mitador.locas.activity;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dravoto.library.pulltorefresh.PullToRefreshBase;
import com.dravoto.library.pulltorefresh.PullToRefreshSwipeMenuView;
import com.dravoto.library.ui.swipemenulistview.SwipeMenu;
import com.dravoto.library.ui.swipemenulistview.SwipeMenuListView;
import com.mitador.locas.R;
import com.mitador.locas.adapter.CollectAdapter;
import com.mitador.locas.base.BaseActivity;
import com.mitador.locas.bean.database.Collect;
import com.mitador.locas.task.CollectCouponTask;
import com.mitador.locas.task.CollectDeleteTask;
import com.mitador.locas.widget.BlacklistSwipeMenuCreator;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏
 */
public class MyFavorActivity extends BaseActivity implements SwipeMenuListView.OnMenuItemClickListener {

	@Bind(R.id.aty_my_favor_back)
	protected LinearLayout back;

	@Bind(R.id.aty_my_favor_listview)
	protected PullToRefreshSwipeMenuView listview;

	/**
	 * Only mutated in place (clear, addAll, remove) and never reassigned, and each change is
	 * followed by notifyDataSetChanged on the adapter built over it.
	 */
	protected List<Collect> collects = new ArrayList<Collect>(0);

	protected CollectAdapter adapter;
	
	@Bind(R.id.item_no_data_layout)
	protected RelativeLayout nodata;
	
	@Bind(R.id.iv_no_data_img)
	protected ImageView image;
	
	@Bind(R.id.tv_no_data_tv)
	protected TextView tv;
	
	/**
	 * Page sent to CollectCouponTask. While it is 1, a successful result replaces the list rather
	 * than appending to it.
	 */
	protected int page=1;
	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.activity_my_favor);

	}

	@Override
	protected void initDate() {
		// 设置空数据文件
		image.setImageResource(R.drawable.not_data_image_favor);
		tv.setText("你还没有添加任何优惠");
		initClick();
		// 初始化 listView 数据
		listview.setMode(PullToRefreshBase.Mode.BOTH);
		listview.getRefreshableView().setMenuCreator(
				new BlacklistSwipeMenuCreator(context));
		listview.getRefreshableView().setOnMenuItemClickListener(this);
		adapter = new CollectAdapter(context, collects);
		listview.setAdapter(adapter);
		listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<SwipeMenuListView>() {

			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<SwipeMenuListView> refreshView) {
				page = 1;
				getDataForNetwork();
			}

			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<SwipeMenuListView> refreshView) {
				// Advanced before the request is sent. If the request fails, handlerCallback steps
				// it back: for example, page 3 fails, so page returns to 2, and the next pull-up
				// asks for 3 again.
				page++;
				getDataForNetwork();
			}
		});
		
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The position is resolved through the adapter the parent reports, not through
				// collects.
				Collect collect=(Collect) parent.getAdapter().getItem(position);
				Intent intent=new Intent(context,FavorDetailsActivity.class);
				intent.putExtra("cube_id", collect.getCube_id());
				intent.putExtra("title", collect.getM_name());
				intent.putExtra("muid","");
				startActivity(intent);
			}
		});

	}

	private void getDataForNetwork() {
		// The page number goes as a string, and the task is given mHandler, so its result arrives
		// on this activity's handler.
		new CollectCouponTask(mHandler).execute(page + "");
	}

	private void initClick() {
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	protected boolean handlerCallback(Message msg) {
		switch (msg.what) {
		// 1000 carries a List<Collect> in msg.obj (an unchecked cast). Page 1 clears the list
		// first; later pages append.
		case 1000:
			if (page == 1) {
				collects.clear();
			}
			collects.addAll((List<Collect>) msg.obj);
			adapter.notifyDataSetChanged();
			if (listview != null) {
				// Ends the pull animation, which is also done in the default branch so the spinner
				// stops whatever the outcome.
				listview.onRefreshComplete();
			}
			break;

		default:
			// Any other result on page 1 empties the list, so stale rows are not left behind. On
			// later pages the counter steps back, so the same page is requested again.
			if (page == 1) {
				collects.clear();
				adapter.notifyDataSetChanged();
			} else {
				page--;
			}
			if (listview != null) {
				listview.onRefreshComplete();
			}
			break;
		}
		// Runs after either branch so the empty-state view matches the list's final size.
		setHint();
		return super.handlerCallback(msg);
	}

	@Override
	public void onResume() {
		// Each return to the foreground restarts from page 1, rebuilding the list. The request is
		// started before super.onResume.
		page = 1;
		getDataForNetwork();
		super.onResume();
	}

	/**
	 * Shows the no-data layout exactly when collects is empty, and hides it otherwise.
	 */
	private void setHint(){
		if(collects.size()==0){
			nodata.setVisibility(View.VISIBLE);
		}else{
			nodata.setVisibility(View.GONE);
		}
	}
	@Override
	public void onMenuItemClick(final int position, SwipeMenu menu, int index) {

		// The row is removed and the view updated immediately, without waiting for the delete. The
		// task gets a null handler, so nothing is reported back here.
		Collect collect = collects.get(position);
		new CollectDeleteTask(null).execute("1", collect.getCube_id());
		collects.remove(position);
		adapter.notifyDataSetChanged();
		setHint();
	}

}
