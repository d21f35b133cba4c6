/*
 * Offers two ways to navigate to a stored coordinate: the Baidu Map app through an intent URI, or
 * a web map opened in WebMapActivity, plus a cancel option.
 */
package com.mitador.locas.pop;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.baidu.mapapi.model.LatLng;
import com.dravoto.library.utils.T;
import com.mitador.locas.AppContext;
import com.mitador.locas.R;
import com.mitador.locas.activity.web.WebMapActivity;
import com.mitador.locas.utils.Info;

import java.net.URISyntaxException;

public class SelectMapPop extends BasePop{
	/**
	 * Kept as strings: the Baidu branch pastes them into the URI as they are, while the web branch
	 * parses them.
	 */
	private String latitude;
	private String longitude;

	@Bind(R.id.select_web)protected TextView web;
	@Bind(R.id.select_baidu)protected TextView baidu;
	@Bind(R.id.pop_exit_cancel)protected TextView cancel;
	public SelectMapPop(Activity context,String latitude,String longitude) {
		super(context, R.layout.pop_select_map);
		this.latitude = latitude;
		this.longitude = longitude;
		// Listeners are wired after super returns, and super must already have bound the three
		// views.
		initData();
	}

	private void initData() {
		baidu.setOnClickListener(this);
		web.setOnClickListener(this);
		cancel.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.pop_exit_cancel:
			popupWindow.dismiss();
			break;
		case R.id.select_baidu:
			try {
			   	// For latitude "31.2" and longitude "121.5", the destination part reads
			   	// latlng:31.2,121.5. The region comes from AppContext.city, which must be set. A
			   	// malformed URI ends in the toast below instead.
			   	Intent intent=Intent.getIntent("intent://map/direction?destination=latlng:"+latitude+","+longitude+"|name:终点&mode=driving&region="+AppContext.city.getName()+"&src=示例公司|乐逛街#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
			   	mContext.startActivity(intent); 
			} catch (URISyntaxException e) {
				T.showShort(mContext, "启动百度地图失败");
			    e.printStackTrace();
			}
			// The popup closes whether the intent was started or failed to parse.
			popupWindow.dismiss();
			break;
		case R.id.select_web:
			// Double.parseDouble throws on text that is not a decimal number, so both strings must
			// be numeric here.
			String url = Info.getMapUrl(new LatLng(Double.parseDouble(latitude),Double.parseDouble(longitude)),"上海");
			if(!"".equals(url)){
				Intent intent = new Intent(mContext,WebMapActivity.class);
				intent.putExtra("url",url);
				intent.putExtra("title","导航");
				mContext.startActivity(intent);
				popupWindow.dismiss();
			}else{
				T.showShort(mContext, "获取网页地图失败");
			}
			break;
		default:
			break;
		}
	}
}
