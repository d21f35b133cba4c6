/*
 * Lists a merchant's discount entries in a pull-to-refresh list that pages in both directions. The
 * muid from the intent and the current page number go to a FavorTask, which answers through
 * mHandler with one of the two message kinds handled in initHandler. Pulling down reloads page 1,
 * pulling up asks for the next page, and tapping a row opens FavorDetailsActivity with that row's
 * cube id and merchant name plus the same muid.
 */
package com.mitador.locas.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;

import com.dravoto.library.pulltorefresh.PullToRefreshBase;
import com.dravoto.library.pulltorefresh.PullToRefreshListView;
import com.mitador.locas.R;
import com.mitador.locas.adapter.MarketHomePageFavorAdapter;
import com.mitador.locas.base.BaseActivity;
import com.mitador.locas.bean.DiscountArray;
import com.mitador.locas.task.FavorTask;
import com.mitador.locas.view.PullUtils;

import java.util.ArrayList;
import java.util.List;

/**
 *惠券活动
 */
public class FavorActivity extends BaseActivity {
    @Bind(R.id.activity_favor_listview)
    protected PullToRefreshListView listView;
    @Bind(R.id.activity_favor_back)
    protected LinearLayout back;
    private MarketHomePageFavorAdapter favorAdapter;
    /**
     * Starts at 1 and is raised before a pull-up request goes out, so it always names the page in
     * flight.
     */
    private int page = 1;		//PAGE为页数
    private String muid;
    /**
     * The adapter gets this same list object, so it is changed in place and followed by
     * notifyDataSetChanged, never replaced.
     */
    protected List<DiscountArray> favors = new ArrayList<DiscountArray>(0);

    /**
     * Within this class this field hides any mHandler of the base class; initHandler must fill it
     * before any FavorTask is created.
     */
    protected Handler mHandler;
    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_favor);
    }

    @Override
    protected void initDate() {
        muid = getIntent().getStringExtra("muid");
        // Must run before the first FavorTask below, which is handed mHandler.
        initHandler();		//handler 更新方法
        PullUtils.init(listView);
        favorAdapter = new MarketHomePageFavorAdapter(context, favors);
        listView.setAdapter(favorAdapter);
        listView.setMode(PullToRefreshBase.Mode.BOTH);		//PULLTOREFRESH下拉, 上拉
        initListView();		//ONITEM点击, 上拉下拉
        // page is still 1 here, so the first reply clears and fills the list.
        new FavorTask(mHandler).execute(muid, page + "");	//第一次刷新数据 
    }
    private void initHandler()
    {
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) 
            {
                switch (msg.what) 
                {
	                // 1000 carries one page of results: page 1 replaces the list and later pages
	                // are appended. 1001 steps a later page back and ends the refresh animation.
	                case 1000:
	                	if(page==1){
	                		favors.clear();
	                		
	                	}
	                	// After 10 rows on page 1, a 10-row page 2 leaves favors with 20.
	                	favors.addAll((List<DiscountArray>)msg.obj);
	                	favorAdapter.notifyDataSetChanged();
	                	listView.onRefreshComplete();
	                	break;
                    case 1001:
                    	// Guarded so page never goes below 1.
                    	if (page > 1)
                    		page--;
                    	listView.onRefreshComplete();
                    	break;
                }
                // Returning false lets the Handler's own handleMessage run too.
                return false;
            }
        });
    }
    protected void initListView() 		//ONITEM点击
    {
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) 
            {
               // Resetting to 1 makes the 1000 case clear the list before adding.
               page = 1;			//加载第一页
                new FavorTask(mHandler).execute(muid,page+"");
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) 
            {
            	// Raised before the reply arrives; a 1001 reply steps it back down.
            	page++;																	//上拉加载下一页
                new FavorTask(mHandler).execute(muid, page + "");
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() 
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
            {
            	// Reads the row through parent's adapter at the clicked position; the cast assumes
            	// every row there is a DiscountArray.
            	DiscountArray favor=(DiscountArray) ((Adapter) parent.getAdapter()).getItem(position);
            	Intent intent=new Intent(context,FavorDetailsActivity.class);
            	intent.putExtra("cube_id", favor.getCube_id());
            	intent.putExtra("title", favor.getMerchant_management_name());
            	intent.putExtra("muid", muid);
            	startActivity(intent);
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	finish();
            }
        });
    }

}
