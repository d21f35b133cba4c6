/*
 * Parses "yyyy-MM-dd HH:mm:ss" timestamps and tests whether one lies far enough in the future.
 */
package com.mitador.locas.utils;

import android.annotation.SuppressLint;

import com.dravoto.library.utils.L;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间判断类
 * 
 *
 */
public class DateUtil {
	@SuppressLint("SimpleDateFormat") 
	public static Date FormatDate(String d) {
		// A fresh formatter on each call shares no SimpleDateFormat state between threads;
		// unparsable text returns null.
		SimpleDateFormat sim = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = null;
		try {
			date = sim.parse(d);
		} catch (ParseException e) {
			e.printStackTrace();
			L.e("date", "Format the time error");
		}
		return date;
	}

	public static boolean DateCompare(String d) {
		 // An empty string returns false without parsing.
		 if(!"".equals(d)){
		Date time = FormatDate(d);
		if (time == null) return false;
		Date nowtime = new Date(System.currentTimeMillis());
		// Integer division drops partial days, so leftTime > 1 needs at least two full days ahead:
		// 47 hours gives 1 and false, 48 hours gives 2 and true. Past times give false.
		long leftTime = (time.getTime() - nowtime.getTime()) / (1000 * 60 * 60* 24);
		if (leftTime > 1) {
			return true;
		} 
		 }else return false;
		return false;
	}
}
