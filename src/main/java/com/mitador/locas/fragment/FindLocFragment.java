/*
 * Shows a paged, pull-to-refresh list of finds fetched by FindLocTask, with a button to post a new
 * find and per-item actions for details, comments, collecting, deleting and profiles. Fetch and
 * delete results arrive through mHandler: message 1000 replaces or appends a page, 1001 steps the
 * page counter back, and 6002 removes a deleted find. The shared page field decides whether a
 * result replaces or extends finds, so it is set before each FindLocTask starts. A newly posted
 * find is inserted at the head of the list from onActivityResult and marked done when the
 * SendRun.TAGLoc broadcast arrives, which also reloads page one.
 */
package com.mitador.locas.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Handler.Callback;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.dravoto.library.pulltorefresh.ILoadingLayout;
import com.dravoto.library.pulltorefresh.PullToRefreshBase;
import com.dravoto.library.pulltorefresh.PullToRefreshBase.Mode;
import com.dravoto.library.pulltorefresh.PullToRefreshBase.OnRefreshListener2;
import com.dravoto.library.pulltorefresh.PullToRefreshListView;
import com.dravoto.library.utils.L;
import com.dravoto.library.utils.T;
import com.mitador.locas.AppContext;
import com.mitador.locas.R;
import com.mitador.locas.activity.AllCommentActivity;
import com.mitador.locas.activity.FindDetailsActivity;
import com.mitador.locas.activity.OtherDatumActivity;
import com.mitador.locas.activity.SendFindActivity;
import com.mitador.locas.adapter.FindLocAdapter;
import com.mitador.locas.adapter.FindLocAdapter.AdapterCilckListener;
import com.mitador.locas.base.BaseViewPagerFragment;
import com.mitador.locas.bean.FindModle;
import com.mitador.locas.bean.FindModle.Article;
import com.mitador.locas.run.SendRun;
import com.mitador.locas.task.DeleteFindTask;
import com.mitador.locas.task.FindLocTask;
import com.mitador.locas.task.SaveArtivleTask;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * @title:附近
 */
public class FindLocFragment extends BaseViewPagerFragment {

	@Bind(R.id.frag_loc_find_edit)
	protected ImageButton edit;
	@Bind(R.id.tv_nocontent)
	protected TextView nocontent;
	@Bind(R.id.ll_imagebuttonold)
	protected LinearLayout ll_imagebutton;
	/**
	 * Registered on the host activity in initReceiver and unregistered in onDestroy; it stays null
	 * until initData runs.
	 */
	private FindLocBroadcastReceiver findReceiver;//发送成功后的广播
	@Bind(R.id.fragment_pull_listView)
	protected PullToRefreshListView listView;
	protected FindLocAdapter adapter;//适配器
	/**
	 * Shared with the adapter through setData; the 1000 handler replaces it for page 1, so the
	 * adapter is handed the list again after every change.
	 */
	protected List<FindModle> finds = new ArrayList<>(0);//发现數據
	/**
	 * Created in initHandler before the first task starts; FindLocTask and DeleteFindTask report
	 * their results here.
	 */
	protected Handler mHandler;
	/**
	 * Set from the posting result (request 147) and used as the local file path of the new find's
	 * image.
	 */
	private String links = "";//编辑图片的地址
	/**
	 * Starts at 1 and is the page asked for by the latest fetch; the 1000 handler reads it to
	 * choose between replacing and appending.
	 */
	protected int page = 1;//刷新的页面

	@Override
	protected View loadViewLayout(Bundle savedInstanceState) {
		return getLayoutById(R.layout.fragment_pull_listview);
	}

