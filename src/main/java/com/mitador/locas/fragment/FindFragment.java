/*
 * Shows a paged, pull-to-refresh list of posts and keeps it in step with background tasks and bus
 * events. FindTask results come back through mHandler as message codes: page 1 replaces the shared
 * finds list, and later pages are appended to it. adapterChange then toggles the empty view and
 * rebinds the adapter. Events from other screens update counts, collect flags and deletions in
 * place. EventSendFind inserts a post that is still being submitted and keeps it in findsend, so a
 * page-1 reload can put it back. initData must run initHandler before setData, and the bus
 * registration made there is dropped in onDestroy.
 */
package com.mitador.locas.fragment;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dravoto.library.pulltorefresh.PullToRefreshBase;
import com.dravoto.library.pulltorefresh.PullToRefreshBase.Mode;
import com.dravoto.library.pulltorefresh.PullToRefreshBase.OnRefreshListener2;
import com.dravoto.library.pulltorefresh.PullToRefreshListView;
import com.dravoto.library.utils.T;
import com.mitador.locas.AppContext;
import com.mitador.locas.R;
import com.mitador.locas.activity.AuthFristStepActivity;
import com.mitador.locas.activity.AuthRefuseActivity;
import com.mitador.locas.activity.FindDetailsActivity;
import com.mitador.locas.activity.SendFindActivity;
import com.mitador.locas.adapter.FindAdapter;
import com.mitador.locas.adapter.FindAdapter.AdapterCilckListener;
import com.mitador.locas.base.BaseFragment;
import com.mitador.locas.bean.FindModle;
import com.mitador.locas.eventbus.EventCollectFindDelete;
import com.mitador.locas.eventbus.EventCommentNumber;
import com.mitador.locas.eventbus.EventDeleteFind;
import com.mitador.locas.eventbus.EventFindCollect;
import com.mitador.locas.eventbus.EventRefresh;
import com.mitador.locas.eventbus.EventRefresh.Refresh;
import com.mitador.locas.eventbus.EventSendFind;
import com.mitador.locas.task.DeleteFindTask;
import com.mitador.locas.task.FindTask;
import com.mitador.locas.task.SaveArtivleTask;
import com.mitador.locas.utils.CallBack;
import com.mitador.locas.utils.Info;
import com.mitador.locas.utils.KJHttpUtils;
import com.mitador.locas.utils.NetworkUtils;
import com.mitador.locas.utils.config.JsonConfig;
import com.mitador.locas.view.PullUtils;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Semaphore;

import org.json.JSONObject;

/**
 * 发现页面
 * 
 */
public class FindFragment extends BaseFragment {


	protected FindAdapter adapter;
	/**
	 * The same list instance is handed to the adapter, so every in-place change below only needs
	 * notifyDataSetChanged.
	 */
	protected List<FindModle> finds = new ArrayList<>(0);
	protected int page = 1;
	protected Handler mHandler;

	/**
	 * A single permit guards the two code paths that insert a post into finds: addFind and the
	 * EventSendFind handler.
	 */
	final Semaphore semp = new Semaphore(1);

	/**
	 * Holds a post that has no tId yet. It is non-null only while the post is pending, and it is
	 * reinserted on every page-1 load.
	 */
	protected FindModle findsend = null;

	/**
	 * While true, findEdit refuses to open another compose flow.
	 */
	protected boolean isFind = false;
	@Bind(R.id.tv_no_data_tv)
	protected TextView tv_no_data_tv;
	@Bind(R.id.tab_no_data_find)
	protected RelativeLayout tab_no_data;
	@Bind(R.id.tab_nodata)
	protected LinearLayout rl_nodata;
	@Bind(R.id.iv_no_data_img)
	protected ImageView iv_no_data_img;

	@Bind(R.id.fragment_find_listView)
	protected PullToRefreshListView listView;

	private String reason,tel,email;

	@Override
	protected View loadViewLayout(Bundle savedInstanceState) {
		return getLayoutById(R.layout.fragment_find);
	}

	@Override
	protected void initData() {
		initHint();
		EventBus.getDefault().register(this);
		listView.setMode(Mode.BOTH);
		initListView();
		// 初始化handler
		initHandler();
		// This runs after initHandler, because loadData passes mHandler to FindTask.
		setData(null);
	}

	@OnClick(R.id.tv_reload)
	public void setData(View v){
		// Without a connection, no request is made and the no-network layout replaces the list.
		if(NetworkUtils.isNetworkConnected(context)){
			rl_nodata.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
			loadData();// 加载fragment数据
		}else{
			rl_nodata.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		}
	}

