/*
 * Drives the mall tab. It shows one of two panels: a pageable, pull-to-refresh list of malls with
 * an ad header (unloc), or the detail panel of one chosen mall (loc), where it also keeps the
 * Wi-Fi status current. Network tasks report back through one Handler keyed by msg.what. The ad
 * reply triggers the list request, list replies replace or extend the rows by page, and mall
 * detail and map replies update the panel or open a web page. EventBus events and a broadcast
 * receiver, both registered in getData, feed city changes, collect toggles, comment counts and
 * gateway state into the same views. The chosen mall and the detection flags live in static
 * AppContext fields shared with other screens.
 */
package com.mitador.locas.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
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

import com.baidu.location.BDLocation;
import com.dravoto.library.pulltorefresh.PullToRefreshBase;
import com.dravoto.library.pulltorefresh.PullToRefreshBase.Mode;
import com.dravoto.library.pulltorefresh.PullToRefreshBase.OnRefreshListener2;
import com.dravoto.library.pulltorefresh.PullToRefreshListView;
import com.dravoto.library.utils.T;
import com.mitador.locas.AppContext;
import com.mitador.locas.R;
import com.mitador.locas.activity.NearbWifiActivity;
import com.mitador.locas.activity.SearchSiftActivity;
import com.mitador.locas.activity.SiftCityActivity;
import com.mitador.locas.activity.web.MarketMapWebActivity;
import com.mitador.locas.activity.web.WebViewActivity;
import com.mitador.locas.activity.wifi.LocUtils;
import com.mitador.locas.activity.wifi.WifiActivity;
import com.mitador.locas.activity.wifi.WifiStateReceiver;
import com.mitador.locas.adapter.MarketContentAdapter;
import com.mitador.locas.adapter.MarketContentAdapter.MarketContentListener;
import com.mitador.locas.base.BaseFragment;
import com.mitador.locas.bean.EventComment;
import com.mitador.locas.bean.MallMain;
import com.mitador.locas.bean.MarketList;
import com.mitador.locas.bean.MarketMap;
import com.mitador.locas.bean.database.AppConfig;
import com.mitador.locas.bean.database.Market;
import com.mitador.locas.bean.database.MarketAd;
import com.mitador.locas.eventbus.EventCity;
import com.mitador.locas.eventbus.EventMarket;
import com.mitador.locas.eventbus.EventMarketBack;
import com.mitador.locas.eventbus.EventRefresh;
import com.mitador.locas.eventbus.EventRefresh.Refresh;
import com.mitador.locas.framelayout.MarketHeadLayout;
import com.mitador.locas.framelayout.MarketLayout;
import com.mitador.locas.framelayout.MarketLayout.MarketListener;
import com.mitador.locas.task.ChangeMarketTask;
import com.mitador.locas.task.MallMainTask;
import com.mitador.locas.task.MarketAdTask;
import com.mitador.locas.task.MarketListTask;
import com.mitador.locas.task.MarketMapTask;
import com.mitador.locas.utils.BaiDuUtils;
import com.mitador.locas.utils.Database;
import com.mitador.locas.utils.NetworkUtils;
import com.mitador.locas.utils.SPUtil;
import com.mitador.locas.utils.config.Constant;
import com.mitador.locas.view.PullUtils;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 商场模块
 */
public class MarketFragment extends BaseFragment implements View.OnClickListener {

