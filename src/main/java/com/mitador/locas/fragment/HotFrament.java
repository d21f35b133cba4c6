/*
 * Shows a paged list of HotContent for one muid inside a view pager, with a footer that opens
 * PublishCommentActivity for that muid. initData builds the handler, adapter and listeners, then
 * requests the current page through HotContentTask. Pulling up from the bottom requests the next
 * page, and selectFragmnet reloads from page 1. Each task result comes back to the handler. It
 * either fills the shared hotContents list or rolls the page number back, and in both cases it
 * ends the pull animation.
 */
package com.mitador.locas.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.dravoto.library.dragLayout.AttachUtil;
import com.dravoto.library.pulltorefresh.PullToRefreshBase;
import com.dravoto.library.pulltorefresh.PullToRefreshListView;
import com.mitador.locas.R;
import com.mitador.locas.activity.PublishCommentActivity;
import com.mitador.locas.activity.web.WebViewActivity;
import com.mitador.locas.adapter.HotAdapter;
import com.mitador.locas.base.BaseViewPagerFragment;
import com.mitador.locas.bean.HotContent;
import com.mitador.locas.eventbus.EventTop;
import com.mitador.locas.framelayout.MarketFoot;
import com.mitador.locas.task.HotContentTask;
import com.mitador.locas.utils.Info;
import com.mitador.locas.view.PullUtils;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class HotFrament extends BaseViewPagerFragment {
	
	@Bind(R.id.tv_nocontent_hot)
	protected TextView tv_nocontent_hot; //无内容
	@Bind(R.id.fragment_hot_listView)
	protected PullToRefreshListView listView;
	protected HotAdapter hotAdapter;	
	
	protected String muid;
	/**
	 * Page of the latest request. It starts at 1 and goes up before each pull-up load.
	 * selectFragmnet sets it back to 1, and a failed load past page 1 lowers it by one.
	 */
	private int page=1;
	
	protected Handler mHandler; //用于控制加载数据完成后控制更新
	/**
	 * The adapter is built on this list. The handler clears and appends to this same instance and
	 * then notifies the adapter.
	 */
	protected List<HotContent> hotContents= new ArrayList<HotContent>();
	
	/**
	 * The system uses this no-argument form when it recreates the fragment, so muid then comes
	 * only from the arguments.
	 */
	public HotFrament() {
	}

	/** muid is kept in the arguments, from which initData reads it again when the system recreates the fragment. */
	public HotFrament(String muid) {
		this.muid = muid;
		Bundle args = new Bundle();
		args.putString("muid", muid);
		setArguments(args);
	}
	
	
	 @Override
	 protected View loadViewLayout(Bundle savedInstanceState) {
		return getLayoutById(R.layout.fragment_hot);
	 }

	 protected void initView() {
	
	 }

	 @Override
	 protected void initData() {
		if (getArguments() != null) {
			muid = getArguments().getString("muid");
		}
		// The handler must exist before the first HotContentTask below is created with it.
		initHandler();
		PullUtils.init(listView);
		hotAdapter = new HotAdapter(context, hotContents);
		listView.setAdapter(hotAdapter);
		initListView();
		new HotContentTask(mHandler).execute(muid,page+"");
	 };
	
	private void initListView() {
		// Only pulling up at the end of the list triggers onRefresh, so there is no pull-down
		// reload.
		listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		
		MarketFoot view = new MarketFoot(getActivity());
		listView.getRefreshableView().addFooterView(view);
		view.setMarketFootListener(new MarketFoot.MarketFootListener() {
			@Override
			public void onClick() {
				//发表说说
				Intent intent = new  Intent(getActivity(), PublishCommentActivity.class);
				intent.putExtra("muid", muid);
				startActivity(intent);
			}
		});
		
		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				// The page goes up before the request. If that load fails, message 1003 lowers it
				// again: when page 2 fails, the next pull asks for page 2 again.
				++page;
				new HotContentTask(mHandler).execute(muid,page+"");
			}
		});
		
		listView.getRefreshableView().setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				
			}
			
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				EventBus.getDefault().post(new EventTop(AttachUtil.isAdapterViewAttach(listView.getRefreshableView())));
			}
		});
		
		//设置点击
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				HotContent hotContent = (HotContent) ((Adapter)parent.getAdapter()).getItem(position);
				// Any item whose links value is not the empty string opens WebViewActivity,
				// including a null value. It passes the item's url through Info.getDataUrl and
				// uses the item's name as the title.
				if(!"".equals(hotContent.getLinks())){
					Intent intent = new Intent(getActivity(), WebViewActivity.class);
					intent.putExtra("url", Info.getDataUrl(hotContent.getUrl()));
					intent.putExtra("title", hotContent.getName());
					startActivity(intent);
				}
			}
		});
		
		
	}
	
	
	private void initHandler(){
		mHandler = new Handler(new Handler.Callback() {
			@SuppressWarnings("unchecked")
			public boolean handleMessage(Message msg) {
				switch (msg.what) {
				case 1002:
					// After selectFragmnet sets page 1, the new results replace the list; any
					// later page is appended to it.
					if(page==1){ //每次刷新先清空数据
						hotContents.clear();
					}
					hotContents.addAll((List<HotContent>)msg.obj);
					hotAdapter.notifyDataSetChanged();
					listView.onRefreshComplete();
				
					break;
				case 1003:
					// Undoes the increment from the failed pull, never going below page 1.
					if (page > 1)
						page--;
					tv_nocontent_hot.setVisibility(View.GONE);
					listView.onRefreshComplete();
					break;
				default:
					break;
				}
				return false;
			}
		});
	}


	@Override
	public void selectFragmnet() {
		MobclickAgent.onEvent(getActivity(), "click14");
		page = 1;
		new HotContentTask(mHandler).execute(muid,page+"");
	}
	 
}
