/*
 * Looks up the three views that MarketMapActivity binds with @Bind and stores them in its fields,
 * then clears those fields again on unbind.
 */
package com.mitador.locas.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;
import com.mitador.locas.R;

public class MarketMapActivity$$ViewBinder<T extends MarketMapActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each view is fetched by id as a required view, so a layout lacking that id fails here, and
    // it is then cast to the field's type; the quoted text names the field in that failure
    // message.
    View view;
    view = (View) finder.findRequiredView(source, R.id.map_baidumap, "field 'mapView'");
    target.mapView = (MapView) finder.castView(view, R.id.map_baidumap, "field 'mapView'");
    view = (View) finder.findRequiredView(source, R.id.map_back, "field 'back'");
    target.back = (LinearLayout) finder.castView(view, R.id.map_back, "field 'back'");
    view = (View) finder.findRequiredView(source, R.id.rl_brand_homepage_share, "field 'nav'");
    target.nav = (RelativeLayout) finder.castView(view, R.id.rl_brand_homepage_share, "field 'nav'");
  }

  @Override
  public void unbind(T target) {
    target.mapView = null;
    target.back = null;
    target.nav = null;
  }
}