    /**
     * The image and text inside the empty-list view; initLayout fills them, and message 1001 shows
     * that view.
     */
    @Bind(R.id.iv_no_data_img)
    protected ImageView iv_no_data_img;// 控件的加载
    @Bind(R.id.tv_no_data_tv)
    protected TextView tv_no_data_tv;
    /**
     * 控件布局
     */
    @Bind(R.id.frag_market_unloc)
    protected LinearLayout unloc;
    @Bind(R.id.frag_market_loc)
    protected RelativeLayout loc;
    @Bind(R.id.frag_market_city)
    protected TextView city;
    /**
     * The no-connection panel. initData and reload show it in place of rl_no_data_listview when
     * the network check fails.
     */
    @Bind(R.id.tab_no_connect_internet_market_list)
    LinearLayout rl_nodata;
    @Bind(R.id.rl_no_data_listview)
    protected RelativeLayout rl_no_data_listview;
    @Bind(R.id.tab_no_data_market_list)
    protected RelativeLayout tab_no_data;
    @Bind(R.id.frag_market_search)
    protected RelativeLayout search;
    @Bind(R.id.frag_market_nearby)
    protected RelativeLayout nearby;
    @Bind(R.id.frag_market_listview)
    protected PullToRefreshListView listview;
    /**
     * The detail panel currently inside loc. It is replaced on each setMarketLoc call and stays
     * null until the first one, which is why setState, initTime and several handler cases check it
     * first.
     */
    private MarketLayout marketLoc = null;
    protected MarketHeadLayout marketHeadLayout;
    /**
     * Rows shown by the adapter. A reply for page 1 replaces them and a reply for any later page
     * appends.
     */
    protected List<MarketList> markets = new ArrayList<MarketList>(0);
    /**
     * Ads from the last ad reply. Messages 4000 and 4001 both replace the list, and its size
     * counts toward the empty-view check in message 1001.
     */
    protected List<MarketAd> marketAds = new ArrayList<MarketAd>();
    protected MarketContentAdapter adapter;
    /**
     * Stays 0 until initLocation finds a location. It is sent as a string with every
     * MarketListTask request.
     */
    protected double longitude = 0;
    protected double latitude = 0;
    /**
     * One-based page index. Pull-up raises it before requesting, and message 1001 lowers it again
     * after a failed later page.
     */
    protected int page = 1;
    /**
     * 网络数据
     */
    protected Handler handler;
    private MarketList market;
    private MallMain main;
    /**
     * Passed to MarketLayout.setType. initLayout sets 2 when it opens the panel from a stored
     * m_uid; a row tap or the detected-mall dialog sets 3.
     */
    private int type = 3;

    /**
     * Set by setState and initTime from the gateway state.
     */
    protected boolean iswifi = true;

    private boolean networkConnected;

    @Override
    protected View loadViewLayout(Bundle savedInstanceState) {
        return this.getLayoutById(R.layout.fragment_market);
    }

    @Override
    protected void initData() {
        // When offline, getData is skipped entirely, so the EventBus registration, the receiver,
        // the handler and the adapter are all created only on a later successful reload. setState
        // still runs; while marketLoc is null it can only change iswifi or start the timer.
        networkConnected = NetworkUtils.isNetworkConnected(context);
        if (networkConnected) {
            rl_no_data_listview.setVisibility(View.VISIBLE);
            rl_nodata.setVisibility(View.GONE);
            listview.setVisibility(View.VISIBLE);
            tab_no_data.setVisibility(View.GONE);
            getData();
        } else {
            rl_nodata.setVisibility(View.VISIBLE);
            rl_no_data_listview.setVisibility(View.GONE);
        }
        setState();
    }

