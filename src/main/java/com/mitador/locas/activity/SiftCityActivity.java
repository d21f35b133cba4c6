/*
 * When a city is picked from the list provided by BaseCityActivity, it becomes the app-wide city
 * in AppContext, its id and name are saved through AppConfig, an EventCity is posted on the
 * default EventBus for subscribers, and the screen closes.
 */
package com.mitador.locas.activity;

import com.mitador.locas.AppContext;
import com.mitador.locas.base.BaseCityActivity;
import com.mitador.locas.bean.database.AppConfig;
import com.mitador.locas.bean.database.City;
import com.mitador.locas.eventbus.EventCity;

import de.greenrobot.event.EventBus;

/**
 * 筛选城市activity
 */
public class SiftCityActivity extends BaseCityActivity {

	@Override
	public void onItemClickListener(City city) {
		AppContext.city = city;	
		AppConfig.setAppConfig("city_id", city.getCityId());
        AppConfig.setAppConfig("city_name",city.getName());
		
		EventBus.getDefault().post(new EventCity(city));
		finish();

	}

}
