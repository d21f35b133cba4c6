/*
 * Finds the back-button LinearLayout of WifiActivity by id and stores it in the activity's back
 * field; unbind sets that field to null again.
 */
package com.mitador.locas.activity.wifi;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.mitador.locas.R;

public class WifiActivity$$ViewBinder<T extends WifiActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.aty_wifi_back, "field 'back'");
    target.back = finder.castView(view, R.id.aty_wifi_back, "field 'back'");
  }

  @Override public void unbind(T target) {
    target.back = null;
  }
}
