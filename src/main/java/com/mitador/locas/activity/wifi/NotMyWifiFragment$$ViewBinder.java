/*
 * Wires the fragment's two TextView fields by resource id before the fragment uses them, and
 * clears them again; ButterKnife's findRequiredView fails with the quoted field name if the layout
 * lacks either id.
 */
package com.mitador.locas.activity.wifi;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mitador.locas.R;

public class NotMyWifiFragment$$ViewBinder<T extends NotMyWifiFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.not_my_wifi_ssid, "field 'ssid'");
    target.ssid = finder.castView(view, R.id.not_my_wifi_ssid, "field 'ssid'");
    view = finder.findRequiredView(source, R.id.not_my_wifi_text, "field 'text'");
    target.text = finder.castView(view, R.id.not_my_wifi_text, "field 'text'");
  }

  /**
   * Nulls both fields so the fragment keeps no view references after teardown.
   */
  @Override public void unbind(T target) {
    target.ssid = null;
    target.text = null;
  }
}
