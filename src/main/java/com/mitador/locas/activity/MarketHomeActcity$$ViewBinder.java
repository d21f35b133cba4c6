/*
 * Binds the market home screen's three views. bind looks up the reload text, the market layout and
 * the no-data panel by id in source, casts each to its field type and stores it on the target.
 * unbind sets the same three fields back to null. A missing id makes the required lookup fail with
 * the quoted field description.
 */
package com.mitador.locas.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mitador.locas.R;
import com.mitador.locas.framelayout.MarketLayout;

public class MarketHomeActcity$$ViewBinder<T extends com.mitador.locas.activity.MarketHomeActcity> implements butterknife.ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {

		View view;
		view = finder.findRequiredView(source, R.id.tv_reload, "field 'reload'");
		target.reload = (TextView) finder.castView(view, R.id.tv_reload, "field 'reload'");
		view = finder.findRequiredView(source, R.id.fl_ml, "field 'marketLayout'");
		target.marketLayout = (MarketLayout) finder.castView(view, R.id.fl_ml, "field 'marketLayout'");
		view = finder.findRequiredView(source, R.id.tab_nodata_market_home, "field 'tab_nodata_market_home'");
		target.tab_nodata_market_home = (LinearLayout) finder.castView(view, R.id.tab_nodata_market_home, "field 'tab_nodata_market_home'");
	}

	@Override
	public void unbind(final T target) {

		target.reload = null;
		target.marketLayout = null;
		target.tab_nodata_market_home = null;
	}
}
