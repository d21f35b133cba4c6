/*
 * Answers a tap in the `BaseCityActivity` city list by returning that city's id and name as result
 * 103, then closing.
 */
package com.mitador.locas.activity;

import android.content.Intent;

import com.mitador.locas.base.BaseCityActivity;
import com.mitador.locas.bean.database.City;

/**
 * 选择城市 for SelectMarketNewActivity: returns result 103 with cityId and cityName.
 */
public class SelectCityActivity extends BaseCityActivity {

	@Override
	public void onItemClickListener(City city) {
		Intent intent = new Intent();
		intent.putExtra("cityId", city.getCityId());
		intent.putExtra("cityName", city.getName());
		setResult(103, intent);
		finish();
	}

}
