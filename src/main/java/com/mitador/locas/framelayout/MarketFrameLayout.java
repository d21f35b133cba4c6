/*
 * A mall page view that shows a mall's header details, a collect toggle, shortcuts to Wi-Fi, brand
 * search, map and navigation, and two tabbed fragment pages under a pull-to-refresh top area. The
 * constructor inflates and binds the layout and wires clicks and refresh; setMall or setMarketLoc
 * then fills the header and, on the first call only, builds the tabs for that mall's muid.
 * setMall's MallMain is the shared state read by the collect, navigation and brand clicks and by
 * setCollect(EventMarket), so those need setMall to have run first. Tab selection is tracked in
 * pos so a pull refresh reloads the visible tab.
 */
package com.mitador.locas.framelayout;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mapapi.model.LatLng;
import com.dravoto.library.ViewPagerIndicator.ViewPagerIndicator;
import com.dravoto.library.dragLayout.DragTopLayout;
import com.dravoto.library.dragLayout.PullToRefreshTopLayout;
import com.dravoto.library.pulltorefresh.PullToRefreshBase;
import com.dravoto.library.utils.T;
import com.mitador.locas.AppContext;
import com.mitador.locas.R;
import com.mitador.locas.activity.BrandSearchActivity;
import com.mitador.locas.activity.web.WebMapActivity;
import com.mitador.locas.activity.web.WebViewActivity;
import com.mitador.locas.activity.wifi.WifiActivity;
import com.mitador.locas.base.BaseViewPagerFragment;
import com.mitador.locas.bean.MallMain;
import com.mitador.locas.bean.MarketList;
import com.mitador.locas.eventbus.EventMarket;
import com.mitador.locas.fragment.FavorFragment;
import com.mitador.locas.fragment.HotFrament;
import com.mitador.locas.task.ChangeMarketTask;
import com.mitador.locas.utils.GlideUtils;
import com.mitador.locas.utils.Info;

import de.greenrobot.event.EventBus;

import github.chenupt.multiplemodel.viewpager.ModelPagerAdapter;
import github.chenupt.multiplemodel.viewpager.PagerModelManager;

import java.util.ArrayList;
import java.util.List;

public class MarketFrameLayout extends FrameLayout implements View.OnClickListener{

    @Bind(R.id.frag_market_back2)
    protected LinearLayout back;
    @Bind(R.id.frag_market_more)
    protected RelativeLayout more;
    @Bind(R.id.frag_market_title)
    protected TextView title;
    @Bind(R.id.frag_market_address)
    protected TextView address;
    @Bind(R.id.frag_market_viewpager)
    protected ViewPager viewpager;
    @Bind(R.id.frag_market_tabs)
    protected ViewPagerIndicator mIndicator;
    @Bind(R.id.frag_market_topLayout)
    protected PullToRefreshTopLayout topLayout;

    @Bind(R.id.frag_market_image)
    protected ImageView image;
    //商家信息
    @Bind(R.id.market_wifi_wifi)
    protected ImageView wifi;
    @Bind(R.id.market_wifi_tv)
    protected TextView tv;
    @Bind(R.id.market_wifi_time)
    protected TextView time;
    @Bind(R.id.market_brand_num)
    protected TextView num;
    @Bind(R.id.market_brandMap)
    protected LinearLayout brandMap;
    @Bind(R.id.market_wifi_brand)
    protected LinearLayout brand;

    @Bind(R.id.market_collectImage)
    protected ImageView collectImage;
    @Bind(R.id.market_collectTv)
    protected TextView collectTv;
    @Bind(R.id.market_collectBg)
    protected LinearLayout collectBg;

    private ModelPagerAdapter adapter;
    @Bind(R.id.market_wifi_rel)
    protected RelativeLayout rel;

    /**
     * Receives back and more taps; stays null until setListener, and while null those taps do
     * nothing.
     */
    protected MarketListener listener=null;

    /**
     * Tab fragments and their titles, kept at matching indexes; both lists are filled by setData.
     */
    private List<BaseViewPagerFragment> mTabContents=new ArrayList<>();
    private List<String> mDatas=new ArrayList<>();
    /**
     * Index of the selected tab, updated by PagerChange and read by the refresh handler.
     */
    private int pos = 0;
    protected Activity context;
    protected FragmentManager fm;
    public MarketFrameLayout(Activity context, FragmentManager fm) {
        super(context);
        mTabContents=new ArrayList<>();
        this.context=context;
        this.fm=fm;
        // initView inflates with the stored context, so the field must be assigned first.
        this.addView(initView());
    }

