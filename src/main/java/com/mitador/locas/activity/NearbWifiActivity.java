/*
 * Shows shopping malls within 10 km of the device's last known position on a Baidu map, with a
 * count of those offering WiFi. initDate hooks up the back button, then initLocation takes the
 * location held by AppContext. It closes the screen if that location is missing or is not a GPS or
 * network fix. With a fix it turns on the location layer, centres the map and calls addMyOverLay,
 * which gets the nearby malls from getMarketData sorted nearest first and draws one labelled
 * marker per mall. Tapping a marker stores that mall's id and name in AppContext before opening
 * HomeActivity.
 */
package com.mitador.locas.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.dravoto.library.utils.T;
import com.mitador.locas.AppContext;
import com.mitador.locas.R;
import com.mitador.locas.base.BaseActivity;
import com.mitador.locas.bean.database.Market;
import com.mitador.locas.utils.Database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class NearbWifiActivity extends BaseActivity implements View.OnClickListener{

    @Bind(R.id.nearby_wifi_back)
    protected LinearLayout back;
    @Bind(R.id.nearby_wifi_wifi)
    protected TextView wifi;
    @Bind(R.id.nearby_wifi_market)
    protected TextView market;
    @Bind(R.id.nearby_wifi_baidumap)
    protected MapView  mapView;

    /**
     * Filled by initLocation from AppContext; currentPoint is the same position as a LatLng and is
     * the origin for every distance in getMarketData, so it must be set before addMyOverLay runs.
     */
    private   BDLocation     location;
    private   LatLng         currentPoint;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_nearb_wifi);
    }

    @Override
    protected void initDate() {
        initClick();
        initLocation();
    }

    /**
     * 获取定位信息
     */
    private void initLocation(){
        location = AppContext.getInstance().getLocation();
        // finish() does not return from this method; it is the else branch that keeps the map
        // setup from running.
        if(location == null){
            T.showShort(this, "获取位置信息失败请稍后再试");
            finish();
        } else {
            // Only GPS and network fix types are accepted; any other type, like a missing
            // location, ends the screen with a toast.
            if(location.getLocType() == BDLocation.TypeGpsLocation || location.getLocType() == BDLocation.TypeNetWorkLocation){
                currentPoint = new LatLng(location.getLatitude(), location.getLongitude());
                //开启定位图层
                mapView.getMap().setMyLocationEnabled(true);
                // FOLLOWING mode makes the map follow the location data set just below.
                mapView.getMap().setMyLocationConfigeration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.FOLLOWING, true, null));

                MyLocationData locData = new MyLocationData.Builder()
                        .accuracy(location.getRadius())
                        .direction(1000).latitude(location.getLatitude())
                        .longitude(location.getLongitude())
                        .build();

                mapView.getMap().setMyLocationData(locData);
                // The map is centred on the current point at zoom 12 before the mall markers are
                // added.
                mapView.getMap().animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(currentPoint, 12f));
                addMyOverLay();

                mapView.getMap().setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
                    @Override
                    public boolean onMarkerClick(Marker marker) {
                        Intent i = new Intent(NearbWifiActivity.this, HomeActivity.class);
                        // The extra info is the Bundle built in addMyOverLay; a missing key comes
                        // back as null and is stored as an empty string.
                        String muid = marker.getExtraInfo().getString("muid");
                        String name = marker.getExtraInfo().getString("name");

                        if(muid == null){
                            AppContext.m_uid = "";
                        } else {
                            AppContext.m_uid = muid;
                        }

                        if(name == null){
                            AppContext.m_name = "";
                        } else {
                            AppContext.m_name = name;
                        }

                        // Returning true marks the marker click as handled.
                        startActivity(i);
                        return true;
                    }
                });
            } else {
                T.showLong(this, "获取位置信息失败请稍后再试");
                finish();
            }
        }
    }
    /**
     * 把商场图标显示出来
     */
    private void addMyOverLay(){
        List<Market> markets = getMarketData();
        // Both counts cover the whole filtered list, even though the loop below draws at most 27
        // markers.
        market.setText("您10KM范围内有"+ markets.size() +"家商场");
        wifi.setText("其中"+ getWifiCount(markets) + "家可用免费I'm WiFi");

        // This local shadows the market TextView field for the rest of the method.
        Market market;
        for(int i = 0; i < markets.size(); i++){
            market =  markets.get(i);

            // Coordinates are stored as strings and parsed here; a value that is not a number
            // makes parseDouble throw.
            LatLng point            = new LatLng(Double.parseDouble(market.getLatiude()), Double.parseDouble(market.getLongitude())); // 定义Maker坐标点
            Bundle markerData         = new Bundle();
            markerData.putString("title", "商场: " + market.getName());
            markerData.putString("name", market.getName());
            markerData.putString("muid", market.getUid());
            // Metres are shown as kilometres with two decimals, so 9,850 m shows as 9.85.
            markerData.putString("distance", "距离: " + String.format(Locale.getDefault(), "%.2f", market.getDistance() / 1000) + "公里");

            // Only a non-empty SSID adds the ssid key, and getMarkView hides the SSID line when
            // that key is absent.
            if(!"".equals(market.getSsid())){
                markerData.putString("ssid", "SSID: " + market.getSsid());
            }

            // The position in the sorted list picks the marker letter in getBitMap, so index 0,
            // the nearest mall, gets map_mark_a.
            markerData.putInt("index", i);
            OverlayOptions option   = new MarkerOptions().position(point).icon(getMarkView(markerData)).extraInfo(markerData);

            mapView.getMap().addOverlay(option);
            // The check runs after the marker is added, so indices 0 through 26 are drawn, at most
            // 27 markers.
            if(i > 25){
                break;
            }
        }
    }

    @SuppressLint("InflateParams")
    private BitmapDescriptor getMarkView(Bundle markerData){
        // The view is inflated without a parent, so its layout params are set explicitly before
        // conversion.
        View view_info = LayoutInflater.from(this).inflate(R.layout.map_detail, null);
        TextView txt_name = (TextView) view_info.findViewById(R.id.map_detail_name);
        txt_name.setText(markerData.getString("title"));

        TextView txt_distance = (TextView) view_info.findViewById(R.id.map_detail_distance);
        txt_distance.setText(markerData.getString("distance"));

        String ssid = markerData.getString("ssid");
        TextView txt_ssid  = (TextView) view_info.findViewById(R.id.map_detail_ssid);
        if(ssid == null){
            txt_ssid.setVisibility(View.GONE);
        } else {
            txt_ssid.setText(ssid);
        }

        ImageView img = (ImageView) view_info.findViewById(R.id.map_mark);
        img.setImageResource(getBitMap(markerData.getInt("index")));

        view_info.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return BitmapDescriptorFactory.fromView(view_info);
    }

    /**
     * 获取周围10公里以内的商场，并清除超过10公里以外的商场
     * @return                              周围10公里以内的商场
     */
    private List<Market> getMarketData(){
        List<Market> markets = new ArrayList<>(0);

        List<Market> lists = Database.getInstance().findAll(Market.class);

        if(lists != null && lists.size() > 0){

            for(Market item : lists){
                // DistanceUtil gives metres, so a mall 9,999 m away is kept and one at exactly
                // 10,000 m is dropped.
                Double distance = DistanceUtil.getDistance(currentPoint, new LatLng(Double.parseDouble(item.getLatiude()), Double.parseDouble(item.getLongitude())));

                if(distance < 10000){
                    // The distance is stored on the Market so the sort and the marker label can
                    // reuse it.
                    item.setDistance(distance);
                    markets.add(item);
                }
            }
        }

        if(markets.size() > 0){
            // Ascending order: a mall at 2,000 m compares as -1 against one at 5,000 m and so
            // comes first, and equal distances give 0.
            Collections.sort(markets, new Comparator<Market>() {
                @Override
                public int compare(Market lhs, Market rhs) {
                    int result = 0;
                    if (lhs.getDistance() > rhs.getDistance()){
                        result = 1;
                    }
                    if (lhs.getDistance() < rhs.getDistance()){
                        result = -1;
                    }

                    return result;
                }
            });
        }
        return markets;
    }

    /**
     * 获得支持iwifi商场数量
     * @return       支持iwifi商场数量
     */
    private int getWifiCount(List<Market> markets){
        // Counts every market whose SSID is anything but the empty string; three markets with one
        // empty SSID give 2.
        int result = 0;

        for(Market item  : markets){
            if(!"".equals(item.getSsid())){
                result++;
            }
        }

        return result;
    }

    private void initClick() {
        // The activity is the listener, and onClick tells views apart by id.
        back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.nearby_wifi_back:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView gets the activity's resume, pause and destroy forwarded to it; on pause and
        // destroy the map is called before the superclass.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    /**
     * Maps a marker index to a lettered drawable: 0 gives map_mark_a up to 24 giving map_mark_y,
     * and every other index, including 25 and 26 from addMyOverLay, gives map_mark_z.
     */
    private   int getBitMap(int i){
        int bitmapid;
        switch (i){
            case 0:
                bitmapid = R.drawable.map_mark_a;
                break;
            case 1:
                bitmapid = R.drawable.map_mark_b;
                break;
            case 2:
                bitmapid = R.drawable.map_mark_c;
                break;
            case 3:
                bitmapid = R.drawable.map_mark_d;
                break;
            case 4:
                bitmapid = R.drawable.map_mark_e;
                break;
            case 5:
                bitmapid = R.drawable.map_mark_f;
                break;
            case 6:
                bitmapid = R.drawable.map_mark_g;
                break;
            case 7:
                bitmapid = R.drawable.map_mark_h;
                break;
            case 8:
                bitmapid = R.drawable.map_mark_i;
                break;
            case 9:
                bitmapid = R.drawable.map_mark_j;
                break;
            case 10:
                bitmapid = R.drawable.map_mark_k;
                break;
            case 11:
                bitmapid = R.drawable.map_mark_l;
                break;
            case 12:
                bitmapid = R.drawable.map_mark_m;
                break;
            case 13:
                bitmapid = R.drawable.map_mark_n;
                break;
            case 14:
                bitmapid = R.drawable.map_mark_o;
                break;
            case 15:
                bitmapid = R.drawable.map_mark_p;
                break;
            case 16:
                bitmapid = R.drawable.map_mark_q;
                break;
            case 17:
                bitmapid = R.drawable.map_mark_r;
                break;
            case 18:
                bitmapid = R.drawable.map_mark_s;
                break;
            case 19:
                bitmapid = R.drawable.map_mark_t;
                break;
            case 20:
                bitmapid = R.drawable.map_mark_u;
                break;
            case 21:
                bitmapid = R.drawable.map_mark_v;
                break;
            case 22:
                bitmapid = R.drawable.map_mark_w;
                break;
            case 23:
                bitmapid = R.drawable.map_mark_x;
                break;
            case 24:
                bitmapid = R.drawable.map_mark_y;
                break;
            default:
                bitmapid = R.drawable.map_mark_z;
                break;
        }
        return bitmapid;
    }
}
