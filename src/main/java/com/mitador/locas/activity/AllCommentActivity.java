/*
 * Shows a paged list of comments for one article and lets the user post a comment, reply to a
 * comment, delete one, or open another user's profile. The ids muid and articles come from the
 * intent extras. Every list load goes through ComListTask, and its result comes back through
 * mHandler to handlerCallback: 1003 delivers a page, 1005 means nothing came back, and 5000 (sent)
 * and 182 (deleted) both reload page 1. The field pid is shared by the send button, the row click,
 * the text watcher, closeCommnet and the 1003 handler, and it decides whether a send is a
 * top-level comment or a reply. On leaving, the activity returns result code 889 with summary
 * strings for the first two loaded comments.
 */
package com.mitador.locas.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dravoto.library.pulltorefresh.PullToRefreshBase;
import com.dravoto.library.pulltorefresh.PullToRefreshListView;
import com.dravoto.library.utils.L;
import com.dravoto.library.utils.T;
import com.mitador.locas.AppContext;
import com.mitador.locas.R;
import com.mitador.locas.adapter.AllCommentAdapter;
import com.mitador.locas.base.BaseActivity;
import com.mitador.locas.bean.Comment;
import com.mitador.locas.task.ComListTask;
import com.mitador.locas.task.DeleteCommentTask;
import com.mitador.locas.task.SubmitCommentTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部评论
 */
public class AllCommentActivity extends BaseActivity {
    @Bind(R.id.et_message_old)
    protected EditText old;
    @Bind(R.id.message_send)
    protected TextView send;
    @Bind(R.id.pull_message_listView)
    protected PullToRefreshListView pullListView;
    @Bind(R.id.rl)
    protected RelativeLayout rl;
    @Bind(R.id.tv_nocontentcomment)
    protected TextView nocontent;
    @Bind(R.id.other_message_back2)
    protected LinearLayout back;

