/*
 * Shared city picker screen: a list of stored cities sorted by pinyin initial, plus a row for the
 * city the current location falls in. initDate wires the clicks, then loads every City from the
 * Database, tags each one with a sort letter, removes duplicates and sorts them for the adapter.
 * After that it matches the located city name against the stored names. A tap on a list row or on
 * the located-city row ends in the abstract onItemClickListener, which subclasses implement to act
 * on the chosen City.
 */
package com.mitador.locas.base;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.baidu.location.BDLocation;
import com.dravoto.library.ui.contact.CharacterParser;
import com.dravoto.library.utils.L;
import com.mitador.locas.AppContext;
import com.mitador.locas.R;
import com.mitador.locas.adapter.BaseCityAdapter;
import com.mitador.locas.bean.database.City;
import com.mitador.locas.utils.Database;
import com.mitador.locas.widget.PinyinComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 修改城市切换处理统一处理
 *
 * @name 可以在onItemClickListener()方法里做点击事件
 */
public abstract class BaseCityActivity extends BaseActivity {
    @Bind(R.id.aty_base_city_back)
    protected LinearLayout back;

    @Bind(R.id.aty_base_city_locing)
    protected TextView locing;

    @Bind(R.id.aty_base_city_name)
    protected TextView name;

    @Bind(R.id.aty_base_city_loc)
    protected LinearLayout loc;

    @Bind(R.id.aty_base_city_unloc)
    protected TextView unloc;

    @Bind(R.id.aty_base_city_listview)
    protected ListView listview;

    /**
     * Holds the database match for the located city, or null when none was found. The loc row that
     * passes it on is shown only when it is not null.
     */
    protected City myCity;

    private CharacterParser characterParser; // 汉字转拼音

    protected CountTime countTime; // 倒计时

    /**
     * Counts down with a one-second tick, and both callbacks are empty, so a timer built from this
     * class only waits out its duration.
     */
    class CountTime extends CountDownTimer {

        public CountTime(long millisInFuture) {
            super(millisInFuture, 1000);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
        }
    }

    protected BaseCityAdapter adapter;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_base_city);
    }

    @Override
    protected void initDate() {
        initClick();

        // characterParser must be set before filterData runs, because getSell uses it for every
        // city.
        characterParser = CharacterParser.getInstance();

        adapter = new BaseCityAdapter(context, filterData());
        listview.setAdapter(adapter);

        setData();
    }

    private void setData() {
        // Shows the locating label, then setCity replaces it with either the found city or the
        // not-located text within the same call.
        loc.setVisibility(View.GONE);
        unloc.setVisibility(View.GONE);
        locing.setVisibility(View.VISIBLE);
        setCity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Reads the stored location each time it runs, so calling it again after a new location
     * arrives updates the top row.
     */
    public void setCity() {
        myCity = getLocCity();
        if (myCity != null) {
            loc.setVisibility(View.VISIBLE);
            unloc.setVisibility(View.GONE);
            locing.setVisibility(View.GONE);
            name.setText(myCity.getName());
        } else {
            loc.setVisibility(View.GONE);
            unloc.setVisibility(View.VISIBLE);
            locing.setVisibility(View.GONE);
        }
    }

    private void initClick() {
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Takes the City from the adapter at the tapped position, so the click follows
                // whatever list the adapter currently holds.
                City city = (City) parent.getAdapter().getItem(position);
                onItemClickListener(city);
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        loc.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onItemClickListener(myCity);
            }
        });
    }

    /**
     * 执行 ListView点击事件
     */
    public abstract void onItemClickListener(City city);

    /**
     * 获取定位的城市
     */
    protected City getLocCity() {

        BDLocation location = AppContext.getInstance().getLocation();
        if (location != null) {
            String str = location.getCity();
            if (str != null) {
                // Only the first two characters are matched, with any single quote doubled for the
                // SQL literal, and the first row found is used. For example, a location city of
                // 北京市 gives name like '%北京%'. A name shorter than two characters, a null city or
                // no location all give null.
                if (str.length() >= 2) {
                    str = str.substring(0, 2);
                    List<City> citys = Database.getInstance().findAllByWhere(City.class, "name like '%" + str.replace("'", "''") + "%'");

                    if (citys != null && citys.size() > 0) {
                        return citys.get(0);
                    }
                }
            }
        }
        return null;
    }

    /**
     * 为ListView填充数据
     */
    private List<City> filterData() {
        // An empty or missing table returns an empty list and skips the sort.
        List<City> citys = new ArrayList<City>();
        List<City> temp_citys = Database.getInstance().findAll(City.class);
        if (temp_citys != null && temp_citys.size() > 0) {
            for (int i = 0; i < temp_citys.size(); i++) {
                citys.add(getSell(temp_citys.get(i)));
            }
        } else {
            return citys;
        }
        // Duplicates are dropped through a HashSet, which depends on City's equals and hashCode
        // and loses the database order. The sort below then puts the cities in a fixed order
        // again.
        Set<City> citySet = new HashSet<City>();
        citySet.addAll(citys);
        citys.clear();
        citys.addAll(citySet);
        Collections.sort(citys, new PinyinComparator());
        return citys;
    }

    @SuppressLint("DefaultLocale")
    private City getSell(City city) {
        String sortString = "";
        L.e(city.getName());
        String pinyin = characterParser.getSelling(city.getName());
        L.e(pinyin);
        // The sort letter is the first pinyin character in upper case, so a pinyin starting with s
        // gives 'S'. Anything that is not A to Z, such as a digit, becomes '#'.
        sortString = pinyin.substring(0, 1).toUpperCase();

        // 正则表达式，判断首字母是否是英文字母
        if (sortString.matches("[A-Z]")) {
            city.setSortLetters(sortString.toUpperCase().charAt(0));
        } else {
            city.setSortLetters('#');
        }
        return city;
    }

}
