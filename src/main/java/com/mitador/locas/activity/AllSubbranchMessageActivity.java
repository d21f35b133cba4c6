/*
 * Lists the branch stores of one store, with a header row that shows the main store's name, image
 * and store count. store_id comes from the intent, and the coordinates come from the app's last
 * location fix. Each page is requested from SubbranchListTask, and results return to
 * handlerCallback through mHandler. Message 1010 fills the header from its bundle and appends or
 * replaces rows. Message 1011 ends the refresh and steps the page back. Tapping a row other than
 * the header opens BrandHomePageActivity for that branch.
 */
package com.mitador.locas.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.baidu.location.BDLocation;
import com.dravoto.library.pulltorefresh.PullToRefreshBase;
import com.dravoto.library.pulltorefresh.PullToRefreshListView;
import com.mitador.locas.AppContext;
import com.mitador.locas.R;
import com.mitador.locas.adapter.BrandHomePageAllSubbranchAdapter;
import com.mitador.locas.base.BaseActivity;
import com.mitador.locas.bean.SubbranchList;
import com.mitador.locas.task.SubbranchListTask;
import com.mitador.locas.utils.BaiDuUtils;
import com.mitador.locas.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class AllSubbranchMessageActivity extends BaseActivity {
    @Bind(R.id.lv_all_subbranch_message)
    protected PullToRefreshListView all_subbranch_message;
    @Bind(R.id.ll_subbranch_message_back)
    protected LinearLayout back;
    private BrandHomePageAllSubbranchAdapter brandHomePageSubbranchAdapter;
    private String store_id;

    // 头
    protected TextView name, number;
    protected ImageView img_all;
    private List<SubbranchList> subbranchList = new ArrayList<SubbranchList>();
    /**
     * Both stay 0 unless the last fix is a GPS or network location, and they are sent as strings
     * with every request.
     */
    private double latitude = 0, longitude = 0;
    //页数
    private int page = 1;

    /**
     * These are filled from each 1010 bundle. A non-null total_num tells the 1011 handler that the
     * header can be redrawn.
     */
    private String total_num, main_store_img, main_store_name;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_all_subbranch_message);
    }

    private void initPull() {
        all_subbranch_message.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The page is incremented before the reply, and a 1011 reply steps it back.
                page++;
                new SubbranchListTask(mHandler).execute(store_id, longitude + "", latitude + "", page + "");
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                new SubbranchListTask(mHandler).execute(store_id, longitude + "", latitude + "", page + "");
            }
        });
    }

    @Override
    protected void initDate() {
        // The header is added before setAdapter, which older ListView versions require.
        setHeadView();
        store_id = getIntent().getStringExtra("store_id");
        brandHomePageSubbranchAdapter = new BrandHomePageAllSubbranchAdapter(context, subbranchList);
        all_subbranch_message.setAdapter(brandHomePageSubbranchAdapter);
        all_subbranch_message.setMode(PullToRefreshBase.Mode.BOTH);
        ListView listView = all_subbranch_message.getRefreshableView();
        listView.setDividerHeight(0);

        initPull();
        BDLocation location = AppContext.getInstance().getLocation();
        if (location != null) {
            if (location.getLocType() == BDLocation.TypeGpsLocation
                    || location.getLocType() == BDLocation.TypeNetWorkLocation) {
                // Each coordinate is passed through BaiDuUtils.isLatLng before it is stored.
                latitude = BaiDuUtils.isLatLng(location.getLatitude());
                longitude = BaiDuUtils.isLatLng(location.getLongitude());
            }
        }
        new SubbranchListTask(mHandler).execute(store_id, longitude + "", latitude + "", page + "");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AllSubbranchMessageActivity.this.finish();
            }
        });
        all_subbranch_message.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //去掉头部
                if (position != 1) {
                    SubbranchList subbranchList = (SubbranchList) parent.getAdapter().getItem(position);
                    Intent intent = new Intent(context, BrandHomePageActivity.class);
                    intent.putExtra("store_id", subbranchList.getStore_id());
                    startActivity(intent);

                }
            }
        });
    }

    private void setHeadView() {
        // The view is inflated against the list for its parameters but not attached. Its
        // parameters are then replaced with AbsListView.LayoutParams, which list rows need.
        view = getLayoutInflater().inflate(R.layout.activity_all_subbranch_message_head, all_subbranch_message, false);
        // 头
        name = (TextView) view.findViewById(R.id.tv_subbranch_name);
        number = (TextView) view.findViewById(R.id.tv_subbranch_number);
        img_all = (ImageView) view.findViewById(R.id.iv_subbranch_img_all);

        AbsListView.LayoutParams params = new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
        ListView listView = all_subbranch_message.getRefreshableView();
        listView.addHeaderView(view);
    }

    private View view;

    @Override
    protected boolean handlerCallback(Message msg) {
        // 1010 is a loaded page with header data in the bundle. 1011 means no data: a later page
        // steps back, and the header is redrawn from the last values.
        switch (msg.what) {
            case 1010: {
                Bundle bundle = msg.getData();
                total_num = bundle.getString("total_num");
                main_store_img = bundle.getString("main_store_img");
                main_store_name = bundle.getString("main_store_name");
                setHead();
                List<SubbranchList> coms = (List<SubbranchList>) msg.obj;
                if (page == 1) {
                    // The adapter was built over this same list object, so clearing and appending
                    // to it in place is enough for notifyDataSetChanged to show the change.
                    subbranchList.clear();
                }

                subbranchList.addAll(coms);
                setSubbranchListInfo(subbranchList);
                all_subbranch_message.onRefreshComplete();
            }
            break;
            case 1011:
                if (page > 1)
                    page--;
                if (total_num != null)
                    setHead();
                all_subbranch_message.onRefreshComplete();
                break;
        }
        return super.handlerCallback(msg);
    }

    private void setHead() {
        name.setText(main_store_name + "");
        // parseInt throws if total_num is not a decimal number. Example: "4" becomes 5, so the
        // header shows "(全部5家门店)".
        int num = Integer.parseInt(total_num);
        num = num + 1;
        number.setText("(全部" + num + "家门店)");
        // The image is loaded only when main_store_img is not the empty string.
        if (!"".equals(main_store_img))
            GlideUtils.Glide(context,main_store_img).into(img_all);
    }

    private void setSubbranchListInfo(List<SubbranchList> subbranchList) {
        // The adapter already holds subbranchList, so notifying it redraws the rows.
        brandHomePageSubbranchAdapter.notifyDataSetChanged();
    }
}
