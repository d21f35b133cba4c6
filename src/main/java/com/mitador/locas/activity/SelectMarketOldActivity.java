/*
 * Shows a market picker for the current city, with two tabs that share one container. A segment
 * control switches between an all-markets fragment and a my-markets fragment, and each instance is
 * reused through its fragment tag. initDate runs after loadViewLayout has set the layout and the
 * fragment manager; it puts the city name in the title and opens tab 1. Tapping the title opens
 * FindCityActivity, and a result code of 123 updates the title and broadcasts the chosen city id.
 * The back button finishes with result code 189.
 */
package com.mitador.locas.activity;

import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dravoto.library.utils.L;
import com.dravoto.library.view.SegmentImageView;
import com.mitador.locas.AppContext;
import com.mitador.locas.R;
import com.mitador.locas.base.BaseActivity;
import com.mitador.locas.fragment.MyMarketOldFragment;
import com.mitador.locas.fragment.SelectMarketOldFragment;

public class SelectMarketOldActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.my_friend_back)
    protected LinearLayout back;

    @Bind(R.id.select_market_city)
    protected TextView city;

    @Bind(R.id.select_market_title1)
    protected TextView title;

    @Bind(R.id.select_market_segment)
    protected SegmentImageView segment;

    @Bind(R.id.select_market_selectCity)
    protected LinearLayout selectCity;

    @Bind(R.id.select_market_title)
    protected TextView title1;

    // 所有商场
    protected SelectMarketOldFragment allMarket;
    // 我的商场
    protected MyMarketOldFragment myMarket;

    /**
     * Set in loadViewLayout, and selectFragment relies on it, so no tab can be selected before the
     * layout is loaded.
     */
    FragmentManager fm;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_select_market);
        fm = getSupportFragmentManager();
    }

    @Override
    protected void initDate() {
        // Only 'title' (id select_market_title1) is shown and gets a click listener; 'title1'
        // stays gone.
        title1.setVisibility(View.GONE);
        title.setVisibility(View.VISIBLE);
        initClick();
        // Requires AppContext.city to be non-null by the time the activity is set up.
        title.setText(AppContext.city.getName());
        initSegment();
        // Tab 1 (all markets) is the starting tab, the same one segmentLeft selects.
        selectFragment(1);
    }

    private void initClick() {
        back.setOnClickListener(this);
        title.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.my_friend_back:
                setResult(189);
                finish();
                break;
            case R.id.select_market_title:
                // 打开城市选择界面
                Intent intent = new Intent(context, FindCityActivity.class);
                startActivityForResult(intent, 122);
                break;
            case R.id.select_market_title1:
                // 打开城市选择界面
                Intent intent1 = new Intent(context, FindCityActivity.class);
                startActivityForResult(intent1, 122);
                break;
            default:
                break;
        }
    }

    /**
     * Hides both fragments, then shows the requested one, or adds it on first use. Looking
     * fragments up by tag first lets it reuse instances the FragmentManager already holds, so none
     * is added twice. Example: the first selectFragment(2) hides allMarket, creates myMarket and
     * adds it under tag "myMarket"; a later selectFragment(1) hides myMarket and shows allMarket
     * again. Any tag other than 1 or 2 just hides both and commits.
     */
    protected void selectFragment(int tag) {
        if (allMarket == null)
            allMarket = (SelectMarketOldFragment) fm.findFragmentByTag("allMarket");
        if (myMarket == null)
            myMarket = (MyMarketOldFragment) fm.findFragmentByTag("myMarket");
        FragmentTransaction ft = fm.beginTransaction();
        // Hiding first inside the same transaction leaves exactly one created fragment visible
        // after the commit.
        fragemntHide(ft);
        switch (tag) {
            case 1:
                if (allMarket == null) {
                    allMarket = new SelectMarketOldFragment();
                    ft.add(R.id.select_market_fragment, allMarket,
                            "allMarket");
                } else {
                    ft.show(allMarket);
                }
                break;
            case 2:
                if (myMarket == null) {
                    myMarket = new MyMarketOldFragment();
                    ft.add(R.id.select_market_fragment, myMarket,
                            "myMarket");
                } else {
                    ft.show(myMarket);
                }
                break;
            default:
                break;
        }
        ft.commit();
    }

    /**
     * The null checks let this run before either tab has been created.
     */
    protected void fragemntHide(FragmentTransaction ft) {
        if (myMarket != null)
            ft.hide(myMarket);
        if (allMarket != null)
            ft.hide(allMarket);
    }

    private void initSegment() {
        segment.setSegmentListener(new SegmentImageView.SegmentListener() {

            @Override
            public void segmentRight() {
                selectFragment(2);
            }

            @Override
            public void segmentLeft() {
                selectFragment(1);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only on result code 123 with a non-null intent. Any other result leaves the title
        // unchanged and sends no broadcast.
        if (resultCode == 123 && data != null) {
            L.e("cityName", data.getStringExtra("cityName"));
            title.setText(data.getStringExtra("cityName"));
            // 发送广播，通知切换城市
            Intent it = new Intent();
            it.setAction("com.mitador.locas.city.change");
            // The city id is forwarded unchanged as a string extra under action
            // com.mitador.locas.city.change.
            it.putExtra("cityId", data.getStringExtra("cityId"));
            sendBroadcast(it);
        }
        super.onActivityResult(requestCode, resultCode, data);

    }
}
