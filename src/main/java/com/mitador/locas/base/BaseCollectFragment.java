/*
 * Abstract base for favourites-list fragments built on the fragment_collect layout. After binding,
 * initData sets up the empty-state image and text, a Handler and the swipe-menu list, with refresh
 * turned off. Subclasses give the empty-state suffix, handle the Handler's messages, and react to
 * swipe-menu clicks through the listener interface this class implements. initLatLng gives the
 * current location, or (0, 0) when none is known.
 */
package com.mitador.locas.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.dravoto.library.pulltorefresh.PullToRefreshBase;
import com.dravoto.library.pulltorefresh.PullToRefreshSwipeMenuView;
import com.dravoto.library.ui.swipemenulistview.SwipeMenuListView;
import com.mitador.locas.AppContext;
import com.mitador.locas.R;
import com.mitador.locas.utils.BaiDuUtils;
import com.mitador.locas.widget.BlacklistSwipeMenuCreator;

/**
 * 收藏父类
 * 
 */
public abstract class BaseCollectFragment extends BaseFragment implements SwipeMenuListView.OnMenuItemClickListener {
    @Bind(R.id.item_no_data_layout)
    protected RelativeLayout nodata;
    @Bind(R.id.tv_no_data_tv)
    protected TextView tv;
    @Bind(R.id.iv_no_data_img)
    protected ImageView image;
    @Bind(R.id.fragment_collect_swipeMenuView)
    protected PullToRefreshSwipeMenuView pullSwipe;

    @Override
    protected View loadViewLayout(Bundle savedInstanceState) {
        return getLayoutById(R.layout.fragment_collect);
    }

    /**
     * Fixed prefix of the empty-state message; initData appends the subclass's setText() result to
     * it.
     */
    protected String str = "您还没收藏过";
    /**
     * Created in initData, so it is null until the view has been created.
     */
    protected Handler handler;

    @Override
    protected void initData() {
        image.setImageResource(R.drawable.not_data_image_collect);
        tv.setText(str + setText());
        initHandler();
        // Pull-to-refresh is off in both directions, so this list never starts a refresh from a
        // pull.
        pullSwipe.setMode(PullToRefreshBase.Mode.DISABLED);
        pullSwipe.getRefreshableView().setMenuCreator(new BlacklistSwipeMenuCreator(getActivity()));
        // Swipe-menu clicks come back to this fragment, so each subclass has to implement the
        // interface's click method.
        pullSwipe.getRefreshableView().setOnMenuItemClickListener(this);
    }

    private void initHandler() {
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                callback(msg);
                // Returning false lets the Handler's own handleMessage run after callback; on a
                // plain Handler that does nothing more.
                return false;
            }
        });
    }

    protected abstract void callback(Message msg);

    protected abstract String setText();

    /**
     * Builds a LatLng from the app-wide last location, passing each coordinate through
     * BaiDuUtils.isLatLng. With no location yet it falls back to (0, 0), so callers always get a
     * non-null value.
     */
    protected LatLng initLatLng() {
        BDLocation location = AppContext.getInstance().getLocation();
        LatLng latlng = null;
        if (location != null) {
            latlng = new LatLng(BaiDuUtils.isLatLng(location.getLatitude()), BaiDuUtils.isLatLng(location.getLongitude()));
        } else {
            latlng = new LatLng(0, 0);
        }
        return latlng;
    }

}
