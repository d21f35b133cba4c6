/*
 * Shows a list of selected ads for the current city, with a header image carousel, and fills both
 * from the local database and from background tasks. initData wires the pull-to-refresh list, the
 * adapter and a Handler, then loadData starts SeleAdsTask. Message 1000 on that Handler rebuilds
 * the carousel from stored ads, starts SiftTask for the current page and offers a city switch
 * based on location. EventSele events carry a page of rows that replace or extend list, while
 * EventRefresh and EventCity events reset paging and reload. The fields page, list, ads, view and
 * viewpager are shared across these paths, and viewpager is only usable once a header has been
 * added.
 */
package com.mitador.locas.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.dravoto.infiniteindicator.InfiniteIndicatorLayout;
import com.dravoto.infiniteindicator.indicator.CircleIndicator;
import com.dravoto.infiniteindicator.slideview.BaseSliderView;
import com.dravoto.library.pulltorefresh.PullToRefreshBase;
import com.dravoto.library.pulltorefresh.PullToRefreshListView;
import com.mitador.locas.AppContext;
import com.mitador.locas.R;
import com.mitador.locas.activity.MarketHomeActcity;
import com.mitador.locas.activity.SearchSiftActivity;
import com.mitador.locas.activity.SiftCityActivity;
import com.mitador.locas.activity.web.WebViewActivity;
import com.mitador.locas.adapter.SitfImageAdapter;
import com.mitador.locas.base.BaseFragment;
import com.mitador.locas.bean.database.AppConfig;
import com.mitador.locas.bean.database.City;
import com.mitador.locas.bean.database.SeleAds;
import com.mitador.locas.eventbus.EventCity;
import com.mitador.locas.eventbus.EventRefresh;
import com.mitador.locas.eventbus.EventSele;
import com.mitador.locas.task.SeleAdsTask;
import com.mitador.locas.task.SiftTask;
import com.mitador.locas.utils.Database;
import com.mitador.locas.utils.Info;
import com.mitador.locas.utils.NetworkUtils;
import com.mitador.locas.view.PullUtils;
import com.mitador.locas.view.SiftSliderView;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SiftFragment extends BaseFragment implements BaseSliderView.OnSliderClickListener, AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2<ListView> {

    @Bind(R.id.sift_change)
    protected LinearLayout change;
    @Bind(R.id.sift_listview)
    protected PullToRefreshListView pullListview;
    @Bind(R.id.sift_nodata)
    protected RelativeLayout notData;
    @Bind(R.id.tv_reload)
    protected TextView reload;
    @Bind(R.id.frag_sift_city)
    protected TextView city;

    @Override
    protected View loadViewLayout(Bundle savedInstanceState) {
        return getLayoutById(R.layout.fragment_sift);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // view is non-null only after addHeadView has built the carousel, so this check also
        // guards viewpager. Scrolling runs only while the fragment is shown, and each reveal
        // checks the location again.
        if (view != null) {
            if (!hidden) {
                viewpager.startAutoScroll();
                locCity();
            } else {
                viewpager.stopAutoScroll();
            }
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    protected void initData() {

        // An empty stored city name falls back to a fixed default. locCity compares against it so
        // the switch dialog is not offered for the city already saved.
        city_name = AppConfig.getAppConfig("city_name");
        if (TextUtils.isEmpty(city_name)) {
            city_name = "上海";
        }

        // Registration here pairs with unregister in onDestroy; the onEventMainThread methods
        // below receive events only while registered.
        EventBus.getDefault().register(this);
        image.setImageResource(R.drawable.not_data_image_sift);
        tv.setText("抱歉，小乐正在\n为您准备更多精选内容");

        // These two stored entries are cleared here, on pull-down and on city change, each time
        // before loadData runs.
        AppConfig.clearForKey("adscode");
        AppConfig.clearForKey("selecode");

        pullListview.setMode(PullToRefreshBase.Mode.BOTH);
        pullListview.setOnRefreshListener(this);
        pullListview.setOnItemClickListener(this);
        PullUtils.init(pullListview);
        // The adapter wraps list itself, so later changes to list show after notifyDataSetChanged
        // without a new adapter.
        adapter = new SitfImageAdapter(getActivity(), list);
        pullListview.setAdapter(adapter);

        // initHandler must run before loadData, which hands handler to SeleAdsTask, and initView
        // needs the adapter created above.
        initHandler();
        initView();
        loadData();
    }

    private void setData() {

        // The header is rebuilt on each call, and addHeadView removes the old one first, so
        // repeated calls never stack several carousels on the list.
        addHeadView();
        city.setText("" + AppContext.city.getName());
        viewpager.removeAllSliders();
        if (ads != null) {
            for (int i = 0; i < ads.size(); i++) {
                SiftSliderView textSliderView = new SiftSliderView(getActivity());
                // An ad with an empty image suffix gets the default rectangle drawable instead of
                // a remote image.
                if ("".equals(ads.get(i).getImg_suffix())) {
                    textSliderView.image(R.drawable.rectangle_default);
                } else {
                    textSliderView.image(ads.get(i).getImg_suffix());
                }
                textSliderView.setScaleType(BaseSliderView.ScaleType.Fit).showImageResForEmpty(R.drawable.rectangle_default).setOnSliderClickListener(this);
                // The slide index is stored so onSliderClick can look the ad up again in ads.
                textSliderView.getBundle().putInt("pos", i);
                viewpager.addSlider(textSliderView);
            }
            viewpager.setInterval(10);
            viewpager.setInfinite(true);
            viewpager.setIndicatorPosition();
            CircleIndicator ci = (CircleIndicator) viewpager.getPagerIndicator();
            float density = getResources().getDisplayMetrics().density;
            ci.setRadius(3 * density);
            ci.setPageColor(0xFFFFFFFF);
            ci.setFillColor(0xFFFF6600);
            // isShow is false when there is only one real ad (see initViewpager), so the dots are
            // hidden then.
            ci.setVisibility(isShow ? View.VISIBLE : View.GONE);
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
        viewpager.startAutoScroll();

        // The interval comes from the stored selection_ads_time setting multiplied by 1000, and
        // replaces the value of 10 set above. For example, "5" gives 5000, while a missing or
        // non-numeric value leaves t at 2 and gives 2000.
        int t = 2;
        String time = AppConfig.getAppConfig("selection_ads_time");
        try {
            t = Integer.parseInt(time);
        } catch (Exception e) {
        }
        viewpager.setInterval(t * 1000);
    }

    protected View view;
    protected InfiniteIndicatorLayout viewpager;
    protected List<SeleAds> list = new ArrayList<SeleAds>();
    protected List<SeleAds> ads = new ArrayList<SeleAds>();
    @Bind(R.id.tab_nodata)
    LinearLayout rl_nodata;
    @Bind(R.id.iv_no_data_img)
    protected ImageView image;
    @Bind(R.id.tv_no_data_tv)
    protected TextView tv;
    private SitfImageAdapter adapter;
    private boolean isShow = false;//是否显示小圆点
    private boolean networkConnected;
    protected int page = 1;
    protected String city_name;
    protected Handler handler;
    protected City locCity = null;

    protected void initViewpager() {
        // Rows with type 0 feed the carousel. With none, any existing header is removed and
        // setData is skipped.
        ads = Database.getInstance().findAllByWhere(SeleAds.class, "type=0");
        if (ads != null && ads.size() > 0) {
            if (ads.size() > 1) {
                isShow = true;
            } else {
                // A single ad is added a second time so the infinite slider has two entries. Both
                // slides then carry the same ad, and isShow stays false.
                ads.addAll(ads);
                isShow = false;
            }
            setData();
        } else {
            if (view != null) {
                pullListview.getRefreshableView().removeHeaderView(view);
            }
        }
    }

    private void setHint() {
        // The empty-result view shows only when both ads and list are empty, for example 0 ads and
        // 0 rows; a single row of either keeps the list visible.
        if (ads.size() + list.size() > 0) {
            notData.setVisibility(View.GONE);
            pullListview.setVisibility(View.VISIBLE);
        } else {
            pullListview.setVisibility(View.GONE);
            notData.setVisibility(View.VISIBLE);
        }
    }

    private void initView() {
        initViewpager();
        // Seeds the list with stored rows from SeleAds.getData(1) before any network result
        // arrives.
        list.addAll(SeleAds.getData(1));
        adapter.notifyDataSetChanged();
    }

    protected void loadData() {

        city.setText("" + AppContext.city.getName());
        notData.setVisibility(View.GONE);
        // When offline, the tab_nodata view replaces the list and no task is started; reLoad
        // retries the same path.
        if (NetworkUtils.isNetworkConnected(context)) {
            rl_nodata.setVisibility(View.GONE);
            pullListview.setVisibility(View.VISIBLE);
            new SeleAdsTask(handler).execute(AppContext.city.getCityId());
        } else {
            rl_nodata.setVisibility(View.VISIBLE);
            pullListview.setVisibility(View.GONE);
        }
    }

    /**
     * 刷新页面
     */
    public void onEventMainThread(EventRefresh event) {
        // Only SIFT refreshes apply here. The mode is narrowed to PULL_FROM_START while
        // setRefreshing is called, so the refresh runs from the top of the list, and is then
        // restored to BOTH so pull-up paging keeps working.
        if (event.getRefresh() == EventRefresh.Refresh.SIFT) {
            page = 1;
            pullListview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            pullListview.setRefreshing(true);
            pullListview.getRefreshableView().setSelection(0);
            pullListview.setMode(PullToRefreshBase.Mode.BOTH);
        }
    }

    /**
     * 刷新数据
     */
    public void onEventMainThread(EventSele event) {
        // Page 1 replaces the list; later pages append, and an empty one (failure or no data)
        // steps the page back.
        if (event.getPage() == 1) {
            list.clear();
            list.addAll(event.getMsg());
            adapter.notifyDataSetChanged();
        } else {
            // For example, with page at 3 and an empty third page, page returns to 2, so the next
            // pull-up asks for page 3 again.
            if (event.getMsg().isEmpty() && page > 1)
                page--;
            list.addAll(event.getMsg());
            adapter.notifyDataSetChanged();
        }
        // Ends the pull indicator for either direction, then updates the empty view from the new
        // counts.
        pullListview.onRefreshComplete();
        setHint();
    }

    /**
     * city改变时调用
     *
     * @param event 更换城市
     */
    public void onEventMainThread(EventCity event) {
        notData.setVisibility(View.GONE);
        change.setVisibility(View.VISIBLE);
        page = 1;
        AppConfig.clearForKey("adscode");
        AppConfig.clearForKey("selecode");

        // Both stored ad types, 0 for the carousel and 1 for the list, are deleted along with the
        // header, so the old city's content cannot show while the new one loads.
        SeleAds.delete(0);
        SeleAds.delete(1);
        if (view != null) {
            pullListview.getRefreshableView().removeHeaderView(view);
        }
        pullListview.getRefreshableView().smoothScrollToPosition(0);
        list.clear();
        adapter.notifyDataSetChanged();

        change.setVisibility(View.GONE);
        // loadData reads AppContext.city, which the dialog in locCity sets before posting this
        // event.
        loadData();
    }

    private void initHandler() {
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Message 1000 arrives through the handler given to the tasks. It rebuilds the
                // carousel from the database, fetches the current page with SiftTask and then
                // checks location. Returning false lets the Handler's own handleMessage run, which
                // does nothing here.
                switch (msg.what) {
                    case 1000:
                        initViewpager();
                        new SiftTask(handler).execute("" + page);
                        locCity();
                        break;
                }
                return false;
            }
        });
    }

    @OnClick(R.id.tv_reload)
    public void reLoad() {
        loadData();
    }

    @OnClick(R.id.frag_sift_city)
    public void selectCity(View view) {
        MobclickAgent.onEvent(getActivity(), "click17");
        startActivity(new Intent(getActivity(), SiftCityActivity.class));
    }

    @OnClick(R.id.sift_search)
    public void selectSearch(View view) {
        // Search opens only when AppContext.login() returns true; the same check gates item and
        // slider clicks below.
        if (AppContext.login()) {
            MobclickAgent.onEvent(getActivity(), "click19");
            startActivity(new Intent(getActivity(), SearchSiftActivity.class));
        }
    }

    @Override
    public void onResume() {
        // viewpager stays null until a header has been built, so resume and pause before any ads
        // have loaded skip it.
        if (viewpager != null) {
            viewpager.startAutoScroll();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (viewpager != null) {
            viewpager.stopAutoScroll();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void addHeadView() {
        if (view != null) {
            pullListview.getRefreshableView().removeHeaderView(view);
        }
        // Inflating with the list as parent but without attaching gives the header its root
        // layout. ListView headers take AbsListView.LayoutParams, which replace the params from
        // the inflater.
        view = getActivity().getLayoutInflater().inflate(R.layout.sift_viewpager, pullListview, false);
        viewpager = (InfiniteIndicatorLayout) view.findViewById(R.id.sift_viewpager);
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        ListView listView = pullListview.getRefreshableView();
        listView.addHeaderView(view);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (AppContext.login()) {
            MobclickAgent.onEvent(context, "click34");
            // parent.getAdapter() accounts for header views added above the rows, so position maps
            // to the right ad; the adapter field alone would be offset by those headers.
            SeleAds ad = (SeleAds) parent.getAdapter().getItem(position);
            skipWeb(ad);
        }
    }

    @Override
    public void onSliderClick(BaseSliderView slider) {
        if (AppContext.login()) {
            // pos is the index that setData stored for this slide.
            int pos = slider.getBundle().getInt("pos");
            SeleAds ad = ads.get(pos);
            skipWeb(ad);
        }
    }

    protected void skipWeb(SeleAds seleAds) {
        // Mall ads open the market page with their muid, and other ads open their link in a web
        // view. An ad with an empty muid or link does nothing on click.
        if ("1".equals(seleAds.getIsMall())) {
            if (!"".equals(seleAds.getMuid())) {
                Intent intent = new Intent(getActivity(), MarketHomeActcity.class);
                intent.putExtra("muid", seleAds.getMuid());
                startActivity(intent);
            }
        } else {
            if (!TextUtils.isEmpty(seleAds.getLink())) {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("url", Info.getDataUrl(seleAds.getLink()));
                intent.putExtra("title", seleAds.getName());
                startActivity(intent);
            }
        }

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pull-down resets to page 1 and reloads the ads first; the list itself is replaced when
        // page 1 arrives as an EventSele.
        AppConfig.clearForKey("adscode");
        AppConfig.clearForKey("selecode");
        page = 1;
        loadData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pull-up asks for the next page directly, without reloading the ads. An empty reply steps
        // page back in the EventSele handler.
        page++;
        new SiftTask(handler).execute("" + page);
    }

    private void locCity() {
        boolean show = false;
        // Once AppContext.locCity is set, later calls skip the check. It is set only when a
        // location was available, so a null location lets a later call try again.
        if (!AppContext.locCity) {
            BDLocation loc = AppContext.getInstance().getLocation();

            if (loc != null) {
                String city = loc.getCity();
                if (city != null && city.length() >= 2) {
                    // Only the first two characters of the reported city are matched with LIKE
                    // against stored city names, and the first match is used.
                    city = city.substring(0, 2);
                    // escape quotes before embedding in the SQL literal
                    List<City> cities = Database.getInstance().findAllByWhere(City.class, "name like '%" + city.replace("'", "''") + "%'");
                    if (cities != null && cities.size() > 0) {
                        locCity = cities.get(0);
                        // The dialog is offered only if the match differs from both the current
                        // city and the saved city_name.
                        if (!locCity.getName().equals(AppContext.city.getName()) && !locCity.getName().equals(city_name)) {
                            show = true;
                        }
                    }
                }
                AppContext.locCity = true;
            }
            if (show) {
                Dialog alertDialog = new AlertDialog.Builder(getActivity())
                        .setMessage("\n检测到您在" + locCity.getName() + "，是否切换至该城市\n")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Accepting stores the new city in AppContext and AppConfig, then
                                // posts EventCity, which clears and reloads this fragment through
                                // onEventMainThread(EventCity).
                                AppContext.city = locCity;
                                AppConfig.setAppConfig("city_id", locCity.getCityId());
                                AppConfig.setAppConfig("city_name", locCity.getName());
                                EventBus.getDefault().post(new EventCity(locCity));
                            }
                        }).setNegativeButton("取消", null).create();
                alertDialog.show();
            }
        }
    }
}
