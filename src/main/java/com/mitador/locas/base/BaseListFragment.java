/*
 * Abstract pager fragment whose view is the fragment_listview layout. It declares the
 * pull-to-refresh list, a text view and the empty-state views that ButterKnife fills during
 * onCreateView. Subclasses supply initData and can use these fields from there.
 */
package com.mitador.locas.base;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dravoto.library.pulltorefresh.PullToRefreshListView;
import com.mitador.locas.R;

public abstract class BaseListFragment extends BaseViewPagerFragment {
    @Bind(R.id.tv_no_data_tv)
    protected TextView tv_no_data_tv;
    @Bind(R.id.iv_no_data_img)
    protected ImageView iv_no_data_img;

    @Bind(R.id.fragment_listView)
    protected PullToRefreshListView listView;
    @Bind(R.id.fragment_textview)
    protected TextView textview;
    /**
     * Bound to the id tab_no_data_my_friend_atte, which must exist in fragment_listview.
     */
    @Bind(R.id.tab_no_data_my_friend_atte)
    protected RelativeLayout tab_no_data;

    @Override
    protected View loadViewLayout(Bundle savedInstanceState) {
        return getLayoutById(R.layout.fragment_listview);
    }

}
