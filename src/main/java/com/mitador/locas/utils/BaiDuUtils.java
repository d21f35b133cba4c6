package com.mitador.locas.utils;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.mitador.locas.bean.database.Market;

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

	/**
	 * Metres from point to the market, or -1 when the market's coordinates do not parse as
	 * decimals.
	 */
	public static Double getDistance(LatLng point, Market market) {
		try {
			return DistanceUtil.getDistance(point, new LatLng(Double.parseDouble(market.getLatiude()), Double.parseDouble(market.getLongitude())));
		} catch (RuntimeException e) {
			return -1d;
		}
	}
	
}
