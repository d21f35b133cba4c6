/*
 * Shows search results in a pull-to-refresh list, with market results taken out into an optional
 * header row. setData stores the full result list and passes only the non-market entries to a new
 * adapter. When markets are present, it builds a header from the first entry. Tapping the header's
 * rel part removes the header and gives the adapter the full list, markets included. Header taps,
 * refresh pulls and item taps are forwarded to listeners set by the owner, and page holds a page
 * number that refreshes reset to 1.
 */
package com.mitador.locas.framelayout;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dravoto.library.pulltorefresh.PullToRefreshBase;
import com.dravoto.library.pulltorefresh.PullToRefreshListView;
import com.mitador.locas.R;
import com.mitador.locas.adapter.SearchAllAdapter;
import com.mitador.locas.bean.SearchAllModle;
import com.mitador.locas.utils.GlideUtils;
import com.mitador.locas.view.PullUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchFrameLayout extends FrameLayout implements AdapterView.OnItemClickListener {
    /**
     * Full result list from the last setData call, markets included; getData and the header both
     * read from it.
     */
    protected List<SearchAllModle> datas = new ArrayList<SearchAllModle>();
    @Bind(R.id.framelayout_search_listview)
    protected PullToRefreshListView listView;
    /**
     * Page number reported by getPage; a refresh and initPage set it back to 1.
     */
    private int page = 1;
    private HeadView headView;
    private View headRoot;
    protected OnHeadClickListener onHeadClickListener;
    protected AdapterView.OnItemClickListener listener;
    private SearchAllAdapter adapter;

    public SearchFrameLayout(Context context) {
        // With no AttributeSet constructor, this view cannot be inflated from XML; it fills its
        // parent on both axes.
        super(context);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        this.setLayoutParams(params);
        initView();
    }

    class HeadView {
        @Bind(R.id.item_market_search_num)
        protected TextView num;
        @Bind(R.id.item_market_search_distance_notData)
        protected LinearLayout nodata;
        @Bind(R.id.search_head_item_num)
        protected TextView more;
        @Bind(R.id.item_market_search_image)
        protected ImageView image;
        @Bind(R.id.search_head_item_rel)
        protected RelativeLayout rel;
        @Bind(R.id.item_market_search_distance)
        protected TextView distance;
        @Bind(R.id.item_market_search_layout)
        protected LinearLayout layout;
        @Bind(R.id.item_market_search_name)
        protected TextView name;

        public HeadView(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * 初始化View
     */
    private void initView() {
        View view = LayoutInflater.from(getContext())
                                  .inflate(R.layout.framelayout_search, null);
        ButterKnife.bind(this, view);
        // Item clicks land in onItemClick, which forwards them to the listener set through
        // setOnItemClickListener.
        listView.setOnItemClickListener(this);
        addView(view);
        PullUtils.init(listView);
        // Only pulling past the list's end triggers a refresh, which resets page to 1 before
        // telling the head listener.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                // 刷新
                if (onHeadClickListener != null)
                    onHeadClickListener.onRefresh();
            }
        });
    }

    /**
     * 设置数据
     */
    public void setData(List<SearchAllModle> data) {
        this.datas = data;
        List<SearchAllModle> mList = getData();
        // The sizes differ exactly when data contains market entries. With 5 entries of which 3
        // are markets, mList has 2 items, rel stays visible and the text counts 3 - 1 = 2 markets.
        // With only 1 market, rel is hidden and the count is 0.
        if (data.size() != mList.size()) {
            setHead();
            if (headView != null) {
                if (data.size() - mList.size() == 1) {
                    headView.rel.setVisibility(View.GONE);
                } else {
                    headView.rel.setVisibility(View.VISIBLE);
                }
            }
            setHeadText("相关" + (data.size() - mList.size() - 1) + "家商场");
        }
        // A new adapter is made on each call, so setAdataperChange later works on the adapter from
        // the latest setData.
        adapter = new SearchAllAdapter(getContext(), mList);
        listView.setAdapter(adapter);
    }

    /**
     * 头部
     */
    protected void setHead() {
        // The header is built only when the first entry is a market; later market entries never
        // appear in it.
        final SearchAllModle search = datas.get(0);
        // Any earlier header is removed first, so repeated calls leave at most one header.
        if (headRoot != null) {
            listView.getRefreshableView()
                    .removeHeaderView(headRoot);
            headRoot = null;
        }
        headView = null;
        if (search.isMarket()) {
            final View view = LayoutInflater.from(getContext())
                                            .inflate(R.layout.search_head_item, null);
            headRoot = view;
            headView = new HeadView(view);
            headView.layout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onHeadClickListener != null)
                        onHeadClickListener.OnHeadClick(search);
                }
            });
            headView.rel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes this header and hands the full list, markets included, to the
                    // current adapter.
                    listView.getRefreshableView()
                            .removeHeaderView(view);
                    setAdataperChange();
                }
            });
            // The nodata row is visible only when the distance text is non-empty.
            if (TextUtils.isEmpty(search.getDeisance())) {
                headView.nodata.setVisibility(View.GONE);
            } else {
                headView.nodata.setVisibility(View.VISIBLE);
            }
            headView.distance.setText(search.getDeisance());
            headView.name.setText(search.getName());
            headView.num.setText("品牌入驻(" + search.getNum() + ")");
            GlideUtils.Glide(getContext(), search.getImageUrl())
                      .into(headView.image);
            listView.getRefreshableView()
                    .addHeaderView(view);
        }
    }

    /**
     * 改变数据
     */

    protected void setAdataperChange() {
        adapter.setData(datas);
        adapter.notifyDataSetChanged();
    }

    /**
     * 筛选数据
     */
    protected List<SearchAllModle> getData() {
        // Returns a new list of the non-market entries in their original order; datas itself is
        // not changed.
        List<SearchAllModle> mList = new ArrayList<SearchAllModle>();
        for (SearchAllModle data : datas) {
            if (!data.isMarket())
                mList.add(data);
        }
        return mList;
    }

    /**
     * 更多文本
     */
    public void setHeadText(String str) {
        // This only has an effect once setHead has built a header.
        if (headView != null)
            headView.more.setText(str);
        else new Throwable("Please set up the data");
    }

    public void setOnHeadClickListener(OnHeadClickListener onHeadClickListener) {
        this.onHeadClickListener = onHeadClickListener;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is as reported by the list, where a ListView counts its header views.
        if (listener != null)
            listener.onItemClick(parent, view, position, id);
    }

    /**
     * 初始化页数
     */
    public void initPage() {
        this.page = 1;
    }

    /**
     * 当前页数
     */
    public String getPage() {
        return new StringBuilder(String.valueOf(page)).toString();
    }

    /**
     * 取消刷新
     */

    public void onRefreshComplete() {
        // Guarded so that a call before binding, or after the field is cleared, does nothing.
        if (listView != null) {
            listView.onRefreshComplete();
        }
    }

    public interface OnHeadClickListener {
        /**
         * 点击头部
         */
        void OnHeadClick(SearchAllModle search);

        void onRefresh();
    }
}
