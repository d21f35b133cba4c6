/*
 * Shows the user's system notices in a pull-to-refresh list whose rows can be swiped away. getData
 * posts a page request, and its callback parses the data array into informs, refreshes the adapter
 * and lets setHint choose between the list and the empty placeholder. The shared page counter is
 * reset to 1 by pull-down and selectFragmentPos, raised by pull-up, and stepped back when a later
 * page fails. Tapping a row opens an article or a user profile depending on its type, while
 * swiping one sends a delete request and drops it locally.
 */
package com.mitador.locas.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.mitador.locas.activity.FindDetailsActivity;
import com.mitador.locas.activity.OtherDatumActivity;
import com.mitador.locas.adapter.InformAdapter;
import com.mitador.locas.base.BaseViewPagerFragment;
import com.mitador.locas.push.BroadcastBean;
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
 * 系统通知
 */
public class SystemInformFragment extends BaseViewPagerFragment implements
        SwipeMenuListView.OnMenuItemClickListener {

    @Bind(R.id.iv_no_data_img)
    protected ImageView image;
    @Bind(R.id.tv_no_data_tv)
    protected TextView tv;
    @Bind(R.id.fragment_letter_nodata)
    protected RelativeLayout nodata;
    @Bind(R.id.ll_view_listview)
    protected LinearLayout ll_view_listview;
    @Bind(R.id.fragment_letter_listview)
    protected PullToRefreshSwipeMenuView listview;

    /**
     * Handed to the adapter in initData; each change here is followed by notifyDataSetChanged.
     */
    private List<BroadcastBean> informs = new ArrayList<>();
    private InformAdapter adapter;
    private NewMessageBroadcastReceiver receiver;

    /**
     * True until the first selection, which loads page 1 directly instead of running the refresh
     * header.
     */
    private boolean isFrist = true;
    /**
     * Page asked for by the next getData call, starting at 1.
     */
    int page = 1;

    @Override
    protected View loadViewLayout(Bundle savedInstanceState) {
        return getLayoutById(R.layout.fragment_inforn);
    }

    @Override
    protected void initData() {

        image.setImageResource(R.drawable.not_data_image_inform);
        tv.setText("没有通知╮(╯_╰)╭");

        // The receiver is registered on the activity here and unregistered in onDestroy, so these
        // two calls stay paired.
        initregister();

        adapter = new InformAdapter(context, informs);

        // The swipe menu goes on the inner SwipeMenuListView, while the adapter and item clicks go
        // on the pull-to-refresh wrapper.
        listview.getRefreshableView().setMenuCreator(new CollectSwipeMenuCreator(getActivity()));
        listview.getRefreshableView().setOnMenuItemClickListener(this);

        listview.setAdapter(adapter);

        // initClick sets a listener on adapter, so it must run after the adapter is created above.
        initClick();

    }

    private void initClick() {

        // BOTH enables pull-down, which reloads page 1, and pull-up, which loads the next page.
        listview.setMode(PullToRefreshBase.Mode.BOTH);
        PullUtils.init(listview);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                BroadcastBean t = (BroadcastBean) parent.getAdapter().getItem(
                        position);
                // Type "4" rows open the profile of the row's uid. All other types open the
                // article with article_id and muid. A row lacking the needed id does nothing when
                // tapped.
                if (!"4".equals(t.getType())) {
                    String uid = t.getMuid();

                    String id_str = t.getArticle_id();
                    if (!TextUtils.isEmpty(id_str)) {
                        Intent intent = new Intent(getActivity(),
                                FindDetailsActivity.class);
                        intent.putExtra("articleId", id_str);
                        intent.putExtra("m_uid",uid);
                        startActivity(intent);
                    }

                } else {
                    if (!TextUtils.isEmpty(t.getUid())) {
                        Intent intent = new Intent(getActivity(),
                                OtherDatumActivity.class);
                        intent.putExtra("uid", t.getUid());
                        startActivity(intent);
                    }
                }
            }
        });
        adapter.setHeadClickLinstener(new InformAdapter.HeadClickLinstener() {

            @Override
            public void onHeadClick(String uid) {

                Intent intent = new Intent(getActivity(),
                        OtherDatumActivity.class);
                intent.putExtra("uid", uid);
                startActivity(intent);
            }
        });

        listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<SwipeMenuListView>() {

            @Override
            public void onPullDownToRefresh(
                    PullToRefreshBase<SwipeMenuListView> refreshView) {
                // Resetting to 1 makes onSuccess clear informs before adding rows, so a reload
                // never duplicates them.
                page = 1;
                try {
                    getData();
                } catch (Exception e) {
                    e.printStackTrace();
                    setHint();
                }
            }

            @Override
            public void onPullUpToRefresh(
                    PullToRefreshBase<SwipeMenuListView> refreshView) {
                // Raised before the request so getData asks for the next page; if building the
                // request throws, the decrement below restores it.
                page++;
                try {
                    getData();
                } catch (Exception e) {
                    e.printStackTrace();
                    page--;
                    setHint();
                }
            }
        });

    }

    @Override
    public void selectFragmnet() {
        // The first selection fetches page 1 directly. Later selections reload only when the
        // unread notice count is not "0".
        if (isFrist) {
            isFrist = false;

            try {
                getData();
            } catch (Exception e) {
                e.printStackTrace();
                setHint();
            }
        } else {
            if (!"0".equals(AppContext.count.getNotice_count())) {
                selectFragmentPos();
            }
        }
    }

    @Override
    public void selectFragmentPos() {
        // Page is reset first so any load started by the refresh below asks for page 1.
        page = 1;
        // The mode is narrowed to PULL_FROM_START before setRefreshing so the refresh runs from
        // the header. BOTH is restored afterwards so pull-up paging works again.
        listview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        listview.setRefreshing(true);
        listview.getRefreshableView().setSelection(0);
        listview.setMode(PullToRefreshBase.Mode.BOTH);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Shows the list when informs has rows and the placeholder otherwise. The listview null check
     * covers callbacks arriving once the bound views are null.
     */
    private void setHint() {
        if (listview != null) {
            if (informs.size() > 0) {
                ll_view_listview.setVisibility(View.VISIBLE);
                nodata.setVisibility(View.GONE);
            } else {
                ll_view_listview.setVisibility(View.GONE);
                nodata.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        L.e("hidden", "hidden");
        if (!hidden) {
            // Becoming visible reloads under the same condition selectFragmnet uses for later
            // selections.
            if (!"0".equals(AppContext.count.getNotice_count())) {
                selectFragmentPos();
            }
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onMenuItemClick(int position, SwipeMenu menu, int index) {
        // position indexes informs directly, so it must match the order of rows in the list.
        BroadcastBean broadcast = informs.get(position);

        try {
            // The row is removed locally right after the request is sent, without waiting for the
            // server's reply. If building the request throws, the row stays.
            delete(broadcast.getMsgid(), "1");
            informs.remove(position);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even when deletion threw, so the placeholder appears once the last row is gone.
        setHint();

    }

    protected void adapterChange() {
        // Replaces whatever the server loaded with the messages held by JPush, then updates the
        // placeholder.
        informs.clear();
        informs.addAll(JPush.getInstance().getAllMsgsbyBroadcast());
        adapter.notifyDataSetChanged();
        setHint();
    }

    private void initregister() {
        receiver = new NewMessageBroadcastReceiver();

        IntentFilter intentFilter = new IntentFilter(JPush.getInstance()
                .getNewMessageBroadcastAction());
        // Priority affects delivery order only for ordered broadcasts.
        intentFilter.setPriority(15);
        getActivity().registerReceiver(receiver, intentFilter);

    }

    @Override
    public void onDestroy() {
        // Pairs with the registerReceiver call in initregister.
        getActivity().unregisterReceiver(receiver);
        super.onDestroy();
    }

    protected void getData() throws Exception {
        JSONObject j = Info.getParam();
        // For example, after two pull-ups page is 3, so the request carries "3" as a string along
        // with the user id and the current unread notice count.
        j.put("page", page + "");
        j.put("uid", AppContext.user.getUid());
        j.put("unread_count", AppContext.count.getNotice_count());
        KJHttpUtils http = new KJHttpUtils();
        http.post(j, R.string.url_app_news_center_notice, new CallBack() {

            @Override
            public void onSuccess(JSONObject t, String flag) {
                // On page 1 the old rows are cleared before the flag is checked, so a failed
                // reload still leaves the list empty.
                if (page == 1) {
                    informs.clear();
                    adapter.notifyDataSetChanged();
                }
                if (JsonConfig.JSON_FLAG_SUCCESS.equals(flag)) {
                    try {
                        // parse builds a separate list, so an exception while reading any entry
                        // adds none of that page's rows.
                        informs.addAll(parse(t));
                        adapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // the rows read leave the server's unread count, which MsgRun fetches for the tab labels
                    new MsgRun(AppContext.context()).start();
                } else if (page > 1) {
                    // A non-success flag on a later page rolls page back, so the next pull-up asks
                    // for the same page again. For example, a failing page 3 returns page to 2.
                    page--;
                }

                setHint();

                // Ends the refresh indicator on either outcome unless the views are gone.
                if (listview != null) {
                    listview.onRefreshComplete();
                }

            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                // Page 1 stays at 1 on failure, and later pages step back by one.
                if (page > 1) {
                    page--;
                }
                setHint();
                if (listview != null) {
                    listview.onRefreshComplete();
                }
            }
        });

    }

    protected List<BroadcastBean> parse(JSONObject json) throws Exception {
        List<BroadcastBean> list = new ArrayList<BroadcastBean>();

        // A missing or empty data array yields an empty list, so that page adds no rows.
        JSONArray array = json.optJSONArray("data");
        if (array != null && array.length() > 0) {
            int len = array.length();
            JSONObject obj = null;
            for (int i = 0; i < len; i++) {
                BroadcastBean bean = new BroadcastBean();

                obj = array.getJSONObject(i);
                bean.setHeadImage(obj.optString("head_img_url"));
                bean.setNickname(obj.optString("nickname"));
                bean.setContent(obj.optString("content"));
                bean.setTime(obj.optString("time"));
                bean.setThumbnail_url(obj.optString("thumbnail_url"));
                bean.setType(obj.optString("type"));
                bean.setUid(obj.optString("uid"));
                bean.setArticle_id(obj.optString("article_id"));
                // muid gets an explicit empty default, the same value optString returns for the
                // other keys when they are missing.
                bean.setMuid(obj.optString("muid", ""));
                // Every parsed row gets isRead "0", whatever the server sent.
                bean.setIsRead("0");
                // The server's id becomes msgid, the key that delete later sends.
                bean.setMsgid(obj.optString("id"));

                list.add(bean);
            }
            return list;
        } else {
            return list;
        }
    }

    /**
     * Sends the request and returns at once with an empty success callback, so callers update the
     * list themselves, as onMenuItemClick does.
     */
    public void delete(String msgid, String type) throws Exception {
        JSONObject j = Info.getParam();
        j.put("id", msgid);
        j.put("type", type);
        j.put("uid", AppContext.user.getUid());
        KJHttpUtils http = new KJHttpUtils();
        http.post(j, R.string.url_app_delete_center_news, new CallBack() {
            @Override
            public void onSuccess(JSONObject t, String flag) {
            }
        });
    }

    /**
     * Registered for JPush's new-message action in initregister and unregistered in onDestroy.
     */
    private class NewMessageBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (AppContext.count.getNotice_count().equals("0")) {

            } else {

            }
        }

    }


}
