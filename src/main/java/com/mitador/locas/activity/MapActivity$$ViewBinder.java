/*
 * Binds the map activity's views. bind looks up each required view by id in source, casts it and
 * stores it in the matching target field, and unbind clears the same fields. A missing id makes
 * the required lookup fail with the quoted field description.
 */
package com.mitador.locas.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;
import com.mitador.locas.R;

public class MapActivity$$ViewBinder<T extends com.mitador.locas.activity.MapActivity> implements butterknife.ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {

		View view;
		view = finder.findRequiredView(source, R.id.map_baidumap, "field 'mapView'");
		target.mapView = (MapView) finder.castView(view, R.id.map_baidumap, "field 'mapView'");
		view = finder.findRequiredView(source, R.id.map_back, "field 'back'");
		target.back = (LinearLayout) finder.castView(view, R.id.map_back, "field 'back'");
	}

	@Override
	public void unbind(final T target) {

		target.mapView = null;
		target.back = null;
	}
}
