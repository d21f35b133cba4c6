// Stand-in for the Baidu map SDK's Marker: a marker added to a BaiduMap from MarkerOptions.
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public class Marker {
	private final LatLng position;
	private final Bundle extraInfo;
	final String title;
	final BitmapDescriptor icon;

	Marker(MarkerOptions options) {
		position = options.position;
		extraInfo = options.extraInfo;
		title = options.title;
		icon = options.icon;
	}

	public LatLng getPosition() {
		return position;
	}

	public Bundle getExtraInfo() {
		return extraInfo;
	}
}
