// Stand-in for the Baidu map SDK's MapView (a map renderer): a plain layout holding its BaiduMap's state; draws no map,
// only the info window view shown on it.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
	private final BaiduMap map = new BaiduMap(this);

	public MapView(Context context) {
		super(context);
	}

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BaiduMap getMap() {
		return map;
	}

	/** Nothing is rendered, so there is nothing to resume or pause. */
	public void onResume() {
	}

	public void onPause() {
	}

	public void onDestroy() {
		map.hideInfoWindow();
	}
}