	private void initHint() {
		iv_no_data_img.setImageResource(R.drawable.no_data_find);
		tv_no_data_tv.setText("更多精彩内容\n正在酝酿,敬请期待");
	}
	/**
	 * getUse failures, such as a JSON error or a missing user, are caught so the list load still
	 * proceeds.
	 */
	protected void loadData() {
		new FindTask(mHandler).execute(String.valueOf(page));
		try {
			getUse();
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		// When the fragment becomes visible again, the user type is fetched anew so findEdit
		// routes with current values.
		if(!hidden){
			try {
				getUse();
			}catch (Exception e){
				e.printStackTrace();
			}
		}
		super.onHiddenChanged(hidden);
	}

	private void initHandler() {
		mHandler = new Handler(new Handler.Callback() {

			@Override
			public boolean handleMessage(Message msg) {
				switch (msg.what) {
					case 1001:
						listView.onRefreshComplete();
						break;
					case 1000:

						// For example, a pull-down sets page to 1, so the whole list is replaced
						// and any pending post is reinserted by addFind.
						boolean isfrist = page == 1;
						if (isfrist) {
							finds.clear();
							// 第一次加载时
							finds.addAll((List<FindModle>) msg.obj);
							addFind();
						}else {
							List<FindModle> fs = (List<FindModle>) msg.obj;
							// An empty later page leaves the list unchanged.
							if (fs.size()>0){
								// 加载更多
								finds.addAll((List<FindModle>) msg.obj);
							}else {
								listView.onRefreshComplete();
							}
							}



						adapterChange();
						// 结束刷新
						break;
					case 1002: {
						finds.remove(posOld);
						if (finds.size() > 0) {
							listView.setVisibility(View.VISIBLE);
							tab_no_data.setVisibility(View.GONE);
						} else {
							listView.setVisibility(View.VISIBLE);
							tab_no_data.setVisibility(View.VISIBLE);
						}
						adapter.setData(finds);
						adapter.notifyDataSetChanged();
						T.showShort(context, "删除成功");
						break;
					}
					case 1003:
						listView.onRefreshComplete();
						break;
					case 1004: {
						// This rolls back the increment from onPullUpToRefresh. For example, if
						// the request for page 3 fails, page returns to 2 and the next pull-up
						// asks for 3 again.
						if (page > 1)
							page--;
						if (finds.size()>0){
							listView.setVisibility(View.VISIBLE);
							tab_no_data.setVisibility(View.GONE);
						}else {
							listView.setVisibility(View.VISIBLE);
							tab_no_data.setVisibility(View.VISIBLE);
						}
						break;
					}
					default:
						break;
				}
				// Every message, whatever its code, ends the refresh indicator; the null check
				// covers a view that has been unbound.
				if(null!=listView) {
					listView.onRefreshComplete();
				}
				return false;
			}
		});
	}

	/**
	 * 初始化listview
	 */
	private void initListView() {

		PullUtils.init(listView);
		adapter = new FindAdapter(listView, finds);
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(new OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				// A pull-down always restarts from page 1, which the handler treats as a full
				// replace.
				page = 1;
				new FindTask(mHandler).execute(String.valueOf(page));
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// The page is incremented before the request, so the handler sees the new page
				// number when the result arrives.
				page++;
				new FindTask(mHandler).execute(String.valueOf(page));
			}
		});

