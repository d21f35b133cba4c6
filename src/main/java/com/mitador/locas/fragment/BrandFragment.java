/*
 * Shows the stores of one brand as a pull-to-refresh list or grid. Both views are backed by the
 * same storeList, and style decides which one is visible. initData restores the arguments,
 * registers with EventBus, builds both adapters, wires the click and refresh listeners, and starts
 * EveryOneFloorBrandTask for the current page. The task answers through mHandler: 1007 carries a
 * List<Store> and 1006 rolls the page back. Pull-down resets page to 1 so the next result replaces
 * the rows, while pull-up raises it so the result is appended. Tapping an item either returns the
 * store to the calling activity or opens its brand page, depending on from.
 */
package com.mitador.locas.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.dravoto.library.pulltorefresh.PullToRefreshBase;
import com.dravoto.library.pulltorefresh.PullToRefreshGridView;
import com.dravoto.library.pulltorefresh.PullToRefreshListView;
import com.dravoto.library.utils.L;
import com.mitador.locas.R;
import com.mitador.locas.activity.BrandHomePageActivity;
import com.mitador.locas.adapter.BrandAllFloorAdapter;
import com.mitador.locas.adapter.BrandEveryFloorListAdapter;
import com.mitador.locas.base.BaseFragment;
import com.mitador.locas.bean.Brand;
import com.mitador.locas.bean.BrandSytle;
import com.mitador.locas.bean.Store;
import com.mitador.locas.task.EveryOneFloorBrandTask;
import com.mitador.locas.view.PullUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class BrandFragment extends BaseFragment implements AdapterView.OnItemClickListener{
    @Bind(R.id.rcv_brand_gridview)protected PullToRefreshGridView gridView;//刷新gridview控件
    @Bind(R.id.rcv_brand_listview)protected PullToRefreshListView listView;//刷新listview控件
    @Bind(R.id.tv_empty_message_fragment_brand) protected RelativeLayout tv_empty_message_fragment_brand;
    /**
     * One page counter is shared by both views' refresh listeners, so pulling either view moves
     * the same value. On a 1007 result, 1 means replace the rows and anything higher means append.
     */
    private int page=1;
    protected Handler mHandler;
    /**
     * Both adapters wrap this single list, so one change followed by two notifies keeps list and
     * grid in step.
     */
    private List<Store>storeList=new ArrayList<Store>();
    private BrandEveryFloorListAdapter brandEveryFloorListAdapter;
    private BrandAllFloorAdapter brandAllFloorAdapter;
    private Brand brand;
    /**
     * Style 1 shows the list and 2 shows the grid. Any other value leaves the visibility as the
     * layout set it.
     */
    private int style;
    private String muid,from;
    public BrandFragment() {
    }
    /**
     * brand, muid and from are set by this constructor and kept in the arguments, from which
     * initData reads them again when the system recreates the fragment. initData and every
     * refresh read brand.getId(), and onItemClick reads from.
     */
    public BrandFragment(Brand brand, int style, String muid,String from) {
        super();
        this.brand = brand;
        this.style = style;
        this.muid=muid;
        this.from=from;
        Bundle args = new Bundle();
        args.putSerializable("brand", brand);
        args.putInt("style", style);
        args.putString("muid", muid);
        args.putString("from", from);
        setArguments(args);
    }
   @Override
    public void onDestroy() {
         //反注册EventBus
        EventBus.getDefault().unregister(this);
         super.onDestroy();
    }
     protected View loadViewLayout(Bundle savedInstanceState) {
         return getLayoutFromId(R.layout.fragment_brand);
     }
    //设置点击事件
    private void setItemClick(){
       PullUtils.init(gridView);
       PullUtils.init(listView);
        gridView.getRefreshableView().setOnItemClickListener(this);
        listView.getRefreshableView().setOnItemClickListener(this);
        gridView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Resetting to 1 makes the 1007 branch clear storeList before adding the new rows.
                page=1;
                new EveryOneFloorBrandTask(mHandler).execute(muid,brand.getId(),page+"");
            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // If the task answers 1006, the handler undoes this step, so a failed pull-up does
                // not skip a page.
                page++;
                new EveryOneFloorBrandTask(mHandler).execute(muid,brand.getId(),page+"");
            }
        });
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page=1;
                new EveryOneFloorBrandTask(mHandler).execute(muid,brand.getId(),page+"");
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                page++;
                new EveryOneFloorBrandTask(mHandler).execute(muid,brand.getId(),page+"");
            }
        });
    }
    /**
     * 监听EventBus属性改变事件,这是主线程
     * @param brandSytle
     */
    @SuppressWarnings("unused")
    public void onEventMainThread(BrandSytle brandSytle) {
        // A BrandSytle event only switches which view is shown. No data is reloaded, because both
        // views already share the same rows.
        this.style=brandSytle.getStyle();
        setHint();
    }
    protected void initData() {
        // Without arguments, the fields keep what the constructor set.
        if (getArguments() != null) {
            brand = (Brand) getArguments().getSerializable("brand");
            style = getArguments().getInt("style");
            muid = getArguments().getString("muid");
            from = getArguments().getString("from");
        }
        //注册EventBus
        EventBus.getDefault().register(this);
        // BOTH enables pull-down refresh and pull-up paging on each view.
        gridView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        // Must run before the task below and before the listeners can fire, because every task
        // captures mHandler when it is constructed.
        initHandler();
        brandEveryFloorListAdapter =new BrandEveryFloorListAdapter(context,storeList);
        brandAllFloorAdapter=new BrandAllFloorAdapter(getActivity(),storeList);
        listView.setAdapter(brandEveryFloorListAdapter);
        gridView.setAdapter(brandAllFloorAdapter);
        setItemClick();
        setHint();
        // The first load uses page's current value, which is 1 for a new instance.
        new EveryOneFloorBrandTask(mHandler).execute(muid,brand.getId(),page+"");
    }
    /**
     * Toggles the visibility of the two views from style. The empty-message layout is not touched
     * here.
     */
    public void setHint(){
        if(style==1){//list
            listView.setVisibility(View.VISIBLE);
            gridView.setVisibility(View.GONE);
        }else if(style==2){//grid
           listView.setVisibility(View.GONE);
            gridView.setVisibility(View.VISIBLE);
        }
    }
    private void initHandler() {
        // The handler is created in initData, so its callback runs on that thread's looper.
        mHandler = new Handler(new Handler.Callback() {
            // 处理加载任务返回的结果
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    // 1006 steps a later page back and stops the refresh indicators. The current
                    // items stay. Views are null-checked because unbind clears them.
                    case 1006:
                        if (page > 1)
                            page--;
                        if(listView!=null)listView.onRefreshComplete();
                        if(gridView!=null)gridView.onRefreshComplete();
                        break;
                    case 1007:
                        List<Store> coms=(List<Store>) msg.obj;
                        L.e("param",coms.size()+"-----------");
                        // With page 1 this is a refresh and the old rows are dropped. With page 3,
                        // for example, the 3 new stores are appended after the existing ones.
                        if(page==1){
                            storeList.clear();
                        }
                        storeList.addAll(coms);
                        brandEveryFloorListAdapter.notifyDataSetChanged();
                        brandAllFloorAdapter.notifyDataSetChanged();
                        if(gridView!=null)gridView.onRefreshComplete();
                        if(listView!=null)listView.onRefreshComplete();
                        break;

                    default:
                        break;
                }
                // Returning false still lets the Handler's own handleMessage run after this
                // callback.
                return false;
            }
        });
    }
    //Item 点击监听事件
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The item comes from whichever view was tapped, since the fragment listens on both.
        Store store=(Store) parent.getAdapter().getItem(position);
        // When from is "1", the store's name and id go back to the calling activity with result
        // code 104, and that activity finishes.
        if("1".equals(from)){
            Intent intent=new Intent();
            intent.putExtra("b_name",store.getName());
            intent.putExtra("store_id",store.getStore_id());
            getActivity().setResult(104,intent);
            getActivity().finish();
        }else{
            // Otherwise the brand page opens for the store, carrying muid along.
            Intent intent=new Intent(context,BrandHomePageActivity.class);
            intent.putExtra("store_id",store.getStore_id());
            intent.putExtra("muid",muid);
            startActivity(intent);
        }
    }
}
