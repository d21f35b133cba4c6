/*
 * Generated ButterKnife binder that assigns LoginWiFiActivity's six views from its layout and
 * nulls them again on unbind.
 */
package com.mitador.locas.activity.wifi;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mitador.locas.R;

public class LoginWiFiActivity$$ViewBinder<T extends LoginWiFiActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup throws when its id is missing, naming the field in the message. castView
   * then throws if the view is not a TextView or LinearLayout as the field expects.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_namelogin, "field 'namelogin'");
    target.namelogin = finder.castView(view, R.id.tv_namelogin, "field 'namelogin'");
    view = finder.findRequiredView(source, R.id.tv_phonelogin, "field 'phonelogin'");
    target.phonelogin = finder.castView(view, R.id.tv_phonelogin, "field 'phonelogin'");
    view = finder.findRequiredView(source, R.id.my_add_photo_back, "field 'my_add_photo_back'");
    target.my_add_photo_back = finder.castView(view, R.id.my_add_photo_back, "field 'my_add_photo_back'");
    view = finder.findRequiredView(source, R.id.tv_send, "field 'send'");
    target.send = finder.castView(view, R.id.tv_send, "field 'send'");
    view = finder.findRequiredView(source, R.id.ll_login, "field 'login'");
    target.login = finder.castView(view, R.id.ll_login, "field 'login'");
    view = finder.findRequiredView(source, R.id.tv_otherphone, "field 'otherphone'");
    target.otherphone = finder.castView(view, R.id.tv_otherphone, "field 'otherphone'");
  }

  /**
   * Releasing all six references lets the destroyed activity's view tree be collected.
   */
  @Override public void unbind(T target) {
    target.namelogin = null;
    target.phonelogin = null;
    target.my_add_photo_back = null;
    target.send = null;
    target.login = null;
    target.otherphone = null;
  }
}
