/*
 * Shows a mall's brands grouped by floor and lets the user search brands by keyword. initDate
 * reads muid and from from the Intent, starts a BrandTask for the floor list and wires every
 * listener. Task results come back as Messages to handlerCallback, which either fills the floor
 * list and opens the first floor through setFragment or shows an empty-state panel. Each floor is
 * a BrandFragment kept in map under its floor name, so switching floors hides the other fragments
 * and shows or adds one. A submitted search replaces the floor content with lv_search_result until
 * the search text is cleared.
 */
package com.mitador.locas.activity;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dravoto.library.pulltorefresh.PullToRefreshBase;
import com.dravoto.library.pulltorefresh.PullToRefreshListView;
import com.dravoto.library.utils.L;
import com.dravoto.library.view.ClearEditText;
import com.mitador.locas.R;
import com.mitador.locas.adapter.BrandFloorListAdapter;
import com.mitador.locas.adapter.BrandSearchResultAdapter;
import com.mitador.locas.base.BaseActivity;
import com.mitador.locas.bean.Brand;
import com.mitador.locas.bean.BrandSearch;
import com.mitador.locas.bean.BrandSytle;
import com.mitador.locas.fragment.BrandFragment;
import com.mitador.locas.task.BrandSearchTask;
import com.mitador.locas.task.BrandTask;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 品牌搜索和品牌分楼层信息
 *
 */
public class BrandSearchActivity extends BaseActivity {

    /**
     * Floor rows shown in lv_floor. Each 1003 message replaces this list, and the floor click
     * listener indexes it by adapter position, so it must stay the list last given to
     * brandFloorListAdapter.
     */
    private List<Brand> brandList = new ArrayList<Brand>();
    private BrandFloorListAdapter brandFloorListAdapter ;
    private BrandSearchResultAdapter brandSearchResultAdapter ;

    @Bind(R.id.brand_search_PullToRefreshListView)
    protected RelativeLayout brand_search_PullToRefreshListView;

    @Bind(R.id.type_brand1)
    protected TextView type_brand1;

    @Bind(R.id.iv_no_data_img)
    protected ImageView iv_no_data_img;

    @Bind(R.id.ll_brand_content)
    protected LinearLayout ll_brand_content;

    @Bind(R.id.activity_brand_title1)
    protected RelativeLayout activity_brand_title1 ;

    @Bind(R.id.brand_search_listView)
    protected PullToRefreshListView listView ;

    @Bind(R.id.tab_no_data_brand_search)
    protected RelativeLayout tab_no_data ;

    @Bind(R.id.tv_current_floor)
    protected TextView current_floor ;

    @Bind(R.id.rl_all_floor)
    protected RelativeLayout all_floor ;

    @Bind(R.id.activity_brand_search)
    protected RelativeLayout activity_brand_search ;

    @Bind(R.id.activity_brand_back)
    protected LinearLayout activity_brand_back;

    @Bind(R.id.tv_cancle_brand)
    protected TextView cancle_brand ;

    @Bind(R.id.tv_empty_message)
    protected RelativeLayout tv_empty_message ;

    @Bind(R.id.lv_search_result)
    protected ListView lv_search_result ;

    @Bind(R.id.type_brand2)
    protected TextView type_brand2 ;

    @Bind(R.id.cet_search_key)
    protected ClearEditText cet_search_key ;

    @Bind(R.id.tv_no_data_tv)
    protected TextView tv_no_data_tv ;

    @Bind(R.id.type_brand3)
    protected TextView type_brand3 ;

    @Bind(R.id.iv_all_floor_img)
    protected ImageView iv_all_floor_img ;

    @Bind(R.id.activity_brand_title2)
    protected LinearLayout activity_brand_title2;

    @Bind(R.id.lv_floor)
    protected ListView lv_floor;

    /**
     * Read from the Intent in initDate and passed to every BrandTask, BrandSearchTask and new
     * BrandFragment.
     */
    private String muid ;
    private String from ;

    /**
     * The key is the floor name, which setFragment also uses as the fragment tag, so the restore
     * loop in initDate can rebuild this map from getTag.
     */
    protected Map<String, BrandFragment> map = new HashMap<String, BrandFragment>();
    /**
     * Floor display style, either 1 or 2. The all-floor button flips it together with click. A
     * true click means the next press switches to style 2.
     */
    private int style =1;
    private boolean click =true;
    private List<BrandSearch> brandSearch = new ArrayList<BrandSearch>();

