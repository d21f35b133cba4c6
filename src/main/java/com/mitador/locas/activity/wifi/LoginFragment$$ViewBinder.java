/*
 * Generated ButterKnife binder that assigns LoginFragment's progress view and SSID text from the
 * layout, and nulls them on unbind.
 */
package com.mitador.locas.activity.wifi;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mitador.locas.R;
import com.mitador.locas.view.TasksCompletedView;

public class LoginFragment$$ViewBinder<T extends LoginFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Either lookup throws if its id is missing or the view has the wrong type, so the layout must
   * contain both.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wifi_login_progress, "field 'progress'");
    target.progress = finder.castView(view, R.id.wifi_login_progress, "field 'progress'");
    view = finder.findRequiredView(source, R.id.not_my_wifi_ssid, "field 'ssid'");
    target.ssid = finder.castView(view, R.id.not_my_wifi_ssid, "field 'ssid'");
  }

  @Override public void unbind(T target) {
    target.progress = null;
    target.ssid = null;
  }
}
