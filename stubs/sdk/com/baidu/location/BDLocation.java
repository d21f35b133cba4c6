// Stand-in for the Baidu location SDK's BDLocation: one fix reported by LocationClient.
package com.baidu.location;

public class BDLocation {
	public static final int TypeGpsLocation = 61;
	public static final int TypeNetWorkLocation = 161;

	private final double latitude;
	private final double longitude;
	private final String city;
	private final int locType;
	private final float radius;

	BDLocation(double latitude, double longitude, String city, int locType, float radius) {
		this.latitude = latitude;
		this.longitude = longitude;
		this.city = city;
		this.locType = locType;
		this.radius = radius;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public String getCity() {
		return city;
	}

	/** TypeGpsLocation or TypeNetWorkLocation for a good fix. */
	public int getLocType() {
		return locType;
	}

	/** Accuracy in metres. */
	public float getRadius() {
		return radius;
	}
}
