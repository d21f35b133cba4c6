/*
 * Generated ButterKnife binder that fills the four view fields of GoInternetFragment from the
 * inflated layout and clears them again.
 */
package com.mitador.locas.activity.wifi;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mitador.locas.R;
import com.mitador.locas.view.TasksCompletedView;

public class GoInternetFragment$$ViewBinder<T extends GoInternetFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is absent from the layout, naming the field in its message,
   * and castView throws when the view is not the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.not_my_wifi_ssid, "field 'ssid'");
    target.ssid = finder.castView(view, R.id.not_my_wifi_ssid, "field 'ssid'");
    view = finder.findRequiredView(source, R.id.wifi_login_progress, "field 'progress'");
    target.progress = finder.castView(view, R.id.wifi_login_progress, "field 'progress'");
    view = finder.findRequiredView(source, R.id.bt_favorable, "field 'favorable'");
    target.favorable = finder.castView(view, R.id.bt_favorable, "field 'favorable'");
    view = finder.findRequiredView(source, R.id.not_my_wifi_image, "field 'image'");
    target.image = finder.castView(view, R.id.not_my_wifi_image, "field 'image'");
  }

  /**
   * Nulls every bound field so the fragment keeps no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.ssid = null;
    target.progress = null;
    target.favorable = null;
    target.image = null;
  }
}