    /** 用于显示隐藏的FragmentManager */
    FragmentManager fm;
    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_brand_search);
    }

    /**
     * Index of the currently highlighted floor row. It is reset to 0 whenever a new floor list
     * arrives, because setBrand highlights row 0.
     */
    private int prposition = 0;

    @Override
    protected void initDate() {
        muid = getIntent().getStringExtra("muid");
        from = getIntent().getStringExtra("from");

        brandFloorListAdapter = new BrandFloorListAdapter(context,brandList);
        lv_floor.setAdapter(brandFloorListAdapter);

        // Pull-to-refresh also reloads with this same call, and its result is delivered through
        // mHandler to handlerCallback.
        new BrandTask(mHandler).execute(muid);
        fm = getSupportFragmentManager();
        // After recreation the restored floors are kept under their titles, so none is added twice.
        for (Fragment f : fm.getFragments()) {
            if (f instanceof BrandFragment) {
                map.put(f.getTag(), (BrandFragment) f);
            }
        }

        brandSearchResultAdapter = new BrandSearchResultAdapter(context,brandSearch);
        lv_search_result.setAdapter(brandSearchResultAdapter);
        lv_search_result.setDividerHeight(0);
        lv_floor.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Any floor click hides the search results and returns to the floor content.
                lv_search_result.setVisibility(View.GONE);
                ll_brand_content.setVisibility(View.VISIBLE);
                Brand brand = (Brand) parent.getAdapter().getItem(position);
                String title = brand.getFloor_name();
                current_floor.setText(title);
                type_brand1.setText(brand.getDescription());
                // Recolors only when a different row is chosen. With prposition 0 and a click on
                // row 2, row 2 is marked, row 0 is unmarked and prposition becomes 2. Clicking the
                // highlighted row again skips this step but still calls setFragment, which just
                // re-shows that row's fragment.
                if (prposition != position) {
                    brandList.get(position).setColor(true);
                    brandList.get(prposition).setColor(false);
                    brandFloorListAdapter.setData(brandList);
                    brandFloorListAdapter.notifyDataSetChanged();
                    prposition = position;
                }
                setFragment(brand, title);
            }

        });
        //全部楼层
        all_floor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lv_search_result.setVisibility(View.GONE);
                ll_brand_content.setVisibility(View.VISIBLE);
                // First press: click is true, so the image becomes all_floor_img2, style becomes 2
                // and click becomes false. The next press restores style 1. The new style is
                // posted on EventBus as a BrandSytle, and fragments created afterwards receive it
                // through their constructor.
                if(click){
                    iv_all_floor_img.setImageResource(R.drawable.all_floor_img2);
                    style = 2;
                    click =false;
                }else{
                    iv_all_floor_img.setImageResource(R.drawable.all_floor_img);
                    style = 1;
                    click =true;
                }
                EventBus.getDefault().post(new BrandSytle(style));
            }
        });
        cet_search_key.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action submits. It sends the current text and muid,
                // and the results arrive in handlerCallback. Returning true consumes the action,
                // while other actions return false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    MobclickAgent.onEvent(context, "click33");
                    new BrandSearchTask(mHandler).execute(cet_search_key.getText().toString(), muid);
                    InputMethodManager imm = (InputMethodManager)
                            cet_search_key.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(context.getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    return true;
                }
                return false;

            }
        });

        cet_search_key.addClearEditTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Acts only when the field becomes empty, for example after it is cleared. It
                // hides search results and falls back to the floor content if floors were loaded,
                // or to the empty-state panel otherwise. Non-empty edits change nothing until a
                // search is submitted.
                if("".equals(cet_search_key.getText().toString())){
                    if(brandList.size()>0){
                        ll_brand_content.setVisibility(View.VISIBLE);
                        tab_no_data.setVisibility(View.GONE);
                        brand_search_PullToRefreshListView.setVisibility(View.GONE);
                    }else{
                        ll_brand_content.setVisibility(View.GONE);
                        tab_no_data.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.VISIBLE);
                        brand_search_PullToRefreshListView.setVisibility(View.VISIBLE);
                    }
                    lv_search_result.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        activity_brand_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });
        lv_search_result.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent(context,BrandHomePageActivity.class);
                // position indexes the brandSearch field, which case 1013 replaces with the same
                // list given to the adapter, so the tapped row and the item agree.
                intent.putExtra("store_id", brandSearch.get(position).getStore_id());
                startActivity(intent);
            }
        });

        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                L.e("onPullDownToRefresh", "下拉刷新");
                // Pull-down switches the list to allow both directions. Either pull reloads the
                // whole floor list, and handlerCallback ends the refresh with onRefreshComplete in
                // case 1003 or 1005.
                listView.setMode(PullToRefreshBase.Mode.BOTH);
                new BrandTask(mHandler).execute(muid);
            }

            @Override
            public void onPullUpToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                new BrandTask(mHandler).execute(muid);
            }

        });
        //进入搜索界面
        activity_brand_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity_brand_title1.setVisibility(View.GONE);
                activity_brand_title2.setVisibility(View.VISIBLE);
                //输入框获取焦点
                cet_search_key.setFocusable(true);
                cet_search_key.setFocusableInTouchMode(true);
                cet_search_key.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) cet_search_key.getContext()
                        .getSystemService(Service.INPUT_METHOD_SERVICE);
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

            }
        });

        cancle_brand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only swaps the bars back and toggles the keyboard. The typed text and any shown
                // search results stay as they are.
                activity_brand_title1.setVisibility(View.VISIBLE);
                activity_brand_title2.setVisibility(View.GONE);
                InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                if (imm.isActive()) {
                    imm.toggleSoftInput(1, InputMethodManager.HIDE_NOT_ALWAYS);
                }

            }
        });

    }

    /**
     * Shows the fragment for title and creates it on first use. With "1F" and "2F" in map,
     * setFragment(b, "2F") hides "1F" and shows "2F". setFragment(b, "3F") hides both, builds a
     * BrandFragment from brand, the current style, muid and from, then adds it to fl_brand tagged
     * "3F". All changes are committed in one transaction, and floors with the same name share one
     * fragment.
     */
    protected void setFragment(Brand brand,String title) {
        FragmentTransaction ft = fm.beginTransaction();
        BrandFragment fragment = map.get(title);
        if (fragment != null) {
            Collection<String> keys = map.keySet();
            for (String key : keys) {
                BrandFragment f = map.get(key);
                // Compared with equals, so only the chosen fragment stays visible.
                if (!f.equals(fragment))
                    ft.hide(f);
            }
            ft.show(fragment);
        } else {
            for (BrandFragment f : map.values()) {
                ft.hide(f);
            }
            fragment = new BrandFragment(brand,style,muid,from);
            map.put(title, fragment);
            ft.add(R.id.fl_brand, fragment, title);
        }
        ft.commit();
    }

    /**
     * Dispatches on msg.what and, after any case, passes the message to the superclass and returns
     * its result.
     */
    @Override
    protected boolean handlerCallback(Message msg) {
        switch (msg.what) {
            // msg.obj holds the floor list. The floor content replaces any empty-state panel, the
            // highlight restarts at row 0 and a pending refresh ends.
            case 1003:
                ll_brand_content.setVisibility(View.VISIBLE);
                tab_no_data.setVisibility(View.GONE);
                brand_search_PullToRefreshListView.setVisibility(View.GONE);
                brandList = (List<Brand>) msg.obj;
                prposition = 0;
                setBrand(brandList);
                listView.onRefreshComplete();

                break;
            // Shows the empty-state panel with the brand-list image and message in place of the
            // floor content, and ends a pending refresh.
            case 1005:
                ll_brand_content.setVisibility(View.GONE);
                tab_no_data.setVisibility(View.VISIBLE);
                brand_search_PullToRefreshListView.setVisibility(View.VISIBLE);
                listView.setVisibility(View.VISIBLE);
                iv_no_data_img.setImageResource(R.drawable.no_data_brand_list);
                tv_no_data_tv.setText("抱歉,该商场门\n店数据还未上传,敬请\n期待!");
                listView.onRefreshComplete();
                break;
            // The field is replaced before setBrandSearch so that the result click listener
            // indexes the same list the adapter shows.
            case 1013:
                brandSearch = (List<BrandSearch>) msg.obj;
                setBrandSearch(brandSearch);
                break;
            // Shows the empty-state panel with the search image and hides both the floor content
            // and the search results. Unlike case 1005, it keeps listView hidden.
            case 1012:
                ll_brand_content.setVisibility(View.GONE);
                tab_no_data.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
                lv_search_result.setVisibility(View.GONE);
                brand_search_PullToRefreshListView.setVisibility(View.VISIBLE);
                iv_no_data_img.setImageResource(R.drawable.no_data_brand_search);
                tv_no_data_tv.setText("暂时没有找到相关内容");
                break;
        }
        return super.handlerCallback(msg);
    }

    /**
     * Shows the results list in place of the floor content, and the adapter takes the new list
     * through setData.
     */
    private void setBrandSearch(List<BrandSearch> brandSearch2) {
        lv_search_result.setVisibility(View.VISIBLE);
        ll_brand_content.setVisibility(View.GONE);
        brandSearchResultAdapter.setData(brandSearch2);
        brandSearchResultAdapter.notifyDataSetChanged();
    }

    /**
     * Requires a non-empty list, since row 0 is used directly: it is marked, its floor name and
     * description fill the header, and its fragment is shown. The + "" means a null name or
     * description appears as the text "null".
     */
    private void setBrand(List<Brand> brandList) {
        brandList.get(0).setColor(true);
        brandFloorListAdapter.setData(brandList);
        brandFloorListAdapter.notifyDataSetChanged();
        current_floor.setText(brandList.get(0).getFloor_name() + "");
        type_brand1.setText(brandList.get(0).getDescription() + "");
        setFragment(brandList.get(0),brandList.get(0).getFloor_name());
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Page timing for "stay6" starts here and ends in onPause, so the two calls must stay
        // paired.
        MobclickAgent.onPageStart("stay6");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("stay6");
        MobclickAgent.onPause(this);
    }

}