    private View initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_market_loc,null);
        ButterKnife.bind(this, view);
        initClick();
        initPull();
        // The back control is hidden on this page; its click handler is still attached.
        back.setVisibility(View.GONE);
        return view;
    }

    private void initPull() {
        topLayout.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<DragTopLayout>() {
            @Override
            public void onRefresh(PullToRefreshBase<DragTopLayout> refreshView) {
                // Refresh asks the selected tab fragment to reload and ends the refresh animation
                // at once, without waiting; before setData has built the tabs the list is empty
                // and get would throw.
                mTabContents.get(pos).selectFragmnet();
                topLayout.onRefreshComplete();
            }
        });
    }

    protected void initClick() {
        back.setOnClickListener(this);
        more.setOnClickListener(this);
        image.setOnClickListener(this);
        collectBg.setOnClickListener(this);
        address.setOnClickListener(this);
        rel.setOnClickListener(this);
        brand.setOnClickListener(this);
        brandMap.setOnClickListener(this);
    }
   /**
    * Fills the header from a MarketList; a null argument is ignored. Unlike setMall it does not
    * store main or update the collect state, and the brand label has no count.
    */
   public void setMarketLoc(MarketList market){
       if(market!=null) {
           title.setText(market.getName());
           GlideUtils.Glide(context, market.getImage()).into(image);
           address.setText(market.getAddress());
           showOrHint(rel, market.getWifi());
           num.setText("品牌店");
           showOrHint(brand, market.getStore());
           showOrHint(brandMap, market.getMap());
           setData(market.getmUid());
       }
   }

    /**
     * 加载数据
     **/
    private MallMain main;

    /**
     * Fills the header from a MallMain and keeps it for later clicks; null is ignored. For a count
     * of 12 the brand label reads 品牌店(12).
     */
    public void setMall(MallMain main){
        if(main!=null) {
            this.main = main;
            GlideUtils.Glide(context, main.getImage()).into(image);
            address.setText(main.getAddress());
            showOrHint(rel, main.getWifi());
            showOrHint(brand, main.getStore());
            showOrHint(brandMap, main.getMap());
            num.setText("品牌店("+main.getCount()+")");
            title.setText(main.getName());
            setCollect();
            setData(main.getM_uid());
        }
    }
    /**
     * Any isCollect value other than "0", including null, shows the collected state.
     */
    private void setCollect(){
        if("0".equals(main.getIsCollect())){
            collectImage.setImageResource(R.drawable.market_mall_normal);
            collectTv.setText("收藏");
        }else{
            collectImage.setImageResource(R.drawable.market_mall_select);
            collectTv.setText("已收藏");
        }

    }
    /**
     * Only the exact string "0" hides the view; null or any other value shows it.
     */
    private void showOrHint(View view,String show){
        if("0".equals(show)){
            view.setVisibility(GONE);
        }else{
            view.setVisibility(VISIBLE);
        }
    }

    /**
     * 设置标签
     **/
    private void setTab(){
        // Keeping as many off-screen pages as there are tabs holds every tab fragment alive, so
        // switching tabs does not recreate them.
        viewpager.setOffscreenPageLimit(mDatas.size());
        mIndicator.setTabItemTitles(mDatas);
        PagerModelManager factory = new PagerModelManager();
        factory.addCommonFragment(mTabContents, mDatas);
        adapter = new ModelPagerAdapter(fm,factory);

        viewpager.setAdapter(adapter);
        mIndicator.setOnPageChangeListener(new PagerChange());
        // Starts on the first tab, matching the initial pos of 0.
        mIndicator.setViewPager(viewpager, 0);
    }

    /**
     * Syncs the collect icon when an event for this mall arrives; main must already be set by
     * setMall, and the event's muid must not be null.
     */
    public void setCollect(EventMarket market){
        if(market.getMuid().equals(main.getM_uid())){
            main.setIsCollect(market.getCollect());
            setCollect();
        }
    }

    private boolean isSetData=false;
    @Override
    public void onClick(View view) {

        switch (view.getId()){
            case R.id.frag_market_back://返回
                if(listener!=null){
                    listener.onClickBack();
                }
                break;
            case R.id.frag_market_more:
                if(listener!=null){
                    listener.onClickMore();
                }
                break;
            case R.id.market_collectBg://收藏
                // Toggles between "1" and "0", so a null or "0" state becomes "1". The new state
                // is passed to ChangeMarketTask and posted on EventBus, but the icon here is only
                // redrawn when setCollect(EventMarket) is called with the matching muid.
                main.setIsCollect("1".equals(main.getIsCollect())?"0":"1");
                new ChangeMarketTask(null).execute(new String[]{main.getM_uid(),main.getIsCollect()});
                EventBus.getDefault().post(new EventMarket(main.getM_uid(),main.getIsCollect()));
                break;
            case R.id.frag_market_address://导航
                // The mall's latitude and longitude strings are parsed as doubles, so a
                // non-numeric value throws NumberFormatException; an empty URL from Info.getMapUrl
                // is treated as a failure and shows a toast instead of opening the map.
                String url= Info.getMapUrl(new LatLng(Double.parseDouble(main.getLatitude()), Double.parseDouble(main.getLongitude())), "上海");
                if("".equals(url)){
                    T.showShort(context,"获取您的位置失败");
                }else{
                    Intent intent = new Intent(context, WebMapActivity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("title", "导航");
                    getContext().startActivity(intent);
                }
                break;
            case R.id.market_wifi_rel:
                context.startActivity(new Intent(context, WifiActivity.class));
                break;
            case R.id.market_wifi_brand:
                Intent bra = new Intent(context, BrandSearchActivity.class);
                // The brand search screen receives this mall's muid under the key muid.
                bra.putExtra("muid", main.getM_uid());
                context.startActivity(bra);
                break;
            case R.id.market_brandMap:
                marketMap();
                break;
            default:

                break;
        }
    }

    /**
     * 数据
     */
    private void setData(String muid) {
        // Tabs are built once per instance, for the first muid; later setMall or setMarketLoc calls
        // leave them as they are.
        if(!isSetData){
            isSetData=true;
            mDatas.clear();
            mTabContents.clear();
            // Titles are added in the same order as their fragments, so index 0 is the hot tab and
            // index 1 the offers tab, both created for the same muid.
            mDatas.add("热门");
            mDatas.add("优惠");
            mTabContents.add(new HotFrament(muid));
            mTabContents.add(new FavorFragment(muid));
            setTab();
        }


    }


    public void initData() {
        // Sets only the title, from the application-wide m_name.
        title.setText(AppContext.m_name);
    }

    public void setWIFI(String ti){
    }


    class PagerChange implements ViewPagerIndicator.PageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Recorded so the pull-to-refresh handler reloads the tab now in view.
            pos = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    public void setTouchMode(Boolean isSrcoll){
        // Forwards the flag to the DragTopLayout inside the refresh container.
        topLayout.getRefreshableView().setTouchMode(isSrcoll);
    }

    public void setListener(MarketListener listener) {
        this.listener = listener;
    }
    public interface MarketListener {
        void onClickBack();
        void onClickMore();
    }


   /**
    * Opens the mall map page only when a Wi-Fi network is connected, AppContext.isWifi is true and
    * the current market's map_wifi_focus is "0"; the two not-connected branches show the same
    * toast, and any other flag value shows a no-map toast.
    */
   private void marketMap() {
       if(isWifiActive(context)){
           if(AppContext.isWifi){
               if("0".equals(AppContext.myMarket.getMap_wifi_focus())) {
                   Intent intent = new Intent(context, WebViewActivity.class);
                   intent.putExtra("url", "http://base.iamwifi.com/page/navigation/phone.php");
                   intent.putExtra("title", "商场地图");
                   context.startActivity(intent);

               }else{
                   T.showShort(context,"暂未有商场地图信息");
               }

           }else{
               T.showShort(context,"请先连接商场WiFi");
           }
        }else{
            T.showShort(context,"请先连接商场WiFi");
        }
    }

    /**
     * Scans every network reported by getAllNetworkInfo and returns true on the first whose type
     * name is WIFI and which is connected; a missing service or a null array gives false.
     */
    public boolean isWifiActive(Context icontext) {
        Context context = icontext.getApplicationContext();
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getTypeName().equals("WIFI")&&info[i].isConnected()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
