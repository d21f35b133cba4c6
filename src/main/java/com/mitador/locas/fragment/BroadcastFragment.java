/*
 * Lists broadcast messages for the current user in a pull-to-refresh swipe-menu list, with a
 * no-data panel when nothing is shown. getData posts the page, uid and broadcast unread count to
 * the server, and parse turns the response's "data" array into InformBean rows. Page 1 replaces
 * the rows, later pages append, and failures step page back. The first selectFragmnet call loads
 * directly, while later calls refresh only when the broadcast unread count is not "0". Swiping a
 * row sends a delete to the server and removes the row at once.
 */
package com.mitador.locas.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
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
import com.dravoto.library.utils.L;
import com.mitador.locas.AppContext;
import com.mitador.locas.R;
import com.mitador.locas.adapter.SystemAdapter;
import com.mitador.locas.base.BaseViewPagerFragment;
import com.mitador.locas.push.InformBean;
import com.mitador.locas.push.JPush;
import com.mitador.locas.run.MsgRun;
import com.mitador.locas.utils.CallBack;
import com.mitador.locas.utils.Info;
import com.mitador.locas.utils.KJHttpUtils;
import com.mitador.locas.utils.config.JsonConfig;
import com.mitador.locas.view.PullUtils;
import com.mitador.locas.widget.CollectSwipeMenuCreator;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 个人中心，消息中心------广播Fragment
 */
