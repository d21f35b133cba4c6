/*
 * Shows the location cached by the app context on a map and marks nearby markets stored in the
 * local database. Setup fetches the shared location client, wires the back button, then checks the
 * cached fix. Only a GPS or network fix continues; any other result ends the activity. With a fix,
 * the map centres on it, and addMyOverLay draws up to 28 markers from getMarketData, which keeps
 * markets under 10000 metres away, sorted nearest first. Tapping a marker opens a popup filled
 * from that marker's own bundle.
 */
package com.mitador.locas.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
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

/**
 * 地图页面
 * 
 */

public class MapActivity extends BaseActivity implements View.OnClickListener {

	@Bind(R.id.map_baidumap)
	protected MapView mapView;

	@Bind(R.id.map_back)
	protected LinearLayout back;

	private BDLocation location;

	/**
	 * Set only for a usable fix. getMarketData measures every distance from it, so it must be
	 * assigned before addMyOverLay runs.
	 */
	private LatLng currentPoint;

	/**
	 * Shared client from the app context, started in onResume and stopped in onPause.
	 */
	private LocationClient locationClient;

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.activity_map);
	}

	@Override
	protected void initDate() {
		// onResume dereferences this client, so it must be fetched here before the activity
		// resumes.
		locationClient = AppContext.getInstance().getLocationClient();
		initCilck();
		initLocation();
	}

	/**
	 * 加载点击监听
	 */
	private void initCilck() {
		back.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.map_back:
			finish();
			break;
		}
	}

	/**
	 * 加载定位
	 */
	@SuppressWarnings("deprecation")
	private void initLocation() {
		// A null location, or any fix type other than GPS or network, shows a message and finishes
		// the activity instead of drawing the map.
		location = AppContext.getInstance().getLocation();
		// 判断是否定位成功
		if (location != null && (location.getLocType() == BDLocation.TypeGpsLocation || location.getLocType() == BDLocation.TypeNetWorkLocation)) {
			// 加载地图定位信息
			currentPoint = new LatLng(location.getLatitude(), location.getLongitude());
			mapView.getMap().setMyLocationEnabled(true);
			mapView.getMap().setMyLocationConfigeration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.FOLLOWING, true, null));// 定位模式为FOLLOWING，开启方向
			// The accuracy circle uses the fix radius, and the position repeats the fix
			// coordinates.
			MyLocationData locData = new MyLocationData.Builder().accuracy(location.getRadius()).direction(1000.0f).latitude(location.getLatitude()).longitude(location.getLongitude()).build();
			mapView.getMap().setMyLocationData(locData); // 设置定位数据
			mapView.getMap().animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(currentPoint, 12.0f));// 设置地图中心点以及缩放级别
			// 加载地图标点
			addMyOverLay();
		} else {
			T.showLong(this, "\u83b7\u53d6\u4f4d\u7f6e\u4fe1\u606f\u5931\u8d25\n\u8bf7\u7a0d\u540e\u518d\u8bd5");
			finish();
		}
	}

	@Override
	protected void onResume() {
		// Forwards the lifecycle to the map view and resumes location updates; onPause reverses
		// both.
		mapView.onResume();
		locationClient.start();
		super.onResume();
	}

	@Override
	protected void onPause() {
		mapView.onPause();
		locationClient.stop();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// 关闭定位图层
		mapView.getMap().setMyLocationEnabled(false);
		// The location layer is turned off before the view is destroyed, and the field is cleared
		// afterwards.
		mapView.onDestroy();
		mapView = null;
		super.onDestroy();
	}

	/**
	 * 加载标记
	 */
	private void addMyOverLay() {
		// The list arrives filtered and sorted nearest first, so index i is the distance rank and
		// picks the icon.
		List<Market> markets = getMarketData();
		for (int i = 0; i < markets.size(); i++) {
			Market market = markets.get(i);
			// 标记位置
			LatLng point = new LatLng(Double.parseDouble(market.getLatiude()), Double.parseDouble(market.getLongitude()));
			// 标记信息内容
			Bundle bundel = new Bundle();
			// The bundle carries the three display strings that the click listener reads back by
			// the keys title, distance and ssid.
			bundel.putString("title", "\u540d\u79f0:" + market.getName());
			// Metres are shown as kilometres with two decimals. For example, 9500 becomes 9.50 and
			// 350 becomes 0.35.
			bundel.putString("distance", "\u8ddd\u79bb" + String.format(Locale.getDefault(), "%.2f", market.getDistance() / 1000) + "\u516c\u91cc");
			bundel.putString("ssid", "SSID:" + market.getSsid());
			// 市场标记
			OverlayOptions option = new MarkerOptions().position(point).title(market.getName()).extraInfo(bundel).icon(getBitMap(i));
			mapView.getMap().addOverlay(option);
			// The check runs after adding, so indices 0 through 27 are drawn: at most 28 markers,
			// and a list of 30 stops after its 28th.
			if (i > 26) {
				break;
			}
		}
		// One listener serves every marker and reads only the tapped marker's bundle, so it needs
		// no reference to the market list.
		mapView.getMap().setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            
            @Override
            public boolean onMarkerClick(Marker mark) {
                // The popup view is inflated fresh on each tap.
                View inflate = LayoutInflater.from(MapActivity.this).inflate(R.layout.map_detail, null);
                // 设置市场名称
                TextView textView = (TextView) inflate.findViewById(R.id.map_detail_name);
                textView.setText(mark.getExtraInfo().getString("title"));
                // 设置距离信息
                textView = (TextView) inflate.findViewById(R.id.map_detail_distance);
                textView.setText(mark.getExtraInfo().getString("distance"));
                // 设置ssid
                textView = (TextView) inflate.findViewById(R.id.map_detail_ssid);
                textView.setText(mark.getExtraInfo().getString("ssid"));
                // 设置消息框
                InfoWindow mInfoWindow = new InfoWindow(inflate, mark.getPosition(), -47);
                // 设置消息框取消点击事件
                inflate.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        mapView.getMap().hideInfoWindow();
                    }
                });
                mapView.getMap().showInfoWindow(mInfoWindow);
                // Returning true marks the tap as handled.
                return true;
            }
        });
	}

	/**
	 * 根据标记顺序设置图片
	 * 
	 * @param i
	 *            编号
	 */
	private BitmapDescriptor getBitMap(int i) {
		// Maps list position to icon: 0 gives map_mark_a and 24 gives map_mark_y, while 25, any
		// higher index or a negative one falls to map_mark_z.
		BitmapDescriptor icon;
		int bitmapid;
		switch (i) {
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
		icon = BitmapDescriptorFactory.fromResource(bitmapid);
		return icon;
	}

	/**
	 * 从数据库中获取市场数据
	 */
	private List<Market> getMarketData() {
		// Starts empty, so an empty table, or no market in range, yields an empty list and no
		// markers.
		List<Market> markets = new ArrayList<Market>(0);
		List<Market> lists = Database.getInstance().findAll(Market.class);
		// A null result from the database is handled like an empty table.
		if (lists != null && lists.size() > 0) {
			double distance;
			for (Market market : lists) {
				// Distance in metres from the current fix. A coordinate string that does not parse
				// makes Double.parseDouble throw NumberFormatException, which is not caught here.
				distance = DistanceUtil.getDistance(currentPoint, new LatLng(Double.parseDouble(market.getLatiude()), Double.parseDouble(market.getLongitude())));
				// Only markets under 10000 metres are kept, and only they get their distance
				// stored. For example, 12000, 350 and 9500 keep 350 and 9500.
				if (distance < 10000) {
					market.setDistance(distance);
					markets.add(market);
				}
			}
		}
		// 排序
		if (markets.size() > 0)
			Collections.sort(markets, new Comparator<Market>() {

				@Override
				public int compare(Market lhs, Market rhs) {
					// Ascending by distance, with equal distances returning 0. Comparing instead
					// of casting the difference keeps a gap such as 0.4 from collapsing to a tie.
					int i = 0;
					if (lhs.getDistance() > rhs.getDistance()) {
						i = 1;
					}
					if (lhs.getDistance() < rhs.getDistance()) {
						i = -1;
					}
					return i;
				}
			});
		return markets;
	}

}
