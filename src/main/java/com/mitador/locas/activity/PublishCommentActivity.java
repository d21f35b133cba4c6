/*
 * Shows a paged list of user comments for the item named by the muid intent extra, with a header
 * form for rating and writing a new comment. Pages load through UserCommentListTask, sends go
 * through SendCommentTask and deletions through DeleteMarketCommentTask, and each posts its result
 * to mHandler. handlerCallback then updates the list, the count label and page. After each load or
 * delete, the new total is posted on EventBus as an EventComment so other subscribers can update
 * their counts. Only pull-up loading is enabled, and posting a comment resets page to 1 and
 * reloads from the start.
 */
package com.mitador.locas.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Message;
import android.text.Selection;
import android.text.Spannable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;

import com.dravoto.library.pulltorefresh.PullToRefreshBase;
import com.dravoto.library.pulltorefresh.PullToRefreshListView;
import com.dravoto.library.utils.T;
import com.mitador.locas.AppContext;
import com.mitador.locas.R;
import com.mitador.locas.adapter.UserCommnetAdapter;
import com.mitador.locas.base.BaseActivity;
import com.mitador.locas.bean.EventComment;
import com.mitador.locas.bean.UserComment;
import com.mitador.locas.task.DeleteMarketCommentTask;
import com.mitador.locas.task.SendCommentTask;
import com.mitador.locas.task.UserCommentListTask;
import com.mitador.locas.view.DeleteDialog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class PublishCommentActivity extends BaseActivity {
    @Bind(R.id.activity_write_comment_back)
    protected LinearLayout back;
    /**
     * 下拉刷新列表
     */
    @Bind(R.id.lv_uesr_comment)
    protected PullToRefreshListView lv_uesr_comment;

    /**
     * 评分
     */
    protected RatingBar ratingBar;
    /**
     * 写评论
     */
    protected EditText write_comment;
    /**
     * 提交按钮
     */
    protected Button button_send_comment;

    private View view;
    /**
     * 父控件用来显示评论总个数的控件
     */
    protected TextView count;
    /**
     * 向服务器传送的数据
     */
    private String muid, content;// muid:由启动界面传入
    /**
     * Star rating truncated to an int; 0 means not rated and blocks sending.
     */
    private int score = 0;
    private UserCommnetAdapter adapter;
    /**
     * Backs the adapter; the first page's list replaces it, and later pages are appended to it.
     */
    private List<UserComment> userComments = new ArrayList<UserComment>();

    /**
     * 1-based page last requested; raised before a pull-up request and lowered again if that
     * request ends with code 1005.
     */
    protected int page = 1;
    private int number = 0;
    /**
     * Total comment count as last reported by the server, decremented locally on each successful
     * delete.
     */
    private int commentNumber;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_publish_comment);
    }

    private void initPull() {
        lv_uesr_comment.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // 顶部刷新

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // 底部加载更多
                ++page;
                // page is raised before the request, so the 1005 branch of handlerCallback must
                // undo it to keep the next pull on the same page.
                new UserCommentListTask(mHandler).execute(muid,
                        page + "");
            }
        });
    }

    /**
     * 添加头布局
     */
    private void addHeadView() {
        view = getLayoutInflater().inflate(R.layout.activity_user_comment_head,
                lv_uesr_comment, false);
        ratingBar = (RatingBar) view.findViewById(R.id.ratingBar);
        write_comment = (EditText) view.findViewById(R.id.et_write_comment);
        button_send_comment = (Button) view
                .findViewById(R.id.button_send_comment);
        count = (TextView) view.findViewById(R.id.tv_comment_count);

        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        listView = lv_uesr_comment.getRefreshableView();
        // The header is added before initDate calls setAdapter; older Android versions reject
        // addHeaderView once an adapter is set.
        listView.addHeaderView(view);

        listView.setSelector(new ColorDrawable(Color.WHITE));

        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {

            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating,
                                        boolean fromUser) {
                ratingBar.setRating(rating);
                // Fractional ratings truncate, e.g. 3.5 stars gives score 3, which selects strs[3]
                // as the prefilled text; strs has entries for 0 through 5.
                score = (int) rating;
                write_comment.setText(strs[score]);

                // Moves the cursor to the end of the prefilled text so the user can keep typing
                // after it.
                CharSequence text = write_comment.getText();
                if (text instanceof Spannable) {
                    Spannable spanText = (Spannable) text;
                    Selection.setSelection(spanText, text.length());
                }

            }
        });
        button_send_comment.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                content = write_comment.getText().toString();
                // Checks run in order: a rating, then non-empty text, then at most 100 characters;
                // only the first failing check shows a message.
                if (score > 0) {
                    if (!("".equals(content))) {
                        if (content.length() <= 100) {
                            // Stays disabled until handlerCallback gets 1000 or 1001, so a second
                            // tap cannot send the same comment again while the task runs.
                            button_send_comment.setClickable(false);
                            new SendCommentTask(mHandler).execute(
                                    muid,
                                    score + "",
                                    content,
                                    muid);
                        } else {
                            T.showShort(context, "评论字数不能超过100字");
                        }

                    } else {
                        T.showShort(context, "请先输入评论内容");
                    }
                } else {
                    T.showShort(context, "请先评分");
                }
            }
        });
    }

    @Override
    protected void initDate() {

        // addHeadView must come first because it creates the header views that the later listeners
        // and handlerCallback use, and it adds the header before the adapter is set.
        addHeadView();
        muid = getIntent().getStringExtra("muid");
        deleteDialog = new DeleteDialog(context, R.style.DeleteDialogStyle);
        // 下拉刷新
        initPull();
        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        adapter = new UserCommnetAdapter(context, userComments);
        // Only pulling from the end is enabled, which is why the pull-down handler can stay empty.
        lv_uesr_comment.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        lv_uesr_comment.setAdapter(adapter);
        new UserCommentListTask(mHandler).execute(muid, page + "");

        lv_uesr_comment
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    // Positions below 2 are not comment rows; the 182 branch subtracts the same
                    // offset of 2, so tapping position 5 later removes userComments index 3.
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            final int position, long id) {
                        // 点击删除自己的评论
                        if (position >= 2) {
                            final UserComment userComment = (UserComment) ((Adapter) parent
                                    .getAdapter()).getItem(position);
                            // Only comments the server flags with "1" as the user's own open the
                            // delete dialog, and po keeps the position for the 182 branch, which
                            // runs after the asynchronous delete.
                            if ("1".equals(userComment.getMy_comment())) {
                                po = position;
                                int location[] = new int[2];
                                view.getLocationOnScreen(location);

                                DisplayMetrics dm = new DisplayMetrics();
                                Display d = getWindowManager()
                                        .getDefaultDisplay();
                                d.getMetrics(dm);
                                WindowManager.LayoutParams p = deleteDialog.getWindow()
                                        .getAttributes(); // 获取对话框当前的参数值
                                p.gravity = Gravity.BOTTOM;
                                // With BOTTOM gravity, y is measured up from the bottom edge, so
                                // the dialog ends 12 px below the row's top; e.g. a 1920 px
                                // display and a row top at 800 give y = 1108.
                                p.y = (d.getHeight() - location[1]) - 12;
                                deleteDialog.getWindow().setAttributes(p); // 设置生效
                                deleteDialog.setCanceledOnTouchOutside(true);// 点击外部区域关闭
                                deleteDialog.show();
                                // The listener is replaced on each opening with one bound to the
                                // comment just tapped.
                                deleteDialog.setIDialogOnclickInterface(new DeleteDialog.IDialogOnclickInterface() {
                                    @Override
                                    public void IDialogOnclickInterface() {
                                        new DeleteMarketCommentTask(mHandler)
                                                .execute(userComment.getId());
                                        deleteDialog.dismiss();
                                    }
                                });

                            }
                        }
                    }
                });
        adapter.setOnItemClickLitener(new UserCommnetAdapter.OnItemClickLitener() {

            @Override
            public void OnItemClickHeadImgListener(UserComment usComment,
                                                   int pos) {
                // 点击评论者头像
                if (AppContext.login()) {
                    // Tapping an avatar opens that commenter's profile only when a user is logged
                    // in and the avatar is not their own.
                    if (!AppContext.user.getUid().equals(usComment.getUid())) {
                        Intent intent = new Intent(context,
                                OtherDatumActivity.class);
                        intent.putExtra("uid", usComment.getUid());
                        startActivity(intent);
                    }
                }
            }
        });
    }

    private void closeCommnet() {
        // 隐藏软键盘
        View view = this.getWindow().peekDecorView();
        // peekDecorView returns null while the window has no decor view, and in that case nothing
        // is done.
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) this
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Indexed by score, so entry 0 clears the text when the rating returns to 0.
     */
    private String[] strs = {"", "呵呵哒~看我的表情(╬▔皿▔)", "我想我应该不会再来了( ▔, ▔ )",
            "soso啦，可以逛逛 (・`ω´・)", "闺蜜逛街好去处哦(∩_∩)",
            "32个赞，血拼圣地！扫货新高度 (/≥▽≤/)"};
    private ListView listView;

    private DeleteDialog deleteDialog;
    /**
     * Adapter position of the comment chosen for deletion, counting the 2 non-comment rows.
     */
    private int po;

    /*
     * 处理其他Handler返回的消息
     */
    @Override
    protected boolean handlerCallback(Message msg) {
        switch (msg.what) {
            // Send succeeded: re-enable the button, hide the keyboard and reload page 1, whose
            // 1003 reply replaces the whole list so the new comment shows.
            case 1000:
                // 发表评论
                button_send_comment.setClickable(true);
                closeCommnet();
                page = 1;
                new UserCommentListTask(mHandler).execute(muid, page + "");

                T.showShort(context, "发表成功");
                write_comment.setText("");
                ratingBar.setRating(0);

                break;
            // Send failed: only the button is re-enabled, and the typed text is kept for another
            // try.
            case 1001:
                button_send_comment.setClickable(true);
                T.showShort(context, "发表失败，请重新提交");
                break;

            // A page arrived: arg1 carries the total count and obj carries that page's comments.
            case 1003:

                if (lv_uesr_comment != null) {
                    lv_uesr_comment.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                    count.setVisibility(View.VISIBLE);
                    List<UserComment> coms = (List<UserComment>) msg.obj;

                    // Page 1 replaces the list, as after posting; later pages append to it.
                    if (page == 1) {
                        userComments = coms;
                    } else {
                        userComments.addAll(coms);
                    }
                    commentNumber = msg.arg1;
                    adapter.setData(userComments);
                    adapter.notifyDataSetChanged();
                    count.setText("网友评论(" + msg.arg1 + ")");
                    number = msg.arg1;
                    lv_uesr_comment.onRefreshComplete();
                    // Posts the total so other subscribers show the same count.
                    EventComment event3 = new EventComment();
                    event3.setNum(commentNumber + "");
                    EventBus.getDefault().post(event3);

                }

                break;
            // No page: on page 1 the count label is hidden; otherwise page steps back, e.g. from 3
            // to 2, so the next pull-up asks for 3 again.
            case 1005:
                if (page == 1) {
                    count.setVisibility(View.INVISIBLE);

                } else {
                    --page;
                }
                if (lv_uesr_comment != null) {
                    lv_uesr_comment.onRefreshComplete();
                }
                break;

            // Delete succeeded: the row is removed locally instead of reloading, and the shown and
            // posted count is commentNumber - 1, e.g. 10 becomes 9 before commentNumber itself
            // drops to 9.
            case 182:
                userComments.remove(po - 2);
                adapter.setData(userComments);
                adapter.notifyDataSetChanged();
                T.showShort(context, "删除成功");
                count.setText("网友评论(" + (commentNumber - 1) + ")");
                EventComment event2 = new EventComment();
                event2.setNum(commentNumber - 1 + "");
                EventBus.getDefault().post(event2);
                commentNumber--;

                break;
            case 183:
                T.showShort(context, "删除失败");

                break;

            default:
                break;
        }
        // Each message is then passed to the base class handler, whose return value is used.
        return super.handlerCallback(msg);
    }


}