public class BroadcastFragment extends BaseViewPagerFragment implements
		SwipeMenuListView.OnMenuItemClickListener {
	@Bind(R.id.fragment_letter_nodata)protected RelativeLayout nodata;
	@Bind(R.id.iv_no_data_img)protected ImageView image;
	@Bind(R.id.ll_view_listview)protected LinearLayout ll_view_listview;
	@Bind(R.id.tv_no_data_tv) protected TextView tv;
	@Bind(R.id.fragment_letter_listview)
	protected PullToRefreshSwipeMenuView listview;
	private SystemAdapter adapter;
	private NewMessageBroadcastReceiver receiver;
	private List<InformBean> informs = new ArrayList<InformBean>();
	/**
	 * Stays true until the first selectFragmnet call, which then loads without the refresh
	 * indicator.
	 */
	private boolean isFrist=true;
	/**
	 * In onSuccess, 1 means replace the rows and higher values mean append.
	 */
	protected int page = 1;
	@Override
	protected View loadViewLayout(Bundle savedInstanceState) {
		return getLayoutById(R.layout.fragment_inforn);
	}

	@Override
	protected void initData() {
		initregister();
		// Fills the shared no-data panel with the broadcast-specific image and text.
		image.setImageResource(R.drawable.not_data_image_inform);
		tv.setText("没有广播╮(╯_╰)╭");
		adapter = new SystemAdapter(context, informs);
		// Gap between rows in pixels.
		listview.getRefreshableView().setDividerHeight(8);
		// set creator
		listview.getRefreshableView().setMenuCreator(
				new CollectSwipeMenuCreator(this.getActivity()));

		// set MenuListener
		listview.getRefreshableView().setOnMenuItemClickListener(this);
		listview.setAdapter(adapter);

		initViewClick();
		adapterChange();
	}

	private void initViewClick() {
		// 设置下拉刷新
		listview.setMode(PullToRefreshBase.Mode.BOTH);
		PullUtils.init(listview);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
			}
		});
		// Toggles the expanded state of row po and redraws, so a tap opens a collapsed row and
		// closes an open one.
		adapter.setOpenClickListener(new SystemAdapter.OpenClickListener() {

			@Override
			public void openClick(int po, InformBean inform) {
				informs.get(po).setOpen(!informs.get(po).isOpen());
				adapter.notifyDataSetChanged();
			}
		});
		listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<SwipeMenuListView>() {

			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<SwipeMenuListView> refreshView) {
				// With page 1, onSuccess clears informs before adding the new rows.
				page = 1;
				try {
					getData();
				} catch (Exception e) {
					e.printStackTrace();
					// Exceptions here come from building or posting the request, so no callback
					// will follow to update the view.
					setHint();
				}
			}

			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<SwipeMenuListView> refreshView) {
				page++;
				try {
					getData();
				} catch (Exception e) {
					e.printStackTrace();
					// Undoes the increment because the request was never sent.
					page--;
					setHint();
				}
			}
		});
	}
    private void setHint(){
    	// Both views are null after unbind. A late network callback then skips the visibility
    	// update.
    	if(ll_view_listview == null || nodata == null){
    		return;
    	}
    	// Any row present shows the list, and an empty list shows the no-data panel.
    	if(informs.size()>0){
			ll_view_listview.setVisibility(View.VISIBLE);
			nodata.setVisibility(View.GONE);
		}else{
			ll_view_listview.setVisibility(View.GONE);
			nodata.setVisibility(View.VISIBLE);
		}
    }
	@Override
	public void selectFragmnet() {
		// Only the first visit loads directly.
		if(isFrist){
			isFrist=false;
			try {
				getData();
			} catch (Exception e) {
				e.printStackTrace();
				setHint();
			}
		}else{
			// Later visits refresh only while the server-side broadcast count is not "0".
			if(!"0".equals(AppContext.count.getBroadcast_count())){
				 selectFragmentPos();
			}
		}
		
	}

	@Override
	public void selectFragmentPos() {
		// Resets to page 1, narrows the mode to pull-from-start while showing the refresh
		// indicator, scrolls to the top, then restores pull in both directions.
		page = 1;
		listview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		listview.setRefreshing(true);
		listview.getRefreshableView().setSelection(0);
		listview.setMode(PullToRefreshBase.Mode.BOTH);
	}

	@Override
	public void onResume() {
		// adapterChange does nothing in this class, so this call only matters in a subclass that
		// overrides it.
		adapterChange();
		super.onResume();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		if (!hidden) {
			adapterChange();
		}
		super.onHiddenChanged(hidden);
	}

	@Override
	public void onMenuItemClick(int position, SwipeMenu menu, int index) {
		// The row is read by position before removal. The delete is sent with type "2", and its
		// result is not awaited.
		InformBean inform = informs.get(position);
		try {
			delete(inform.getMsgId(),"2");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The row is removed locally even when building the delete request threw.
		informs.remove(inform);
		adapter.notifyDataSetChanged();
		setHint();
	}

	protected void adapterChange() {
	}
	// 注册推送广播
	private void initregister() {
		receiver = new NewMessageBroadcastReceiver();
		IntentFilter intentFilter = new IntentFilter(JPush.getInstance()
				.getNewMessageBroadcastAction());
		// Priority orders this receiver among others for ordered broadcasts of the same action.
		intentFilter.setPriority(8);
		getActivity().registerReceiver(receiver, intentFilter);
	}

	@Override
	public void onDestroy() {
		// Pairs with the registration made in initData.
		getActivity().unregisterReceiver(receiver);
		super.onDestroy();
	}

	private class NewMessageBroadcastReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
		}
	}

	public void getData() throws Exception {
		JSONObject param = Info.getParam();
		param.put("page", page + "");
		param.put("uid", AppContext.user.getUid());
		// The current broadcast unread count is sent with every page request.
		param.put("unread_count", AppContext.count.getBroadcast_count());
		L.e("param", param.toString());
		new KJHttpUtils().post(param, R.string.url_app_news_center_broadcast, new CallBack() {
			@Override
			public void onSuccess(JSONObject t, String flag) {
				// Page 1 clears before the flag is checked, so a page-1 response without the
				// success flag leaves the list empty.
				if (page == 1) {
					informs.clear();
				}
				if (JsonConfig.JSON_FLAG_SUCCESS.equals(flag)) {
					try {
						// If parse throws, no row from this response is added, because parse
						// returns its list only at the end.
						informs.addAll(parse(t));
					} catch (Exception e) {
						e.printStackTrace();
					}
					// the rows read leave the server's unread count, which MsgRun fetches for the tab labels
					new MsgRun(AppContext.context()).start();
				} else if (page > 1) {
					// A failed later page steps back, so the next pull-up asks for the same page
					// again.
					page--;
				}
				adapter.notifyDataSetChanged();
				if (listview != null)
					listview.onRefreshComplete();
				setHint();
			}

			@Override
			public void onFailure(int errorNo, String strMsg) {
				if (page > 1)
					page--;
				setHint();
				if (listview != null)
					listview.onRefreshComplete();
			}
		});
	}

	protected List<InformBean> parse(JSONObject json) throws Exception {
		List<InformBean> list = new ArrayList<InformBean>();
		// A missing or empty "data" array yields an empty list, which means nothing is added.
		JSONArray array = json.optJSONArray("data");
		if (array != null && array.length() > 0) {
			int point = array.length();
			for (int i = 0; i < point; i++) {
				JSONObject obj = array.getJSONObject(i);
				InformBean inform = new InformBean();
				inform.setContent(obj.optString("content"));
				inform.setIsRead("1");
				inform.setTitle(obj.optString("title"));
				inform.setSendTime(obj.optString("send_time"));
				inform.setMsgId(obj.optString("id"));
				inform.setOpen(false);
				list.add(inform);
			}
		}
		return list;
	}
	/**
	 * 
	 * @Description: 信件的删除
	 */
	public void delete(String id,String type) throws Exception {
		JSONObject param = Info.getParam();
		param.put("id", id);
		param.put("type",type);
		param.put("uid", AppContext.user.getUid());
		// The response is not read, and nothing here depends on whether the delete succeeded.
		new KJHttpUtils().post(param, R.string.url_app_delete_center_news, new CallBack() {
			@Override
			public void onSuccess(JSONObject t, String flag) {
				
			}
		});
	}
}
