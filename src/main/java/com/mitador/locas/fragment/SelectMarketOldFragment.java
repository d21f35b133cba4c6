/*
 * Shows the markets of the current city, read from the local database, sorted by the pinyin
 * initial of their names, with a side bar of letters for jumping through the list. Picking a row,
 * or the top row showing the previous market from AppContext, puts that market's name and uid into
 * result 111 and finishes the host activity. The query filter where is shared state: initData
 * builds it from the city in AppContext, a city-change broadcast replaces it, and every reload
 * through adapterChange (on resume, on becoming visible, on broadcast) reads it in filterData.
 * adapterChange and getSell rely on the adapter and parser that initData creates.
 */
package com.mitador.locas.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.dravoto.library.ui.contact.CharacterParser;
import com.dravoto.library.ui.contact.SideBar;
import com.dravoto.library.utils.L;
import com.mitador.locas.AppContext;
import com.mitador.locas.R;
import com.mitador.locas.adapter.MarketListOldAdapter;
import com.mitador.locas.base.BaseFragment;
import com.mitador.locas.bean.database.Market;
import com.mitador.locas.utils.Database;
import com.mitador.locas.utils.GlideUtils;
import com.mitador.locas.widget.PinyinComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SelectMarketOldFragment extends BaseFragment {

    @Bind(R.id.list_item_marketlist_name)
    protected TextView nameOld;
    @Bind(R.id.fragment_all_market_layout)
    protected LinearLayout layout;

    @Bind(R.id.fragment_all_market_dialog)
    protected TextView dialog;
    @Bind(R.id.ll_second)
    protected LinearLayout second;
    /**
     * Replaced as a whole by each call to filterData and handed to the adapter, so other code
     * should not keep a reference to an earlier list.
     */
    protected List<Market> markets = new ArrayList<>(0);

    @Bind(R.id.fragment_all_market_listview)
    protected ListView listview;
    @Bind(R.id.fragment_all_market_catalog)
    protected TextView catalog;
    @Bind(R.id.fragment_all_market_sidrbar)
    protected SideBar sideBar;
    @Bind(R.id.list_item_marketlist_image)
    protected ImageView image;

    protected MarketListOldAdapter adapter;

    /**
     * 汉字转换成拼音的类
     */
    private CharacterParser characterParser;
    private final String ACTION = "com.mitador.locas.city.change";
    /**
     * Database filter clause for the city, built only through cidClause and read by filterData on
     * each reload.
     */
    private String where = "cid='1'";

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String shortName = null;
            String action = intent.getAction();
            // Other actions are ignored. On a city change the filter is rebuilt from the cityId
            // extra and the list is reloaded at once.
            if (ACTION.equals(action)) {
                shortName = intent.getStringExtra("cityId");
                where = cidClause(shortName);
                adapterChange();
            }
        }
    };

    @Override
    protected View loadViewLayout(Bundle savedInstanceState) {
        return getLayoutById(R.layout.fragment_all_market_old);
    }

    @Override
    protected void initData() {

        if (AppContext.myMarket != null) {
            boolean isNameEmpty = "".equals(AppContext.myMarket.getName());
            boolean isUrlEmpty = "".equals(AppContext.myMarket.getUrl());
            // The top row is made visible only when both name and url are non-empty. Otherwise its
            // visibility is left as the layout gives it.
            boolean result = !isNameEmpty & !isUrlEmpty;
            if (result) {
                second.setVisibility(View.VISIBLE);
                GlideUtils.Glide(context, AppContext.myMarket.getUrl()).into(image);
                nameOld.setText(AppContext.myMarket.getName());
            }
        } else {
            second.setVisibility(View.GONE);
        }
        // The listener reads AppContext.myMarket at click time, not when it is set, so it returns
        // whatever market is stored then.
        second.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("m_name", AppContext.myMarket.getName());
                intent.putExtra("m_uid", AppContext.myMarket.getUid());
                getActivity().setResult(111, intent);
                getActivity().finish();
            }
        });

        initBroadcast();
        // A city id of "0" falls back to "1": "0" gives cid='1', while "5" gives cid='5'.
        String cityId = "1";
        if (!"0".equals(AppContext.city.getCityId())) {
            cityId = AppContext.city.getCityId();
        }
        where = cidClause(cityId);
        characterParser = CharacterParser.getInstance();
        //获得 拼音排列的列表
        markets = filterData();
        adapter = new MarketListOldAdapter(context, markets);
        listview.setAdapter(adapter);
        initListView();
        sideBar.setTextView(dialog);
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次在 listview中出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    listview.setSelection(position);
                }


            }
        });

    }

    /**
     * Single quotes are doubled so the id stays inside the quoted literal: a'b becomes cid='a''b'.
     * String.valueOf turns a null id into the text null, giving cid='null'.
     */
    private static String cidClause(String cityId) {
        return "cid='" + String.valueOf(cityId).replace("'", "''") + "'";
    }

    private void initBroadcast() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION);
        getActivity().registerReceiver(receiver, filter);
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in initBroadcast. Both use the host activity, so the
        // receiver is removed from the same context it was added to.
        getActivity().unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // A fragment shown again after being hidden reloads so that it reflects a city change made
        // while it was hidden.
        if (!hidden) {
            adapterChange();
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        adapterChange();
        super.onResume();
    }

    protected void initListView() {
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Market market = (Market) parent.getAdapter().getItem(position);
                Intent intent = new Intent();
                intent.putExtra("m_name", market.getName());
                intent.putExtra("m_uid", market.getUid());
                getActivity().setResult(111, intent);
                getActivity().finish();
            }
        });
    }

    /**
     * The list is queried again with the current where clause, and the adapter's data is replaced,
     * not appended to, before the list view is told to redraw.
     */
    protected void adapterChange() {
        markets = filterData();
        adapter.setData(markets);
        adapter.notifyDataSetChanged();
    }

    private List<Market> filterData() {
        List<Market> result = new ArrayList<>(0);
        List<Market> MarketList = Database.getInstance().findAllByWhere(Market.class, where);
        // On an empty or null query result, the empty list is returned unsorted and the list view
        // shows no rows.
        if (MarketList != null && MarketList.size() > 0) {
            L.e("size", MarketList.size() + "----------");
            for (int i = 0; i < MarketList.size(); i++) {
                result.add(getSell(MarketList.get(i)));
            }
            // Passing through a HashSet drops duplicates by Market's equals and hashCode but loses
            // the order, so the sort has to come after it.
            Set<Market> set = new HashSet<>();
            set.addAll(result);
            result.clear();
            result.addAll(set);
            Collections.sort(result, new PinyinComparator());
        }
        return result;
    }

    @SuppressLint("DefaultLocale")
    private Market getSell(Market market) {
        L.e(market.getName());
        String pinyin = characterParser.getSelling(market.getName());
        L.e(pinyin);
        // Only the first character of the pinyin decides the section: a name whose pinyin starts
        // with b is filed under B, while one starting with a digit or symbol fails the [A-Z] match
        // and goes under #.
        String sortString = pinyin.substring(0, 1).toUpperCase();
        if (sortString.matches("[A-Z]")) {
            market.setSortLetters(sortString.toUpperCase().charAt(0));
        } else {
            market.setSortLetters('#');
        }
        return market;
    }
}