    /**
     * Both values are passed to every ComListTask and SubmitCommentTask call.
     */
    private String muid, articles;// 富文本id
    /**
     * This is a 1-based page index. Pulling down resets it to 1, pulling up increments it, and a
     * 1005 reply on a later page steps it back.
     */
    private int page = 1;
    private AllCommentAdapter adapter;
    /**
     * On page 1 this field is replaced by the handler's list object, and later pages are appended
     * to it. Row clicks index it with position - 1.
     */
    private List<Comment> comments = new ArrayList<Comment>();
    /**
     * It is reset to "0" by closeCommnet, after every 1003 load, and by the watcher when the reply
     * prefix is cut short.
     */
    private String pid = "0";// 评论之前的评论的id等于0，回复一个评论就是这个评论的id
    // 显示的评论信息
    private String nickName;
    /**
     * Its length is 4, which is the fixed part of the reply prefix "回复 " + nickName + ":". So the
     * whole prefix is 4 + nickName.length() characters long.
     */
    private String number = "回复 :";

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_comment_all);
        // ADJUST_RESIZE shrinks the layout so the input row stays above the keyboard. STATE_HIDDEN
        // keeps the keyboard closed when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    protected void initDate() {
        // The list starts with pull-down only. The 1003 handler switches it to BOTH when the first
        // page holds exactly 10 items.
        pullListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        adapter = new AllCommentAdapter(context, comments);
        pullListView.setAdapter(adapter);

        // getExtras() is dereferenced directly, so the caller must start this activity with
        // extras.
        muid = getIntent().getExtras().getString("muid");
        articles = getIntent().getExtras().getString("articles");
        new ComListTask(mHandler).execute(muid, articles, page + "");
        initPull();
        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("articles", articles);
                // These strings hold whatever the most recent 1003 or 1005 reply left in them.
                intent.putExtra("commentFirst", commentFirst);
                intent.putExtra("commentSecond", commentSecond);
                // The result is the same as in onBackPressed, so the caller gets it however the
                // user leaves.
                setResult(889, intent);
                AllCommentActivity.this.finish();
            }
        });
        // 发送评论
        send.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String content = old.getText().toString();
                L.e("doInBackground", "content=" + content);

                // When pid is "0" the send is a top-level comment and the whole text is sent.
                if ("0".equals(pid)) {
                    if (content.length() > 0) {
                        new SubmitCommentTask(mHandler).execute(muid, articles,
                                pid, content);
                        closeCommnet();
                        L.e("SubmitCommentTask", "111111");
                    } else {
                        T.showShort(context, "评论不能为空");
                    }
                } else {
                    // For a reply, the text must be longer than the prefix, and only the part
                    // after the prefix is sent. Example: nickName "Ann" gives the prefix "回复 Ann:"
                    // of length 4 + 3 = 7, so "回复 Ann:hi" sends substring(7) = "hi".
                    if (content.length() > (number.length() + nickName.length())) {
                        int length = number.length() + nickName.length();
                        L.e("SubmitCommentTask", "length=" + content.substring(length));
                        new SubmitCommentTask(mHandler).execute(muid,
                                articles, pid, content.substring(length));
                        closeCommnet();
                    } else {
                        T.showShort(context, "评论不能为空");
                    }
                }
                // The field is cleared after every press, including rejected ones. In reply mode a
                // rejected send empties the text, so the watcher then resets pid to "0".
                old.setText("");
            }
        });
        // 回复评论
        pullListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The click position is offset by one row, so position 1 maps to comments.get(0).
                // The row's id becomes the parent id for the next send.
                pid = comments.get(position - 1).getId();
                nickName = comments.get(position - 1).getNickName();
                // The prefix text must keep the same shape as number so that the length check in
                // the send handler and in the watcher lines up. The caret is placed after the
                // prefix.
                old.setText("回复 " + nickName + ":");
                old.setSelection(("回复 " + nickName + ":").length());
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // This opens the keyboard when it is hidden, so the user can type the reply at
                // once.
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

            }
        });
        adapter.setOnClickLitener(new AllCommentAdapter.OnClickListtener() {

            @Override
            public void OnClickLitener(int position) {
                // The comment is deleted by its id. On success, message 182 reloads page 1.
                new DeleteCommentTask(mHandler).execute(comments.get(position).getId());
            }

            @Override
            public void OnClickHeadLitener(Comment item, int position) {
                // The profile opens only for a logged-in user tapping someone else's avatar. Taps
                // on the user's own avatar do nothing.
                if (AppContext.login() && !(AppContext.user.getUid().equals(item.getUid()))) {
                    Intent intent = new Intent(context, OtherDatumActivity.class);
                    intent.putExtra("uid", item.getUid());
                    startActivity(intent);
                }
            }
        });
        // The watcher is attached last, after pid and nickName handling is set up, and it only
        // acts while pid is not "0".
        old.addTextChangedListener(watcher);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("articles", articles);
        intent.putExtra("commentFirst", commentFirst);
        intent.putExtra("commentSecond", commentSecond);
        setResult(889, intent);
        finish();
    }

    private void initPull() {
        pullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                // A pull-down reloads page 1, and the 1003 handler then replaces the list.
                page = 1;
                new ComListTask(mHandler).execute(muid, articles, page + "");
            }

            @Override
            public void onPullUpToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                // The page is incremented before the result arrives. A 1005 reply undoes the
                // increment.
                page++;
                new ComListTask(mHandler).execute(muid, articles, page + "");
            }
        });
    }

    // 关闭评论框
    private void closeCommnet() {
        // 隐藏软键盘
        pid = "0";
        // pid is reset before the decor view is checked, so the next send is top-level even when
        // no window exists yet. When peekDecorView returns null, the keyboard is left as it is.
        View outView = getWindow().peekDecorView();
        if (outView != null) {
            InputMethodManager imanager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imanager.hideSoftInputFromWindow(outView.getWindowToken(), 0);
        }
    }

    /**
     * Each string has the form headImage,nickName,content,time,size, where size is the number of
     * comments in the last loaded page. An empty string means no comment.
     */
    String commentFirst = "";
    String commentSecond = "";

    @Override
    protected boolean handlerCallback(Message msg) {
        switch (msg.what) {
            case 1003: {
                // The else branch reads coms.get(0), so this case expects at least one comment in
                // the list.
                List<Comment> coms = (List<Comment>) msg.obj;
                String size = coms.size() + "";
                if (coms.size() > 1) {
                    commentFirst = "";
                    // Example: a page of 3 comments makes both strings end in ",3". A page of 1
                    // fills only commentFirst.
                    commentFirst = coms.get(0).getHeadImage() + "," + coms.get(0).getNickName() + "," + coms.get(0).getContent() + "," + coms.get(0).getTime() + "," + size;
                    commentSecond = "";
                    commentSecond = coms.get(1).getHeadImage() + "," + coms.get(1).getNickName() + "," + coms.get(1).getContent() + "," + coms.get(1).getTime() + "," + size;
                } else {
                    commentFirst = "";
                    commentSecond = "";
                    commentFirst = coms.get(0).getHeadImage() + "," + coms.get(0).getNickName() + "," + coms.get(0).getContent() + "," + coms.get(0).getTime() + "," + size;
                }
                // Page 1 takes the new list object itself, and the adapter receives it in
                // adapterChange. Later pages append to whatever list is current.
                if (page == 1) {
                    comments = coms;
                    if (coms.size() == 10)
                        pullListView.setMode(PullToRefreshBase.Mode.BOTH);
                } else {
                    comments.addAll(coms);
                }
                adapterChange();
                pullListView.onRefreshComplete();
                // pid is cleared here because a reload follows every send or delete, and reply
                // mode must not carry over into the next message.
                pid = "0";
            }
            break;
            // On a later page, the page number steps back and the shown list stays as it is. On
            // page 1, the summaries are cleared and the list is swapped for the empty-content
            // text.
            case 1005:
                pullListView.onRefreshComplete();
                if (page > 1) {
                    page--;
                    break;
                }
                commentFirst = "";
                commentSecond = "";
                pullListView.setVisibility(View.GONE);
                nocontent.setVisibility(View.VISIBLE);
                break;
            // After a successful send, the list goes back to page 1 so the new comment appears.
            case 5000:
                T.showShort(context, "发送成功");
                page = 1;
                new ComListTask(mHandler).execute(muid, articles, page + "");
                break;
            case 182:
                T.showShort(context, "删除成功");
                page = 1;
                new ComListTask(mHandler).execute(muid, articles, page + "");
                break;
        }
        // Every message is also passed on to the base class, whether or not a case matched.
        return super.handlerCallback(msg);
    }


    /**
     * This undoes the empty state set by 1005. The adapter is given the current list because page
     * 1 may have replaced the object.
     */
    protected void adapterChange() {
        pullListView.setVisibility(View.VISIBLE);
        nocontent.setVisibility(View.GONE);
        adapter.setData(comments);
        adapter.notifyDataSetChanged();

    }

    /**
     * Only afterTextChanged acts. The other two callbacks are left empty.
     */
    TextWatcher watcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String content = old.getText().toString();

            // 回复前缀被删除时，退回到普通评论
            if (!"0".equals(pid)) {
                // Deleting any character of the prefix drops the length below 4 +
                // nickName.length(). With "Ann", 7 becomes 6, so the text is cleared and reply
                // mode ends. The listener is removed around setText so that clearing the text does
                // not call this method again.
                if (content.length() < (number.length() + nickName.length())) {
                    old.removeTextChangedListener(this);
                    old.setText("");
                    pid = "0";
                    old.addTextChangedListener(this);
                }
            }

        }
    };
}
