/*
 * Shows one post's details as a list header above its paged comments, and lets the user comment,
 * reply, delete their own comments, delete the post and share it. Background tasks report to
 * mHandler, and handlerCallback drives the flow. Loaded details build the header through initHead
 * and then start the comment fetch for the current page. Comment results replace or extend the
 * shared comments list that the adapter displays, and setMode enables pulling only while that list
 * has entries. The page, pid and nickName fields are shared by the pull listeners, the text
 * watcher, the item click handler and sendMsg.
 */
package com.mitador.locas.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Message;
import android.text.Editable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dravoto.library.pulltorefresh.PullToRefreshBase;
import com.dravoto.library.pulltorefresh.PullToRefreshListView;
import com.dravoto.library.utils.T;
import com.mitador.locas.AppContext;
import com.mitador.locas.R;
import com.mitador.locas.adapter.AllCommentAdapter;
import com.mitador.locas.base.BaseActivity;
import com.mitador.locas.bean.Comment;
import com.mitador.locas.bean.FindDetails;
import com.mitador.locas.bean.ShareEntity;
import com.mitador.locas.eventbus.EventCommentNumber;
import com.mitador.locas.eventbus.EventDeleteFind;
import com.mitador.locas.framelayout.FindDetailsLayout;
import com.mitador.locas.pop.SharePop;
import com.mitador.locas.task.ComListTask;
import com.mitador.locas.task.DeleteCommentTask;
import com.mitador.locas.task.DeleteFindTask;
import com.mitador.locas.task.FindDetailsTask;
import com.mitador.locas.task.SaveArtivleTask;
import com.mitador.locas.task.SubmitCommentTask;
import com.mitador.locas.task.SumbitShareTask;
import com.mitador.locas.view.DeleteDialog;
import com.mitador.locas.view.PullUtils;
import com.mitador.locas.widget.MyTextWatcher;
import com.mitador.locas.widget.ProgressHUD;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class FindDetailsActivity extends BaseActivity implements
		AdapterView.OnItemClickListener {

	@Bind(R.id.tv_no_data_tv)
	protected TextView tv_no_data_tv;
	@Bind(R.id.details_bottom)
	protected RelativeLayout details_bottom;
	@Bind(R.id.iv_no_data_img)
	protected ImageView iv_no_data_img;
	@Bind(R.id.et_message_old)
	protected EditText dt;
	@Bind(R.id.message_send)
	protected TextView send;
	@Bind(R.id.tab_no_data_find_details)
	protected RelativeLayout tab_no_data;
	@Bind(R.id.activity_find_details_listview)
	protected PullToRefreshListView pullListview;

	/**
	 * Set from the details result and null until that arrives, which is why showShare checks it.
	 */
	protected FindDetails findDetails;
	protected String articleId;
	protected String m_uid;

	protected FindDetailsLayout findLayout;

	protected List<Comment> comments = new ArrayList<Comment>();
	private AllCommentAdapter adapter;
	private DeleteDialog deleteDialog;
	/**
	 * Only its length is used. It equals the length of the "回复 " prefix plus the colon that
	 * onItemClick writes around a nickname, so number.length() plus nickName.length() is the full
	 * prefix length.
	 */
	private String number = "回复 :";
	/**
	 * One-based comment page, reset to 1 whenever the list must be reloaded from the start.
	 */
	int page = 1;
	/**
	 * "0" means the input is a plain comment; any other value is the id of the comment being
	 * replied to.
	 */
	private String pid = "0";
	private String nickName = "";
	private ProgressHUD mProgressHUD;

	/**
	 * Keeps the reply prefix whole: while replying, once the text becomes shorter than the prefix
	 * the field is cleared and reply mode ends. For nickname "Ann" the prefix "回复 Ann:" has 7
	 * characters (4 + 3), so deleting one character leaves 6 < 7 and clears the field.
	 */
	MyTextWatcher textWatcher = new MyTextWatcher() {

		@Override
		public void afterTextChanged(Editable s) {
			if (!"0".equals(pid)) {
				String content = dt.getText().toString();
				if (content.length() < (number.length() + nickName.length())) {
					// The watcher is detached around setText so that call does not re-enter this
					// method; the same object is added back afterwards.
					dt.removeTextChangedListener(this);
					dt.setText("");
					pid = "0";
					dt.addTextChangedListener(textWatcher);
				}

			}
			if (!"".equals(dt.getText().toString())) {
				send.setTextColor(Color.rgb(0, 0, 0));
			} else {
				send.setTextColor(Color.rgb(153, 153, 153));
			}

		}
	};
	
	/**
	 * 程序退到后台时置位，返回界面时重新加载详情。
	 */
	protected boolean isAction = false;

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.activity_find_details_new);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	}

	@Override
	protected void initDate() {
		articleId = getIntent().getStringExtra("articleId");
		m_uid = getIntent().getStringExtra("m_uid");
		PullUtils.init(pullListview);
		// Pulling stays off until setMode sees loaded comments.
		pullListview.setMode(PullToRefreshBase.Mode.DISABLED);
		adapter = new AllCommentAdapter(context, comments);
		pullListview.setAdapter(adapter);
		initListener();

		// The progress indicator shown here is dismissed by handlerCallback on either details
		// result.
		mProgressHUD = ProgressHUD.show(context, "正在加载...", true);
		new FindDetailsTask(mHandler)
				.execute(new String[] { articleId, m_uid });

	}

	public void initListener() {
		pullListview.setOnItemClickListener(this);
		dt.addTextChangedListener(textWatcher);
		pullListview
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
					// Both listeners read findDetails.getMuid(). Pulling is enabled only by
					// setMode after comments have loaded, which follows the details result, so
					// findDetails is set by then.
					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						page = 1;
						new ComListTask(mHandler)
								.execute(new String[] {
										findDetails.getMuid(),
										articleId,
										new StringBuilder().append(page)
												.toString() });
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// The page is advanced before the request; if the fetch fails, the failure
						// case steps it back, for example from 3 to 2.
						page = page + 1;
						new ComListTask(mHandler)
								.execute(new String[] {
										findDetails.getMuid(),
										articleId,
										new StringBuilder().append(page)
												.toString() });
					}

				});

	}

	/**
	 * 删除动态的返回
	 */
	private static final int DELETE_FIND = 6002;
	/**
	 * 删除动态失败的返回
	 */
	private static final int DELETE_FIND_FAILURE = 6003;

	@Override
	protected boolean handlerCallback(Message msg) {
		switch (msg.what) {
		// Once details arrive, the list and input bar become visible, the header is rebuilt and
		// the current page of comments is requested, so comments always load after their post.
		case 1000:// 成功
			 pullListview.setVisibility(View.VISIBLE);
			 details_bottom.setVisibility(View.VISIBLE);
			tab_no_data.setVisibility(View.GONE);
			if (mProgressHUD != null) {
				mProgressHUD.dismiss();
			}
			findDetails = (FindDetails) msg.obj;
			initHead(findDetails);
			new ComListTask(mHandler)
					.execute(new String[] { findDetails.getMuid(), articleId,
							new StringBuilder().append(page).toString() });
			break;
		// A details failure hides the list and input bar and shows the no-data panel with the
		// deleted-post image and text.
		case 1001:// 失败
			pullListview.setVisibility(View.GONE);
			 details_bottom.setVisibility(View.GONE);
			tab_no_data.setVisibility(View.VISIBLE);
			if (mProgressHUD != null) {
				mProgressHUD.dismiss();
			}
			
			iv_no_data_img.setImageResource(R.drawable.no_data_find_details);
			tv_no_data_tv.setText("该帖子已删除");
			break;
		// arg1 carries the total comment count, which is posted on the EventBus on every result
		// but written to the header only for page 1. On page 1 the old comments are dropped so the
		// result replaces them; later pages append.
		case 1003:// 评论
			if (page == 1) {
				if (findLayout != null) {
					findLayout.setCommentNumber(msg.arg1);
				}
				comments.clear();
			}
			EventCommentNumber event = new EventCommentNumber();
			event.setArticleId(articleId);
			event.setNumber(new StringBuilder().append(msg.arg1).toString());
			EventBus.getDefault().post(event);
			comments.addAll((List<Comment>) msg.obj);
			adapter.notifyDataSetChanged();

			if (pullListview != null) {
				setMode();
				pullListview.onRefreshComplete();
			}

			break;
		// A failed page fetch undoes the page increment, so the next pull-up asks for the same
		// page again; page 1 stays at 1.
		case 1005:// 失败
			if (page > 1) {
				page = page - 1;
			}
			if (pullListview != null) {
				setMode();
				pullListview.onRefreshComplete();
			}
			break;

		// Reloading details with page back at 1 also reloads the comments, because the details
		// case starts the comment fetch.
		case 5000:// 回复回调
			T.showShort(context, "评论成功");
			page = 1;
			new FindDetailsTask(mHandler)
					.execute(new String[] { articleId, m_uid });
			break;

		// Other screens learn of the deletion through the posted event before this one closes.
		case DELETE_FIND:// 删除动态
			T.showShort(context, "删除成功");
			EventDeleteFind eventDeleteFind=new EventDeleteFind();
			eventDeleteFind.setArticleId(articleId);
			EventBus.getDefault().post(eventDeleteFind);
			finish();
			break;
		case DELETE_FIND_FAILURE:
			T.showShort(context, "删除失败");
			break;

		// Any other message code closes the progress indicator, if one exists, and recomputes the
		// pull mode.
		default:
			if (mProgressHUD != null) {
				mProgressHUD.dismiss();
				setMode();
			}
			break;
		}
		// super.handlerCallback runs for every code after the local handling.
		return super.handlerCallback(msg);
	}

	/**
	 * With comments, the list can be pulled both ways, down to refresh and up for the next page.
	 * With none, pulling is turned off and the header count is set to 0.
	 */
	public void setMode() {
		if (comments.size() != 0) {
			pullListview.setMode(PullToRefreshBase.Mode.BOTH);
		} else {
			if (findLayout != null) {
				findLayout.setCommentNumber(0);
			}
			pullListview.setMode(PullToRefreshBase.Mode.DISABLED);
		}
	}

	/**
	 * The previous header is removed first, so repeated detail loads after commenting or on resume
	 * leave a single header. The adapter is then recreated over the same comments list and set
	 * again after the header has been added.
	 */
	private void initHead(FindDetails findDetails) {
		if (findLayout != null) {
			pullListview.getRefreshableView().removeHeaderView(findLayout);
		}
		findLayout = new FindDetailsLayout(context);
		findLayout.setData(findDetails, articleId);
		pullListview.getRefreshableView().addHeaderView(findLayout);
		adapter = new AllCommentAdapter(context, comments);
		pullListview.setAdapter(adapter);
		findLayout.setHeadViewClickListener(new FindDetailsLayout.HeadViewClickListener() {

			@Override
			public void CollectClick() {
				new SaveArtivleTask(mHandler).execute(new String[] { m_uid,
						articleId });
			}
		});

		/* 删除动态*/
		findLayout.setDeleteClickListener(new FindDetailsLayout.DeleteClickListener() {

			@Override
			public void DeleteClick(String articleId) {
				new DeleteFindTask(mHandler).execute(new String[]{articleId});
			
			}
		});

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
							long id) {
		// Reading the item through the parent's adapter accounts for header rows in the position.
		// The null check skips rows without an item, which is what a header added through
		// addHeaderView(View) yields.
		final Comment comment = (Comment) parent.getAdapter().getItem(position);
		if (comment != null) {
			// Tapping one's own comment offers deletion. Tapping another user's comment starts a
			// reply: its id is stored as pid and the prefix is written with the cursor after it.
			// AppContext.user must be set here.
			if (comment.getUid().equals(AppContext.user.getUid())) {
				deleteComment(view, comment);
			} else {
				pid = comment.getId();
				nickName = comment.getNickName();
				dt.setText("回复 " + nickName + ":");
				dt.setSelection(("回复 " + nickName + ":").length());
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				imm.toggleSoftInput(0,
						InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}

	}

	private void deleteComment(View view, final Comment comment) {
		int[] location = new int[2];
		view.getLocationOnScreen(location);
		DisplayMetrics outMetrics = new DisplayMetrics();
		Display display = getWindowManager().getDefaultDisplay();
		display.getMetrics(outMetrics);
		deleteDialog = new DeleteDialog(context, R.style.DeleteDialogStyle);
		WindowManager.LayoutParams params = deleteDialog.getWindow()
				.getAttributes();
		params.gravity = Gravity.BOTTOM;
		// With bottom gravity, y is measured up from the screen's bottom, so the dialog's bottom
		// edge sits 12 px below the row's top. Example: height 1920 and row top 800 give y = 1108,
		// which puts the bottom edge at 812.
		params.y = display.getHeight() - location[1] - 12;
		deleteDialog.getWindow().setAttributes(params);
		deleteDialog.setCanceledOnTouchOutside(true);
		deleteDialog.show();
		deleteDialog
				.setIDialogOnclickInterface(new DeleteDialog.IDialogOnclickInterface() {

					@Override
					public void IDialogOnclickInterface() {
						// The comment is removed from the list right away, without waiting for the
						// delete task's result.
						new DeleteCommentTask(mHandler).execute(new String[] { comment
								.getId() });
						comments.remove(comment);
						adapter.notifyDataSetChanged();
						setMode();
						deleteDialog.dismiss();
					}

				});
	}

	@OnClick(R.id.message_send)
	public void sendMsg(View view) {
		String content = dt.getText().toString();
		// A plain comment is sent as typed. A reply is sent only if text follows the prefix, and
		// the prefix is cut off first. Example: "回复 Ann:hi" has 9 characters and the prefix length
		// is 7, so "hi" is sent with pid set to the replied comment's id.
		if ("0".equals(pid) && content.length() > 0) {
			new SubmitCommentTask(mHandler)
					.execute(new String[] { m_uid, articleId, pid, content });
		} else if (!"0".equals(pid)
				&& content.length() > (number.length() + nickName.length())) {
			int length = (number.length() + nickName.length());
			new SubmitCommentTask(mHandler)
					.execute(new String[] { m_uid, articleId, pid,
							content.substring(length) });
		} else {
			T.showShort(context,"评论不能为空");
		}
		// The input is cleared and reply mode reset whether or not anything was sent. closeCommnet
		// sets pid to "0" first, so the watcher triggered by setText only grays the send label.
		closeCommnet();
		dt.setText("");

	}

	@Override
	public void onBackPressed() {
		// Both back paths return result code 100 to the caller.
		setResult(100);
		finish();

	}

	private void closeCommnet() {
		pid = "0";
		// peekDecorView can be null before the window has a decor view; in that case only pid is
		// reset.
		View v = getWindow().peekDecorView();
		if (null != v) {
			InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			inputmanger.hideSoftInputFromWindow(v.getWindowToken(), 0);
		}
	}

	@Override
	@OnClick(R.id.activity_find_details_back)
	public void back(View view) {
		setResult(100);
		finish();

	}

	@OnClick(R.id.activity_find_details_share)
	public void showShare(View view) {
		if (findDetails != null) {
			MobclickAgent.onEvent(context, "click51");
			SharePop pop = new SharePop(context, initShare(articleId, findDetails));
			pop.showPopupWindow();
			pop.setShowShareListener(new SharePop.ShowShareListener() {

				@Override
				public void onComplete(ShareEntity share) {
					T.showShort(context, "分享成功");
					new SumbitShareTask(mHandler, share).execute();
				}
			});
		}
	}
	
	
	@Override
	public void onStop() {
		super.onStop();
		// isAction is raised only here, and onResume consumes it.
		if (!isAppOnForeground()) {//程序到后台，或者处于其他界面
			isAction = true;
		}
	}
	
	
	@Override
	public void onResume() {
		super.onResume();
		// The flag is cleared before reloading, so one trip to the background yields one reload.
		// The page is reset so the reloaded comments replace the list.
		if (isAction) {
			isAction = false;
			page = 1;
			new FindDetailsTask(mHandler)
			.execute(new String[] { articleId, m_uid });
		}
	}
	
	/**
	 * Returns true only when a running process whose name equals this app's package name reports
	 * foreground importance; a null process list counts as background.
	 */
	public boolean isAppOnForeground() {
		   // Returns a list of application processes that are running on the
		   // device

		   ActivityManager activityManager = (ActivityManager) context.getApplicationContext()
		      .getSystemService(Context.ACTIVITY_SERVICE);
		   String packageName = context.getApplicationContext().getPackageName();

		   List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
		     .getRunningAppProcesses();
		   if (appProcesses == null)
		    return false;

		   for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
		    // The name of the process that this object is associated with.
		    if (appProcess.processName.equals(packageName)
		      && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
		     return true;
		    }

		   }
		   return false;
		  }

	/**
	 * Builds the share data from the article id and the details: type "6", the details text as
	 * content, and the image of the first article, so find must hold at least one article.
	 */
	protected ShareEntity initShare(final String article_id, final FindDetails find) {
		ShareEntity shareInfo = new ShareEntity();
		shareInfo.setLink("http://share.example:9000/app/app_load_discovery.do?article_id=" + article_id);
		shareInfo.setType("6");
		shareInfo.setTitle("文章详情");
		// Appending "" turns a null content into the text "null" rather than passing null.
		shareInfo.setContent(find.getContent() + "");
		shareInfo.setImg(find.getArticles().get(0).getImage());
		return shareInfo;
	}
}
