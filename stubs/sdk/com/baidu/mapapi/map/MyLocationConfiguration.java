// Stand-in for the Baidu map SDK's MyLocationConfiguration: how a BaiduMap shows the located point.
package com.baidu.mapapi.map;

public class MyLocationConfiguration {
	public enum LocationMode {
		FOLLOWING
	}

	final LocationMode mode;
	final boolean enableDirection;
	final BitmapDescriptor customMarker;

	public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor customMarker) {
		this.mode = mode;
		this.enableDirection = enableDirection;
		this.customMarker = customMarker;
	}
}
