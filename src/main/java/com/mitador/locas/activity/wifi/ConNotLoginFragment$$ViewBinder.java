/*
 * Binds ConNotLoginFragment's button bt and label ssid by resource id through ButterKnife's
 * Finder, casting each to its field type, and nulls both in unbind.
 */
package com.mitador.locas.activity.wifi;

import android.view.View;

import butterknife.ButterKnife;

import com.mitador.locas.R;

public class ConNotLoginFragment$$ViewBinder<T extends ConNotLoginFragment> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wifi_notlogin, "field 'bt'");
    target.bt = finder.castView(view, R.id.wifi_notlogin, "field 'bt'");
    view = finder.findRequiredView(source, R.id.not_login_wifi_ssid, "field 'ssid'");
    target.ssid = finder.castView(view, R.id.not_login_wifi_ssid, "field 'ssid'");
  }

  /**
   * Clears both references so the fragment no longer holds its views after unbinding.
   */
  @Override public void unbind(T target) {
    target.bt = null;
    target.ssid = null;
  }
}