	@Override
	protected void initData() {
		init();
		// BOTH enables pull-down and pull-up; it is set again on pull-down because an empty later
		// page switches the mode to PULL_FROM_START.
		listView.setMode(Mode.BOTH);
		initHandler();
		initClick();
		initReceiver();
		// 得到附近的数据
		new FindLocTask(mHandler).execute(page + "");
		adapter = new FindLocAdapter(listView, finds);
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(new OnRefreshListener2<ListView>() {
			/**
			 * 向下拉刷新
			 */
			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				listView.setMode(Mode.BOTH);
				// 请求第一页的数据
				page = 1;
				// page is reset before execute so the 1000 handler replaces the list instead of
				// appending to it.
				new FindLocTask(mHandler).execute(page + "");
			}

			/**
			 * 向上刷新
			 */
			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				// 请求下一页的数据
				page += 1;
				// page is advanced before the request, for example from 1 to 2; if the fetch fails
				// with 1001, the handler steps it back to 1.
				new FindLocTask(mHandler).execute(page + "");
			}
		});
		listView.setOnItemClickListener(new OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				//去登录
				if (AppContext.login()) {
					// The item is read from the parent's adapter at the clicked position rather
					// than from finds by index.
					FindModle f=(FindModle) parent.getAdapter().getItem(position);
					Intent intent=new Intent(getActivity(),FindDetailsActivity.class);
					intent.putExtra("articleId", f.getId());
					intent.putExtra("m_uid", f.getMuid());
					// Request code 321 is matched in onActivityResult; only result 100 triggers a
					// reload.
					startActivityForResult(intent, 321);
				}
			}
		});
		// 适配器中的点击事件
		adapter.setAdapterCilckListener(new AdapterCilckListener() {

			/**
			 * 点击进入评论界面
			 */
			@Override
			public void onClickFindComment(FindModle find, int pos) {
				// Each adapter action runs only when AppContext.login() returns true; otherwise
				// the tap does nothing here.
				if (AppContext.login()) {
					Intent intent = new Intent(context,
							AllCommentActivity.class);
					intent.putExtra("muid", find.getMuid());
					intent.putExtra("articles", find.getId());
					// Request code 213 reloads through FindLocTask on result 889, as 312 does.
					startActivityForResult(intent, 213);
				}
			}

			/**
			 * 点击收藏
			 */
			@Override
			public void onClickCollect(FindModle find, int pos) {
				if (AppContext.login()) {
					// The toggle request gets a null handler, so its reply is not observed; the
					// local flag and count change at once.
					new SaveArtivleTask(null).execute(find.getMuid(), find
							.getId());
					// Example: isCollect "1" with count "5" becomes "0" and "4"; otherwise "5"
					// becomes "6" and the flag becomes "1". parseInt throws NumberFormatException
					// if the count is not a number.
					if ("1".equals(find.getIsCollect())) {
						finds.get(pos).setIsCollect("0");
						finds.get(pos)
								.setCollect_count(
										(Integer.parseInt(find.getCollect_count()) - 1)
												+ "");
					} else {
						finds.get(pos).setCollect_count(
								(Integer.parseInt(find.getCollect_count()) + 1)
										+ "");
						finds.get(pos).setIsCollect("1");
					}
					adapterChange();
				}
			}

			/**
			 * 点击进入评论界面
			 */
			@Override
			public void onClickComment(FindModle find, int pos) {
				if (AppContext.login()) {
					Intent intent = new Intent(context,
							AllCommentActivity.class);
					intent.putExtra("muid", find.getMuid());
					intent.putExtra("articles", find.getId());
					// Same extras as onClickFindComment but with request code 312.
					startActivityForResult(intent, 312);
				}
			}

			@Override
			public void onClickImage(List<FindModle> list, int pos) {
				if(AppContext.login()){
					// Image and description taps open the details page with request 321, the same
					// as a row click, but use the list that the adapter passes in.
					FindModle f=list.get(pos);
					Intent intent=new Intent(getActivity(),FindDetailsActivity.class);
					intent.putExtra("articleId", f.getId());
					intent.putExtra("m_uid", f.getMuid());
					startActivityForResult(intent, 321);
				}
			}

			@Override
			public void onClickDescribe(List<FindModle> list, int pos) {
				if(AppContext.login()){
					FindModle f=list.get(pos);
					Intent intent=new Intent(getActivity(),FindDetailsActivity.class);
					intent.putExtra("articleId", f.getId());
					intent.putExtra("m_uid", f.getMuid());
					startActivityForResult(intent, 321);
				}
			}

			/**
			 * 点击删除
			 */
			@Override
			public void onClickDelete(FindModle find, int pos) {
				if (AppContext.login()) {
					String id = find.getId();
					// The 6002 reply carries the id, so it removes this find wherever it is then.
					new DeleteFindTask(mHandler).execute(id);
				}
			}

			/**
			 * 点击头像
			 */
			@Override
			public void onClickFaHead(FindModle find, int pos) {
				if (AppContext.login()) {
					// Tapping one's own avatar does nothing; only other users' profiles are
					// opened.
					if(AppContext.user.getUid().equals(find.getUid())){
						
					}else{
						Intent intent = new Intent(context,
								OtherDatumActivity.class);
						intent.putExtra("uid", find.getUid());
						startActivity(intent);
					}
				}
			}

			/**
			 * 点击第一次评论的头像
			 */
			@Override
			public void onClickHead(FindModle find, int pos) {
				if (AppContext.login()) {
					// Reads the first comment, so comments must hold at least one entry; the find
					// posted locally has comments set to null.
					if(AppContext.user.getUid().equals(find.getComments().get(0).getUid())){
						
					}else{
					Intent intent = new Intent(context,
							OtherDatumActivity.class);
					intent.putExtra("uid", find.getComments().get(0).getUid());// 第三方的id
					startActivity(intent);}
				}
			}

			/**
			 * 点击第二次评论的头像
			 */
			@Override
			public void onClickSecondHead(FindModle find, int pos) {
				if (AppContext.login()) {
					// Same as onClickHead but for the second comment, so at least two comments are
					// needed.
					if(AppContext.user.getUid().equals(find.getComments().get(1).getUid())){
						
					}else{
					Intent intent = new Intent(context,
							OtherDatumActivity.class);
					intent.putExtra("uid", find.getComments().get(1).getUid());// 第三方的id
					startActivity(intent);
					}
				}
			}
		});
	}

	private void initClick() {
		edit.setOnClickListener(new OnClickListener() {
			// 发現点击进入编辑界面
			@Override
			public void onClick(View v) {
				// The analytics event is logged before the login check, so taps are counted even
				// when login() returns false.
				MobclickAgent.onEvent(context, "click4");
				if (AppContext.login()) {
					Intent intent = new Intent(context, SendFindActivity.class);
					// Request 147 is answered with result 148, which carries the posted content to
					// onActivityResult.
					startActivityForResult(intent, 147);
				}
			}
		});
	}

	private void initHandler() {
		mHandler = new Handler(new Callback() {

			@SuppressWarnings("unchecked")
			@Override
			public boolean handleMessage(Message msg) {
				switch (msg.what) {
				// Page 1 replaces finds and later pages append. An empty later page ends paging by
				// leaving only pull-down enabled, without stepping page back; for example, an
				// empty page 3 keeps pages 1 and 2 on screen.
				case 1000:
					if (page == 1) {
						// Assigning a new list drops the old one; adapterChange hands the new list
						// to the adapter.
						finds = (List<FindModle>) msg.obj;
					} else {
						List<FindModle> fs = (List<FindModle>) msg.obj;
						if (fs.size() > 0) {// 这一页的内容不为空
							finds.addAll((List<FindModle>) msg.obj);
						} else {// 这一页的内容为空
							listView.onRefreshComplete();
							listView.setMode(Mode.PULL_FROM_START);
						}
					}
					adapterChange();
					break;
				case 1001:// 获取数据失败
					// Undoes the increment from a pull-up so the next pull-up asks for the same
					// page again; page 1 is never lowered.
					if (page > 1) {
						page -= 1;
					}
					listView.onRefreshComplete();
					break;
				case 6002:// 删除成功
					// Iterating backward keeps the indexes that have not been checked yet from
					// shifting when an item is removed, so every find with that id is removed.
					for (int i = finds.size() - 1; i >= 0; i--) {
						if (finds.get(i).getId().equals(msg.obj)) {
							finds.remove(i);
						}
					}
					if (finds.size() > 0) {
						listView.setVisibility(View.VISIBLE);
						ll_imagebutton.setVisibility(View.VISIBLE);
						nocontent.setVisibility(View.GONE);
						L.e("nocontent11", "1111");
					} else {
						listView.setVisibility(View.GONE);
						nocontent.setVisibility(View.VISIBLE);
						L.e("nocontent11", "22222");
					}
					adapter.setData(finds);
					adapter.notifyDataSetChanged();
					T.showShort(context, "删除成功");
					break;
				// 1004 only updates the visibility for an empty or non-empty list; it leaves the
				// data unchanged and does not end the refresh.
				case 1004:
					if (finds.size() > 0) {
						listView.setVisibility(View.VISIBLE);
						ll_imagebutton.setVisibility(View.VISIBLE);
						nocontent.setVisibility(View.GONE);
						L.e("nocontent11", "1111");
					} else {
						listView.setVisibility(View.GONE);
						nocontent.setVisibility(View.VISIBLE);
						L.e("nocontent11", "22222");
					}
					break;
				default:
					break;
				}
				// Returning false lets the Handler pass the message on to its own handleMessage as
				// well.
				return false;
			}
		});
	}

	/**
	 * 选中时统计
	 */
	@Override
	public void selectFragmnet() {
		MobclickAgent.onEvent(getActivity(), "click16");
	}

	/**
	 * 刷新适配器
	 */
	protected void adapterChange() {
		// An empty list hides the list view and shows nocontent; ll_imagebutton is only ever made
		// visible here.
		if (finds.size() > 0) {
			listView.setVisibility(View.VISIBLE);
			ll_imagebutton.setVisibility(View.VISIBLE);
			nocontent.setVisibility(View.GONE);
			L.e("nocontent11", "1111");
		} else {
			listView.setVisibility(View.GONE);
			nocontent.setVisibility(View.VISIBLE);
			L.e("nocontent11", "22222");
		}
		// Ends the refresh indicator after every data change, including appends and local edits.
		listView.onRefreshComplete();
		adapter.setData(finds);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result 100 from the details page reloads page one; other results from request 321
		// change nothing.
		if (requestCode == 321 & resultCode == 100) {// 详情页返回
			L.e("startActivityForResult","11111111111");
			page = 1;
			new FindLocTask(mHandler).execute("1");
			L.e("startActivityForResult","111111121");
		} else if (requestCode == 147 & resultCode == 148) {// 发送商品返回来的
			L.e("onActivityResult14","666666");
			String locationName = data.getStringExtra("locationName");//商场的名称
			links = data.getStringExtra("links");
			L.e("onActivityResult14","links="+links);
			String content = data.getStringExtra("content");//内容
			FindModle findModle = new FindModle();
			findModle.setContent(content);
			findModle.setNickName(AppContext.user.getNickname());
			findModle.setHeadUrl(AppContext.user.getHead_img_url());
			findModle.setMallName(locationName);
			findModle.setRecTime("刚刚");
			List<Article> article = new ArrayList<Article>();
			Article articles = findModle.new Article();
			articles.setImage("file://" + links);
			articles.setSort("");
			article.add(articles);
			findModle.setArticles(article);
			findModle.setMine("1");// 代表是自己发的
			findModle.setClick_count("0");
			findModle.setCollect_count("0");
			findModle.setComment_count("0");
			findModle.setPraise_count("0");
			findModle.setIsCollect("0");
			findModle.setProgressBar(true);
			findModle.setComments(null);
			// Inserted at index 0 because the broadcast receiver marks the post finished through
			// finds.get(0).
			finds.add(0, findModle);
			adapterChange();
			L.e("onActivityResult14","999999");
		} else if (requestCode == 312 & resultCode == 889) {// 评论界面返回
			L.e("onActivityResultrequestCode","111111");
			page = 1;
			new FindLocTask(mHandler).execute("1");
		} else if (requestCode == 213 & resultCode == 889) {// 评论界面返回
			L.e("onActivityResultrequestCode","111111");
			page = 1;
			new FindLocTask(mHandler).execute("1");
		}
	}

	/**
	 * 广播接收
	 */
	protected void initReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(SendRun.TAGLoc);
		findReceiver = new FindLocBroadcastReceiver();
		getActivity().registerReceiver(findReceiver, filter);
	}

	/**
	 * 广播接收器
	 */
	class FindLocBroadcastReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			L.e("action122","action="+action);
			if (SendRun.TAGLoc.equals(action)) {// 发布成功
				// Clears the progress bar of the find at the head of the list, where the
				// placeholder was inserted, before page one is reloaded.
				finds.get(0).setProgressBar(false);
				adapter.setData(finds);
				adapter.notifyDataSetChanged();
				T.showShort(context, "发布成功");
				// 请求第一页的数据
				page = 1;
				new FindLocTask(mHandler).execute("1");
			}
		}
	}

	private void init() {
		// PullToRefreshListView上拉下拉时候显示的文字自定义
		ILoadingLayout startLabels = listView.getLoadingLayoutProxy(true, false);
		startLabels.setPullLabel("下拉刷新...");
		startLabels.setRefreshingLabel("正在载入...");
		startLabels.setReleaseLabel("放开刷新...");

		ILoadingLayout endLabels = listView.getLoadingLayoutProxy(false, true);
		endLabels.setPullLabel("上拉加载更多...");
		endLabels.setRefreshingLabel("正在载入...");
		endLabels.setReleaseLabel("放开刷新...");
	}

	@Override
	public void onDestroy() {
		// The null check covers the case where the fragment is destroyed before initData has
		// registered the receiver.
		if (findReceiver != null)
			getActivity().unregisterReceiver(findReceiver);
		super.onDestroy();
	}
}
