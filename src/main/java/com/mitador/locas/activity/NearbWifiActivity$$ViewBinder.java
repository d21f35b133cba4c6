/*
 * Binds the four views of the nearby-WiFi screen into NearbWifiActivity fields. Each required view
 * is found in source, cast to the field's type and assigned, and unbind sets the fields back to
 * null. No listeners are attached here, so the activity sets up the back click itself.
 */
package com.mitador.locas.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.mitador.locas.R;

public class NearbWifiActivity$$ViewBinder<T extends NearbWifiActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nearby_wifi_back, "field 'back'");
    target.back = finder.castView(view, R.id.nearby_wifi_back, "field 'back'");
    view = finder.findRequiredView(source, R.id.nearby_wifi_wifi, "field 'wifi'");
    target.wifi = finder.castView(view, R.id.nearby_wifi_wifi, "field 'wifi'");
    view = finder.findRequiredView(source, R.id.nearby_wifi_market, "field 'market'");
    target.market = finder.castView(view, R.id.nearby_wifi_market, "field 'market'");
    view = finder.findRequiredView(source, R.id.nearby_wifi_baidumap, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.nearby_wifi_baidumap, "field 'mapView'");
  }

  @Override public void unbind(T target) {
    target.back = null;
    target.wifi = null;
    target.market = null;
    target.mapView = null;
  }
}