		// 点击了listview的一项
		listView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (AppContext.login()) {// 先实现登录
					MobclickAgent.onEvent(context, "click48");
					FindModle find = (FindModle) parent.getAdapter().getItem(position);
					// An empty tId marks a post that is still being submitted, so it has no
					// details to open yet.
					if (TextUtils.isEmpty(find.gettId())) {
						T.showShort(context, "正在提交，请稍候");
					} else {

						// 进入详情
						Intent intent = new Intent(getActivity(), FindDetailsActivity.class);
						intent.putExtra("m_uid", find.getmUid());
						intent.putExtra("articleId", find.gettId());
						startActivityForResult(intent, 321);
					}
				}
			}
		});
		adapter.setAdapterCilckListener(new AdapterCilckListener() {

			@Override
			public void collectClick(FindModle find) {

				new SaveArtivleTask(null).execute(find.getmUid(), find.gettId());

			}

			@Override
			public void onDelete(FindModle find,int pos) {

				// The item is removed locally before the server delete starts, so the list updates
				// without waiting for DeleteFindTask.
				finds.remove(pos);
				adapter.notifyDataSetChanged();
				new DeleteFindTask(mHandler).execute(find.gettId());
				T.showShort(context, "删除成功");
			}
		});
	}

	/**
	 * 作者发帖删除帖子
	 * 
	 * @param event
	 */
	public void onEventMainThread(EventDeleteFind event) {
		// Only the first item whose id matches is removed, and the loop stops there.
		int size = finds.size();
		for (int i = 0; i < size; i++) {
			FindModle find = finds.get(i);
			if (find.gettId().equals(event.getArticleId())) {
				finds.remove(i);
				break;
			}
		}
		adapter.notifyDataSetChanged();
	}

	private void adapterChange() {
		// 判断是否有数据
		if (finds.size() > 0) {// 有数据
			listView.setVisibility(View.VISIBLE);
			tab_no_data.setVisibility(View.GONE);
		} else {// 没数据
			listView.setVisibility(View.GONE);
			tab_no_data.setVisibility(View.VISIBLE);
		}
		listView.onRefreshComplete();
		// 加载数据
		adapter.setData(finds);
		adapter.notifyDataSetChanged();
	}
	private int posOld;

	protected void addFind() {
		try {
			semp.acquire();
		} catch (InterruptedException e) {
			semp.release();
		}
		// The pending post goes before the first item whose optState is "0", or at the end if
		// there is none. For example, with optStates ["1","1","0"], pos is 2.
		if (findsend != null) {
			int length = finds.size();
			int pos = length;
			for (int i = 0; i < length; i++) {

				if ("0".equals(finds.get(i).getOptState())) {
					pos = i;
					break;
				}
				
			}
			finds.add(pos, findsend);
		}
		semp.release();
	}

	public void onEventMainThread(EventCollectFindDelete event) {
		String articleId = event.getArticleId();
		for (int i = 0; i < finds.size(); i++) {
			// Every item with the matching id is marked as not collected, not just the first.
			if (articleId.equals(finds.get(i).gettId())) {
				finds.get(i).setIsCollect("0");
				adapter.notifyDataSetChanged();

			}
		}
	}

	public void onEventMainThread(EventRefresh event) {
		if (event.getRefresh() == Refresh.FIND) {
			// page is reset because the refresh started below goes through the pull-down path.
			page = 1;
			// The mode is narrowed to start-only around setRefreshing so the refresh runs as a
			// pull from the top, and then both directions are restored.
			listView.setMode(Mode.PULL_FROM_START);
			listView.setRefreshing(true);
			listView.getRefreshableView().setSelection(0);
			listView.setMode(Mode.BOTH);
		}
	}

	public void onEventMainThread(EventFindCollect event) {
		int size = finds.size();
		for (int i = 0; i < size; i++) {
			FindModle find = finds.get(i);
			// All items with the matching id get the new collect flag and count.
			if (find.gettId().equals(event.getArticleId())) {
				finds.get(i).setIsCollect(event.getIsCollect());
				finds.get(i).setCollectCount(event.getCollectNumber());
			}
		}
		adapter.notifyDataSetChanged();
	}

	public void onEventMainThread(EventCommentNumber event) {
		int size = finds.size();
		for (int i = 0; i < size; i++) {
			FindModle find = finds.get(i);
			if (find.gettId().equals(event.getArticleId())) {
				finds.get(i).setCommentCount(event.getNumber());
			}
		}
		adapter.notifyDataSetChanged();
	}

	public void onEventMainThread(EventSendFind event) {

		try {
			semp.acquire();
		} catch (InterruptedException e) {
			semp.release();
			return;
		}

		// Stays at the end if no item has optState "0"; the post is then appended.
		int pos = finds.size();
		// The insert point follows the same rule as addFind.
		int length = finds.size();
		for (int i = 0; i < length; i++) {
			if ("0".equals(finds.get(i).getOptState())) {
				pos = i;
				break;
			}

		}
		finds.add(pos, event.getFind());

		// 接收到事件
		if (TextUtils.isEmpty(event.getFind().gettId())) {
			// An empty tId means the upload is still running. The post is kept so a page-1 reload
			// reinserts it, and isFind blocks further posts.
			findsend = event.getFind();
			isFind = true;

			T.showShort(context, "正在提交");
		} else {
			findsend = null;
			isFind = false;
			// A finished upload removes the first placeholder that has an empty tId, which stood
			// in while the upload was running.
			for (int i = 0; i < finds.size(); i++) {
				if (TextUtils.isEmpty(finds.get(i).gettId()))
				{
					finds.remove(i);
					break;
				}
			}

			// A tId of "-1" marks a failed upload, so the post just inserted at pos is removed
			// again.
			if ("-1".equals(event.getFind().gettId())) {
				// 上传发现失败,删除此条记录
				finds.remove(event.getFind());
				T.showShort(context, "发帖失败");
			}  else {
				// 上传发现成功
				T.showShort(context, "发帖成功");
				// On success, every post by the same author takes the new article count.
				changeNumber(event.getFind());
			}
		}
		adapterChange();
		if(TextUtils.isEmpty(event.getFind().gettId())) {
			// Only a pending post scrolls the list, to pos + 1 in the ListView.
			listView.getRefreshableView().setSelection(pos + 1);
		}
		semp.release();
		return;
	}

	public void changeNumber(FindModle find) {
		int length = finds.size();
		for (int i = 0; i < length; i++) {
			FindModle f = finds.get(i);
			// Items are matched by author uid, not by post id.
			if (f.getmUid().equals(find.getmUid())) {
				finds.get(i).setArticleCount(find.getArticleCount());
			}
		}
	}

	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();

	}

	/**
	 * Set when the app leaves the foreground; onResume consumes it to trigger one refresh.
	 */
	protected boolean isAction = false;

	@Override
	public void onStop() {
		super.onStop();
		// Stopping only because another screen covers this one leaves isAction false, so no
		// refresh follows.
		if (!isAppOnForeground()) {
			// app 切换到后台
			isAction = true;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("stay3");
		if (isAction) {
			// app切换回来了
			isAction = false;
			// The fragment receives its own event, so resuming from the background reloads page 1
			// through the EventRefresh handler.
			EventBus.getDefault().post(new EventRefresh(Refresh.FIND));
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("stay3");
	}

	public boolean isAppOnForeground() {
		// Returns a list of application processes that are running on the
		// device
		boolean isOnForeground = false;
		ActivityManager activityManager = (ActivityManager) context.getApplicationContext()
				.getSystemService(Context.ACTIVITY_SERVICE);
		String packageName = context.getApplicationContext().getPackageName();

		List<RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
		// A null process list counts as not in the foreground.
		if (appProcesses == null)
			return isOnForeground;

		// The app is in the foreground only if a process with this package name has
		// IMPORTANCE_FOREGROUND.
		for (RunningAppProcessInfo appProcess : appProcesses) {
			// The name of the process that this object is associated with.
			if (appProcess.processName.equals(packageName) && appProcess.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
				isOnForeground = true;
				break;
			}
		}

		return isOnForeground;
	}

	@OnClick(R.id.frag_find_edit)
	public void findEdit(View v){
		// Nothing happens when the user is not logged in or a post is still uploading. Otherwise
		// use_type "1" opens the first auth step, "5" opens the refusal screen with the values
		// fetched by getUse, and any other value opens the compose screen.
		if (AppContext.login() && !isFind) {
			MobclickAgent.onEvent(context, "click4");
			if ("1".equals(AppContext.user.getUse_type())){
				Intent authIntent = new Intent(context, AuthFristStepActivity.class);
				startActivity(authIntent);
			}else  if ("5".equals(AppContext.user.getUse_type())) {
				Intent intent = new Intent(context, AuthRefuseActivity.class);
				intent.putExtra("reason",reason);
				intent.putExtra("tel",tel);
				intent.putExtra("email",email);
				startActivity(intent);
			}
			else{
				Intent intent = new Intent(context, SendFindActivity.class);
				startActivity(intent);
			}
		}
	}

	public void getUse() throws Exception{
		JSONObject json = Info.getParam();
		json.put("uid", AppContext.user.getUid());
		// The request is asynchronous, so findEdit uses whatever values arrived last; reason, tel
		// and email stay null until the first successful response.
		new KJHttpUtils().post(json, R.string.url_app_locas_user_type, new CallBack() {

			@Override
			public void onSuccess(JSONObject json, String status) {
				if (JsonConfig.JSON_FLAG_SUCCESS.equals(status)) {
					// A response without a type falls back to "1", which sends findEdit to the
					// first auth step.
					String useType = json.optString("type","1");
					AppContext.user.setUse_type(useType);
					reason = json.optString("reason","");
					tel = json.optString("tel","");
					email = json.optString("email","");
				}
			}
		});
	}
}
