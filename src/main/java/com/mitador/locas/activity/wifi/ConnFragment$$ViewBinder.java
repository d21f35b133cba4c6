/*
 * Binds the seven view fields of a ConnFragment, covering counters, layout, button and text
 * labels, by resource id. Each view is looked up with ButterKnife's findRequiredView and cast to
 * its field's type, with the field name passed for error messages.
 */
package com.mitador.locas.activity.wifi;

import android.view.View;

import butterknife.ButterKnife;

import com.mitador.locas.R;

public class ConnFragment$$ViewBinder<T extends ConnFragment> implements ButterKnife.ViewBinder<T> {

  /**
   * The views are looked up in field order from the fragment's inflated layout. All must be
   * present before initData writes to ssid, text, phone, time and bt.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wifi_conn_num, "field 'num'");
    target.num = finder.castView(view, R.id.wifi_conn_num, "field 'num'");
    view = finder.findRequiredView(source, R.id.wifi_conn_layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.wifi_conn_layout, "field 'layout'");
    view = finder.findRequiredView(source, R.id.wifi_conn_bt, "field 'bt'");
    target.bt = finder.castView(view, R.id.wifi_conn_bt, "field 'bt'");
    view = finder.findRequiredView(source, R.id.conn_wifi_ssid, "field 'ssid'");
    target.ssid = finder.castView(view, R.id.conn_wifi_ssid, "field 'ssid'");
    view = finder.findRequiredView(source, R.id.conn_wifi_time, "field 'time'");
    target.time = finder.castView(view, R.id.conn_wifi_time, "field 'time'");
    view = finder.findRequiredView(source, R.id.conn_wifi_text, "field 'text'");
    target.text = finder.castView(view, R.id.conn_wifi_text, "field 'text'");
    view = finder.findRequiredView(source, R.id.wifi_conn_phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.wifi_conn_phone, "field 'phone'");
  }

  /**
   * Nulls every field that bind set so the fragment drops its view references.
   */
  @Override public void unbind(T target) {
    target.num = null;
    target.layout = null;
    target.bt = null;
    target.ssid = null;
    target.time = null;
    target.text = null;
    target.phone = null;
  }
}