    /**
     * Repeats initData's network check, without the trailing setState. On success it runs the
     * whole getData setup.
     */
    @OnClick(R.id.tv_reload)
    public void reload(View view) {
        networkConnected = NetworkUtils.isNetworkConnected(context);
        if (networkConnected) {
            rl_no_data_listview.setVisibility(View.VISIBLE);
            rl_nodata.setVisibility(View.GONE);
            listview.setVisibility(View.VISIBLE);
            tab_no_data.setVisibility(View.GONE);
            getData();
        } else {
            rl_nodata.setVisibility(View.VISIBLE);
            rl_no_data_listview.setVisibility(View.GONE);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Each time the tab becomes visible, the detected-mall dialog may be offered. Ad header
        // auto-scroll runs only while the tab is visible.
        if (!hidden) {
            locMarket();// 是否显示切换位置
        }
        if (marketHeadLayout != null) {
            if (!hidden) {
                marketHeadLayout.startAutoScroll();
            } else {
                marketHeadLayout.stopAutoScroll();
            }
        }
        super.onHiddenChanged(hidden);
    }

    /**
     * Order matters. initHandler must run before initLayout, because initLayout starts
     * MarketAdTask or setMarketLoc (which starts MallMainTask) with handler. isMarket runs only
     * when the "mlp" config value is not empty, and it runs before initLayout so that any m_uid it
     * fills decides which panel opens.
     */
    private void getData() {
        EventBus.getDefault().register(this);
        initReceiver();// 状态更新
        initLocation();
        initPull();
        if (!"".equals(AppConfig.getAppConfig("mlp"))) {
            isMarket();
        }
        initUnloc();// 未定位布局
        initHandler();
        initLayout();
    }

    /**
     * 初始化地理位置信息
     */
    private void initLocation() {
        // With no location yet, the previous coordinates (initially 0) are kept.
        BDLocation location = AppContext.getInstance().getLocation();
        if (location != null) {
            longitude = BaiDuUtils.isLatLng(location.getLongitude());
            latitude = BaiDuUtils.isLatLng(location.getLatitude());
        }
    }

    /**
     * 设置刷新模式
     */
    private void initLayout() {
        // BOTH enables pull-down, which restarts from page 1, and pull-up, which loads the next
        // page.
        listview.setMode(Mode.BOTH);
        PullUtils.init(listview);
        // When no mall is chosen (m_uid empty or "-1"), the city list panel is shown and the ad
        // request is started; its reply chains into the list request. Otherwise the detail panel
        // opens for m_uid.
        if ("".equals(AppContext.m_uid) || "-1".equals(AppContext.m_uid)) {
            city.setText(AppContext.city.getName() + "");
            new MarketAdTask(handler).execute();
            unloc.setVisibility(View.VISIBLE);
            loc.setVisibility(View.GONE);
        } else {
            unloc.setVisibility(View.GONE);
            loc.setVisibility(View.VISIBLE);
            type = 2;
            // the stored mall's row: myMarket only when it is the detected mall (a tapped or picked one may be any)
            Market stored = AppContext.myMarket;
            // Scans every stored Market row. If several share the uid, the last one wins; if none
            // matches, the myMarket fallback stays.
            for (Market m : Database.getInstance().findAll(Market.class)) {
                if (m.getUid().equals(AppContext.m_uid)) {
                    stored = m;
                }
            }
            setMarketLoc(MarketList.getMarket(stored));
        }
        // Content for the empty view that message 1001 reveals when there are neither markets nor
        // ads.
        iv_no_data_img.setImageResource(R.drawable.no_data_market_list);
        tv_no_data_tv.setText("抱歉,小乐正在\n为您准备更多商场数据");
    }

    /**
     * 设置刷新模式, 刷新监听
     */
    private void initPull() {
        // Pull-down resets page, re-reads the location and refreshes the ads; the ad reply (4000
        // or 4001) then requests the list for page 1. Pull-up requests the next page directly.
        listview.setOnRefreshListener(new OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                initLocation();
                new MarketAdTask(handler).execute();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // page rises before any reply arrives. If the request fails, message 1001 steps it
                // back, so the next pull-up retries the same page; for example, page 3 fails and
                // becomes 2 again.
                page++;
                new MarketListTask(handler).execute(longitude + "", latitude + "", page + "");
            }
        });
    }

    /**
     * 已定位商场布局
     *
     * @param market
     */
    protected void setMarketLoc(MarketList market) {
        // Drops the old panel before building a new one. setState runs after addView so the new
        // panel shows the current Wi-Fi state at once. MallMainTask's reply (message 2000) then
        // fills in the mall details.
        loc.removeAllViews();
        marketLoc = null;
        marketLoc = new MarketLayout(getActivity());
        marketLoc.setMarketLoc(market);
        marketLoc.setType(type);
        loc.addView(marketLoc);
        setState();
        new MallMainTask(handler).execute(market.getmUid());
        marketLoc.setListener(new MarketListener() {
            @Override
            public void onClickMore() {
                // Returns to the list for the current city, resets page and requests ads, whose
                // reply reloads the list.
                unloc.setVisibility(View.VISIBLE);
                loc.setVisibility(View.GONE);
                loc.removeAllViews();
                city.setText(AppContext.city.getName());
                page = 1;
                new MarketAdTask(handler).execute();
            }

            @Override
            public void onClickBack() {
                // Only switches panels. Unlike onClickMore, it keeps the panel inside loc and does
                // not reload the list.
                AppContext.isMarkeHome = false;
                unloc.setVisibility(View.VISIBLE);
                loc.setVisibility(View.GONE);
            }

            @Override
            public void onClickWiFi() {
                MobclickAgent.onEvent(context, "click22");
                startActivity(new Intent(context, WifiActivity.class));
            }

            @Override
            public void onClickmap() {
                MobclickAgent.onEvent(context, "click25");
                T.showLong(context, "正在获取地图");
                // Uses the market passed to setMarketLoc, captured by this listener. The reply
                // arrives as message 5000.
                new MarketMapTask(handler).execute(market.getmUid());
            }
        });
    }

    /**
     * 初始化未定位布局
     */
    private void initUnloc() {
        // The adapter is given the same markets list; adapterChange passes it again after each
        // change.
        adapter = new MarketContentAdapter(getActivity(), markets);
        listview.setAdapter(adapter);
        initClickUnloc();
    }

    /**
     * 未定位点击
     */
    private void initClickUnloc() {
        city.setOnClickListener(MarketFragment.this);
        search.setOnClickListener(this);
        nearby.setOnClickListener(this);
        // A row tap opens that mall and writes it into AppContext.m_uid and m_name.
        // parent.getAdapter() is the ListView's own adapter, which counts header rows, so position
        // maps to the right mall even with the ad header present.
        listview.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AppContext.isMarkeHome = true;
                market = (MarketList) parent.getAdapter().getItem(position);
                loc.setVisibility(View.VISIBLE);
                AppContext.m_uid = market.getmUid();
                AppContext.m_name = market.getName();
                type = 3;
                setMarketLoc(market);
            }
        });
        adapter.setMarketContentListener(new MarketContentListener() {
            @Override
            public void collectCilck(MarketList market) {
                MobclickAgent.onEvent(context, "click43");
                // The row's collect flag is updated later, in onEventMainThread(EventMarket), not
                // here.
                new ChangeMarketTask(null).execute(market.getmUid(), market.getIsCollect());
            }
        });
    }

    /**
     * The same panel switch as onClickBack and EventMarketBack.
     */
    protected void goMarket() {
        AppContext.isMarkeHome = false;
        loc.setVisibility(View.GONE);
        unloc.setVisibility(View.VISIBLE);
    }

    /**
     * Search and nearby open only when AppContext.login() returns true; picking a city has no
     * login check.
     */
    protected void onClickUnloc(View view) {
        switch (view.getId()) {
            case R.id.frag_market_search:
                if (AppContext.login()) {
                    MobclickAgent.onEvent(getActivity(), "click20");
                    startActivity(new Intent(context, SearchSiftActivity.class));
                }
                break;
            case R.id.frag_market_nearby:
                if (AppContext.login()) {
                    startActivity(new Intent(getActivity(), NearbWifiActivity.class));
                }
                break;
            case R.id.frag_market_city:
                MobclickAgent.onEvent(getActivity(), "click18");
                startActivity(new Intent(getActivity(), SiftCityActivity.class));
                break;
        }
    }

    /**
     * Hands the current markets list back to the adapter before redrawing.
     */
    protected void adapterChange() {
        adapter.setData(markets);
        adapter.notifyDataSetChanged();
    }

    /**
     * One handler serves every task this fragment starts. Returning false lets the Handler's own
     * handleMessage run too, which does nothing for a plain Handler.
     */
    private void initHandler() {
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case 1000: // 商场列表
                        listview.setVisibility(View.VISIBLE);
                        tab_no_data.setVisibility(View.GONE);
                        // For example, a page 2 reply of 10 rows added to 10 existing rows gives
                        // 20, while a page 1 reply replaces them.
                        if (page == 1) {
                            markets.clear();
                        }
                        listview.onRefreshComplete();
                        markets.addAll((List<MarketList>) msg.obj);
                        adapterChange();
                        break;
                    case 4000: // 出活动商场消息
                        // The old ad header is removed first, so the list holds at most one. The
                        // adapter is set again after addHeaderView because some platform versions
                        // require headers to be added before the adapter is set. After that, the
                        // list request goes out for the current page.
                        if (marketHeadLayout != null) {
                            listview.getRefreshableView().removeHeaderView(marketHeadLayout);
                        }
                        marketHeadLayout = new MarketHeadLayout(context);
                        marketAds = new ArrayList<MarketAd>();
                        marketAds.addAll((List<MarketAd>) msg.obj);
                        marketHeadLayout.setData(marketAds, msg.arg1);
                        listview.getRefreshableView().addHeaderView(marketHeadLayout);
                        listview.setAdapter(adapter);
                        new MarketListTask(handler).execute(longitude + "", latitude + "", page + "");
                        break;
                    case 4001: // 无活动商场消息
                        if (marketHeadLayout != null) {
                            listview.getRefreshableView().removeHeaderView(marketHeadLayout);
                        }
                        // With no ads, marketAds is emptied, so the check in message 1001 counts
                        // only markets.
                        marketAds = new ArrayList<MarketAd>();
                        new MarketListTask(handler).execute(longitude + "", latitude + "", page + "");
                        break;
                    case 2000: // 商场主页详情
                        // Kept for the EventComment and EventMarket handlers, which update and
                        // redraw it.
                        main = (MallMain) msg.obj;
                        if (marketLoc != null) {
                            marketLoc.setMall(main);
                        }
                        break;
                    case 5000: // 商场地图
                        MarketMap mMap = (MarketMap) msg.obj;
                        if (mMap.isMap()) {
                            // The built-in map page opens only when the chosen mall is the
                            // detected myMarket and AppContext.isWifi is set. Otherwise the page
                            // opens at the URL from the reply.
                            if (AppContext.myMarket != null && AppContext.myMarket.getUid().equals(AppContext.m_uid) && AppContext.isWifi) {
                                Intent map = new Intent(getActivity(), WebViewActivity.class);
                                String str = Constant.MAP;
                                map.putExtra("url", str);
                                map.putExtra("title", "商场地图");
                                startActivity(map);
                            } else {
                                Intent map = new Intent(context, MarketMapWebActivity.class);
                                map.putExtra("url", mMap.getData());
                                startActivity(map);
                            }
                        } else {
                            T.showShort(context, "小乐正在为您准备本商场的地图");
                        }
                        break;
                    // This code steps a later page back and ends the refresh. The empty-state view
                    // appears only when there are neither markets nor ads.
                    case 1001:
                        if (page > 1)
                            page--;
                        listview.onRefreshComplete();
                        // For example, a failed page 1 with 0 markets and 0 ads shows the empty
                        // view, while the same failure after 3 ads loaded keeps the list with its
                        // header.
                        if ((markets.size() + marketAds.size()) == 0) {
                            listview.setVisibility(View.GONE);
                            tab_no_data.setVisibility(View.VISIBLE);
                        }
                        break;

                }
                return false;
            }
        });
    }

    /**
     * 刷新，回到头部
     *
     * @param over
     */
    public void onEventMainThread(EventRefresh over) {
        // Acts only while the list panel is showing. page is reset to 1 and the list is scrolled
        // to its first row. The mode is narrowed to PULL_FROM_START only while refreshing starts,
        // then put back to BOTH.
        if (over.getRefresh() == Refresh.MARKET && loc.getVisibility() == View.GONE) {
            page = 1;
            listview.setMode(Mode.PULL_FROM_START);
            listview.setRefreshing(true);
            listview.getRefreshableView().setSelection(0);
            listview.setMode(Mode.BOTH);
        }
    }

    /**
     * 商场评论数
     *
     * @param eventComment
     */
    public void onEventMainThread(EventComment eventComment) {
        // Stores the new comment count on the cached detail, then redraws the panel with it.
        main.setCommentCount(eventComment.getNum());
        if (marketLoc != null) {
            marketLoc.setMall(main);
        }
    }

    /**
     * 返回定位
     *
     * @param location
     */
    public void onEventMainThread(EventMarketBack location) {
        // The same panel switch as onClickBack.
        AppContext.isMarkeHome = false;
        unloc.setVisibility(View.VISIBLE);
        loc.setVisibility(View.GONE);
    }

    /**
     * 关注列表
     *
     * @param market
     */
    public void onEventMainThread(EventMarket market) {
        // Updates the panel's collect state, then updates the first row whose uid matches the
        // event and redraws the list.
        if (main != null) {
            marketLoc.setCollect(market);
        }

        if (markets != null) {
            for (int i = 0; i < markets.size(); i++) {
                MarketList list = markets.get(i);
                if (list.getmUid().equals(market.getMuid())) {
                    markets.get(i).setIsCollect(market.getCollect());
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    /**
     * 切换城市
     *
     * @param city
     */
    public void onEventMainThread(EventCity city) {
        // Clearing m_uid makes initLayout take the no-mall branch, so the list panel shows and ads
        // and the list reload for the new city from page 1.
        markets.clear();
        page = 1;
        AppContext.m_uid = "";
        adapterChange();
        initLayout();
    }

    @Override
    public void onClick(View v) {
        onClickUnloc(v);
    }

    @Override
    public void onDestroy() {
        // Undoes what getData set up. receiver is null when getData never ran. The countdown is
        // cancelled so onTick stops touching views after destroy.
        if (receiver != null) {
            getActivity().unregisterReceiver(receiver);
        }
        EventBus.getDefault().unregister(this);
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // When isClickWifi is set, the gateway state is refreshed once on return and the flag is
        // cleared.
        if (isClickWifi) {
            isClickWifi = !isClickWifi;
            AppContext.state.updateGatewayState();
        }
        // Page timing for analytics; it pairs with onPageEnd in onPause.
        MobclickAgent.onPageStart("stay2");
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("stay2");
    }


    /**
     * Runs its body only while AppContext.marketLoc is false and sets that flag at the end, so
     * later calls do nothing while it stays true. With no mall chosen, it asks LocUtils to locate,
     * skipping this when a gateway number is stored and isImWifi returns true for it. A myMarket
     * found this way becomes the chosen mall, and locMarket is set so the dialog in locMarket is
     * not offered. Inside this block, the local LocUtils named loc hides the loc layout field.
     */
    protected void isMarket() {
        if (!AppContext.marketLoc) {
            if("".equals(AppContext.m_uid)){
                String gwNum = context.getSharedPreferences(SPUtil.GATEWAY, Activity.MODE_PRIVATE).getString("wg_number", "");
                LocUtils loc = new LocUtils();
                if (!"".equals(gwNum)){
                    if (!loc.isImWifi(gwNum)) {
                        loc.Location();
                    }
                } else {
                    loc.Location();
                }
                if (AppContext.myMarket != null) {
                    AppContext.m_name = AppContext.myMarket.getName();
                    AppContext.m_uid = AppContext.myMarket.getUid();
                    AppContext.locMarket = true;
                }
            }
            AppContext.marketLoc = true;
        }
    }

    /**
     * 是否显示商场定位
     */
    private void locMarket() {
        // Offers the detected mall only to logged-in users, while neither detection flag is set
        // and no mall is chosen. Once a mall is detected, locMarket is set, so the dialog appears
        // at most once while that flag stays true. Inside the dialog handler, loc is the layout
        // field again, because the local LocUtils is scoped to the block above. Accepting the
        // dialog mirrors a row tap.
        boolean bool = false;
        if (!AppContext.locMarket && !AppContext.marketLoc && AppContext.isLogin) {
            if("".equals(AppContext.m_uid)){
                String gwNum = context.getSharedPreferences(SPUtil.GATEWAY, Activity.MODE_PRIVATE).getString("wg_number", "");
                LocUtils loc = new LocUtils();
                if (!"".equals(gwNum)){
                    if (!loc.isImWifi(gwNum)) {
                        loc.Location();
                    }
                } else {
                    loc.Location();
                }
                if (AppContext.myMarket != null) {
                    bool = true;
                    AppContext.locMarket = true;
                }
            }
            if (bool) {
                Dialog alertDialog = new AlertDialog.Builder(getActivity()).setMessage("\n检测到您在" + AppContext.myMarket.getName() + "，是否切换至该商场\n").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        loc.setVisibility(View.VISIBLE);
                        AppContext.isMarkeHome = true;
                        market = MarketList.getMarket(AppContext.myMarket);
                        AppContext.m_uid = market.getmUid();
                        AppContext.m_name = market.getName();
                        type = 3;
                        setMarketLoc(market);
                    }
                }).setNegativeButton("取消", null).create();
                alertDialog.show();
            }
        }
    }

    /**
     * wifi 广播接收
     */
    private Receiver receiver;
    private TimeCount timeCount;
    private boolean isClickWifi = false;

    /**
     * Registered on the activity, so onDestroy must unregister it. Each ACTION_INTERFACE broadcast
     * re-runs setState.
     */
    private void initReceiver() {
        receiver = new Receiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiStateReceiver.ACTION_INTERFACE);
        getActivity().registerReceiver(receiver, intentFilter);
    }

    class Receiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (WifiStateReceiver.ACTION_INTERFACE.equals(action)) {
                setState();
            }
        }
    }

    /**
     * Every state except connected and connectedFilled shows the "一键上网" button with no time.
     * connected also starts the countdown through initTime even when no panel exists.
     * connectedFilled shows a zero time without starting a countdown. Where a panel exists, iswifi
     * is true except in those two states; the default branch sets it to true.
     */
    private void setState() {
        switch (AppContext.state.getState()) {
            case ununited: // 未连接
                if (marketLoc != null) {
                    marketLoc.setWifi(false, "一键上网", "", false);
                    iswifi = true;
                }
                break;
            case connectedNotLogin: // 连接，未登录
                if (marketLoc != null) {
                    marketLoc.setWifi(false, "一键上网", "", false);
                    iswifi = true;
                }
                break;
            case connectedNotim: // 连接，非im
                if (marketLoc != null) {
                    marketLoc.setWifi(false, "一键上网", "", false);
                    iswifi = true;
                }
                break;
            case connected: // 已登录
                if (marketLoc != null) {
                    marketLoc.setWifi(true, "申请延时", "", true);
                    iswifi = false;
                }
                initTime();
                break;
            case connectedLimit: // 有限制
                if (marketLoc != null) {
                    marketLoc.setWifi(false, "一键上网", "", false);
                    iswifi = true;
                }
                break;
            case connectedFilled:
                if (marketLoc != null) {
                    marketLoc.setWifi(true, "申请延时", "00:00:00", true);
                    iswifi = false;
                }
                break;
            default:
                iswifi = true;
                break;
        }
    }

    /**
     * Reads "left_time" from the gateway preferences. An empty value hides the time view, and "-1"
     * marks the connection as unlimited. Any other value starts a countdown from AppContext's
     * longTime seconds rather than from the stored text. Any running timer is cancelled first, so
     * only one counts at a time.
     */
    private void initTime() {
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
        SharedPreferences sf = getActivity().getSharedPreferences(SPUtil.GATEWAY, Activity.MODE_PRIVATE);
        String time = sf.getString("left_time", "");
        if ("".equals(time)) {
            if (marketLoc != null) {
                marketLoc.getTimeView().setText(time);
                marketLoc.getTimeView().setVisibility(View.GONE);
            }
        } else {
            if (marketLoc != null) {
                marketLoc.getTimeView().setVisibility(View.VISIBLE);
            }
            if ("-1".equals(time)) {
                if (marketLoc != null) {
                    iswifi = true;
                    marketLoc.setWifi(true, "已连接", "不限时", true);
                }
            } else {
                if (AppContext.getInstance().longTime > 0L) {
                    timeCount = new TimeCount(AppContext.getInstance().longTime * 1000);
                    timeCount.start();
                }
            }
        }
    }

    /**
     * Ticks once per second and, when finished, asks the gateway state to refresh.
     */
    private class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture) {
            super(millisInFuture, 1000);
        }

        @Override
        public void onFinish() {
            AppContext.state.updateGatewayState();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Formats the remaining time as H:MM:SS with the hour unpadded. For example, 3725000
            // ms gives l = 3725, hour 1, min 2 and sec 5, so the text is "1:02:05".
            long l = millisUntilFinished / 1000;
            // Lowers the shared longTime with each tick, so a countdown started again by initTime
            // resumes from the remaining seconds rather than the original total.
            AppContext.getInstance().longTime -= 1;
            long hour = l / 3600;
            long min = (l - hour * 3600) / 60;
            long sec = l - hour * 3600 - min * 60;
            String minStr = min > 9 ? min + "" : "0" + min;
            String secStr = sec > 9 ? sec + "" : "0" + sec;
            String time = hour + ":" + minStr + ":" + secStr;
            if (marketLoc != null) {
                marketLoc.getTimeView().setText(time);
            }
        }
    }
}
