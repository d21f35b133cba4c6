/*
 * Shows a Baidu map centred on a coordinate passed in through the launch intent, with one marker
 * whose tap opens a white text InfoWindow holding a title. initDate parses the intent extras into
 * currentPoint, wires the back and navigation clicks, then initLocation animates the map and
 * places the marker; the navigation click hands the same point to a SelectMapPop. The activity
 * forwards resume, pause and destroy to the MapView. A second path, addMyOverLay with
 * getMarketData and getBitMap, loads markets from the database, keeps those within 10000 metres of
 * currentPoint, sorts them nearest first and places lettered markers with a detailed InfoWindow.
 */
package com.mitador.locas.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.mitador.locas.R;
import com.mitador.locas.base.BaseActivity;
import com.mitador.locas.bean.database.Market;
import com.mitador.locas.pop.SelectMapPop;
import com.mitador.locas.utils.Database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MarketMapActivity extends BaseActivity implements View.OnClickListener {
	@Bind(R.id.map_baidumap)
	protected MapView mapView;
	@Bind(R.id.map_back)
	protected LinearLayout back;
	@Bind(R.id.rl_brand_homepage_share)
	protected RelativeLayout nav;

	/**
	 * Set once in initDate from the intent; the zoom target, every marker distance and the
	 * SelectMapPop coordinates come from it, so it must be set before initLocation or
	 * getMarketData run.
	 */
	private LatLng currentPoint;
	/**
	 * Marker label from the intent; initLocation replaces a null or empty value with a fixed
	 * default before putting it in the marker's bundle.
	 */
	private String title;

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.activity_market_map);
	}

	@Override
	protected void initDate() {
		// Both extras must be present and numeric: Double.parseDouble throws NullPointerException
		// for a missing extra and NumberFormatException for text such as "abc", which ends
		// initDate before any listener or marker is set up.
		String latitude = getIntent().getStringExtra("latitude");
		String longitude = getIntent().getStringExtra("longitude");
		title = getIntent().getStringExtra("title");
		currentPoint = new LatLng(Double.parseDouble(latitude),
				Double.parseDouble(longitude));
		// Listeners are wired only after currentPoint exists, because the navigation click reads
		// it.
		initCilck();
		initLocation();
	}

	private void initCilck() {
		back.setOnClickListener(this);
		nav.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_brand_homepage_share:
			// The coordinates reach the popup as strings built by concatenation, so 31.2 becomes
			// "31.2".
			SelectMapPop pop = new SelectMapPop(context, currentPoint.latitude
					+ "", currentPoint.longitude + "");
			pop.show();
			break;
		case R.id.map_back:
			finish();
			break;

		default:
			break;
		}
	}

	/**
	 * 当前位置
	 */
	private void initLocation() {
		mapView.getMap().setMyLocationEnabled(true);
		// 定位图层：跟随模式
		mapView.getMap().setMyLocationConfigeration(
				new MyLocationConfiguration(MyLocationConfiguration.LocationMode.FOLLOWING, true, null));
		// Animates to currentPoint at zoom level 12 instead of jumping there.
		mapView.getMap()
				.animateMapStatus(
						MapStatusUpdateFactory.newLatLngZoom(currentPoint, 12));

		Bundle bundle = new Bundle();
		if (TextUtils.isEmpty(title)) {
			title = "目标位置";
		}
		// The label travels in the marker's extra info bundle, and the click listener reads it
		// back under the same "title" key, so both sides must use that key.
		bundle.putString("title", title);
		// 构建MarkerOption,用于在地图上添加Marker
		OverlayOptions option = new MarkerOptions().position(currentPoint)
				.title("title").extraInfo(bundle)
				.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_marka));
		// 在地图上添加Marker,并显示
		mapView.getMap().addOverlay(option);
		mapView.getMap().setOnMarkerClickListener(
				new BaiduMap.OnMarkerClickListener() {
					@Override
					public boolean onMarkerClick(final Marker mark) {
						// 创建InfoWindow展示的view
						TextView tv = new TextView(MarketMapActivity.this);
						tv.setText(mark.getExtraInfo().getString("title"));
						tv.setBackgroundColor(Color.WHITE);
						// 定义用于显示该InfoWindow的坐标点
						LatLng pt = mark.getPosition();
						// 创建InfoWindow , 传入 view， 地理坐标， y 轴偏移量
						InfoWindow mInfoWindow = new InfoWindow(tv, pt, -47);
						// 显示InfoWindow
						tv.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								mapView.getMap().hideInfoWindow();
							}
						});
						mapView.getMap().showInfoWindow(mInfoWindow);
						// Returning true marks the tap as handled; tapping the window's text later
						// hides it again.
						return true;
					}
				});
	}

	@Override
	protected void onResume() {
		// The MapView gets the activity's resume and pause so its own state follows the activity
		// lifecycle.
		mapView.onResume();
		super.onResume();
	}

	@Override
	protected void onPause() {
		mapView.onPause();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// The location layer is switched off before the MapView is destroyed, and the field is
		// nulled afterwards, so nothing may use mapView after this point.
		mapView.getMap().setMyLocationEnabled(false);
		mapView.onDestroy();
		mapView = null;
		super.onDestroy();
	}

	/**
	 * 当前区域商场的信息
	 */
	private void addMyOverLay() {
		// The list comes back filtered and sorted nearest first, so index i is also the rank that
		// picks the letter icon.
		List<Market> markets = getMarketData();
		for (int i = 0; i < markets.size(); i++) {
			Market market = markets.get(i);
			// 定义Maker坐标点
			LatLng point = new LatLng(Double.parseDouble(market.getLatiude()),
					Double.parseDouble(market.getLongitude()));
			Bundle bundle = new Bundle();
			bundle.putString("title", "名称:" + market.getName());
			// intValue truncates the metres, then integer division by 1000 truncates again: 2500.7
			// becomes 2500, then 2, giving "距离2公里"; anything under 1000 shows 0.
			bundle.putString("distance", "距离" + market.getDistance().intValue()
					/ 1000 + "公里");
			bundle.putString("ssid", "SSID:" + market.getSsid());
			// 构建MarkerOption,用于在地图上添加Marker
			OverlayOptions option = new MarkerOptions().position(point)
					.title(market.getName()).extraInfo(bundle)
					.icon(getBitMap(i));
			// 在地图上添加Marker,并显示
			mapView.getMap().addOverlay(option);
			// The check runs after the marker is added, so indices 0 through 27 are placed, at
			// most 28 markers; indices 25 and above all get the z icon from getBitMap.
			if (i > 26) {
				break;
			}
		}
		// Fills the map_detail layout from the three bundle keys set above, each marker showing
		// its own name, distance and SSID text.
		mapView.getMap().setOnMarkerClickListener(
				new BaiduMap.OnMarkerClickListener() {
					@Override
					public boolean onMarkerClick(final Marker mark) {
						// 创建InfoWindow展示的view
						View view = LayoutInflater.from(MarketMapActivity.this)
								.inflate(R.layout.map_detail, null);
						TextView name = (TextView) view
								.findViewById(R.id.map_detail_name);
						name.setText(mark.getExtraInfo().getString("title"));
						TextView distance = (TextView) view
								.findViewById(R.id.map_detail_distance);
						distance.setText(mark.getExtraInfo().getString(
								"distance"));
						TextView ssid = (TextView) view
								.findViewById(R.id.map_detail_ssid);
						ssid.setText(mark.getExtraInfo().getString("ssid"));
						// 定义用于显示该InfoWindow的坐标点
						LatLng pt = mark.getPosition();
						// 创建InfoWindow , 传入 view， 地理坐标， y 轴偏移量
						InfoWindow mInfoWindow = new InfoWindow(view, pt, -47);
						// 显示InfoWindow
						view.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								mapView.getMap().hideInfoWindow();
							}
						});
						mapView.getMap().showInfoWindow(mInfoWindow);
						return true;
					}
				});
	}

	/**
	 * a - z 图标
	 */
	private BitmapDescriptor getBitMap(int i) {
		// Ranks 0 through 24 pick icons a through y; every other value, including 25 and above or
		// a negative number, falls to the z icon.
		int res;
		switch (i) {
		case 0:
			res = R.drawable.map_mark_a;
			break;
		case 1:
			res = R.drawable.map_mark_b;
			break;
		case 2:
			res = R.drawable.map_mark_c;
			break;
		case 3:
			res = R.drawable.map_mark_d;
			break;
		case 4:
			res = R.drawable.map_mark_e;
			break;
		case 5:
			res = R.drawable.map_mark_f;
			break;
		case 6:
			res = R.drawable.map_mark_g;
			break;
		case 7:
			res = R.drawable.map_mark_h;
			break;
		case 8:
			res = R.drawable.map_mark_i;
			break;
		case 9:
			res = R.drawable.map_mark_j;
			break;
		case 10:
			res = R.drawable.map_mark_k;
			break;
		case 11:
			res = R.drawable.map_mark_l;
			break;
		case 12:
			res = R.drawable.map_mark_m;
			break;
		case 13:
			res = R.drawable.map_mark_n;
			break;
		case 14:
			res = R.drawable.map_mark_o;
			break;
		case 15:
			res = R.drawable.map_mark_p;
			break;
		case 16:
			res = R.drawable.map_mark_q;
			break;
		case 17:
			res = R.drawable.map_mark_r;
			break;
		case 18:
			res = R.drawable.map_mark_s;
			break;
		case 19:
			res = R.drawable.map_mark_t;
			break;
		case 20:
			res = R.drawable.map_mark_u;
			break;
		case 21:
			res = R.drawable.map_mark_v;
			break;
		case 22:
			res = R.drawable.map_mark_w;
			break;
		case 23:
			res = R.drawable.map_mark_x;
			break;
		case 24:
			res = R.drawable.map_mark_y;
			break;
		default:
			res = R.drawable.map_mark_z;
			break;
		}
		return BitmapDescriptorFactory.fromResource(res);
	}

	private List<Market> getMarketData() {
		// Starts empty so the caller always gets a list, which stays empty when the database
		// returns null, no rows, or no nearby market.
		List<Market> markets = new ArrayList<Market>(0);
		List<Market> lists = Database.getInstance().findAll(Market.class);
		if (null != lists && lists.size() > 0) {
			for (Market market : lists) {
				// DistanceUtil measures in metres, so only markets under 10000 from currentPoint
				// are kept, each storing its distance for the sort and the label; every stored
				// latitude and longitude must parse as a double.
				Double distance = DistanceUtil.getDistance(currentPoint,
						new LatLng(Double.parseDouble(market.getLatiude()),
								Double.parseDouble(market.getLongitude())));
				if (distance < 10000) {
					market.setDistance(distance);
					markets.add(market);
				}
			}
		}
		if (markets.size() > 0) {
			Collections.sort(markets, new Comparator<Market>() {
				@Override
				public int compare(Market lhs, Market rhs) {
					// Yields 1, -1 or 0 for an ascending sort: distances 800 and 3200 give -1, so
					// 800 comes first, and since Collections.sort is stable, equal distances keep
					// their database order.
					int result = 0;
					if (lhs.getDistance() > rhs.getDistance()) {
						result = 1;
					}
					if (lhs.getDistance() < rhs.getDistance()) {
						result = -1;
					}
					return result;
				}
			});
		}
		return markets;
	}
}
