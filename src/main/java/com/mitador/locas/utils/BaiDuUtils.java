package com.mitador.locas.utils;

/**
 * 百度Util
 * 
 *
 */
public class BaiDuUtils {
	
	/**
	 * 判断latlng和默认值相等
	 * 
	 * @param latlng
	 * @return
	 */
	public static Double isLatLng(Double latlng){
		return Double.MIN_VALUE == latlng ? 0d : latlng;
	}
	
}
