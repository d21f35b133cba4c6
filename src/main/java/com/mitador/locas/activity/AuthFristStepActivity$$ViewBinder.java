/*
 * Connects riv1, riv2 and the back container of AuthFristStepActivity to views looked up by id,
 * casting each view to its field type. unbind nulls all three fields.
 */
package com.mitador.locas.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.mitador.locas.R;

public class AuthFristStepActivity$$ViewBinder<T extends com.mitador.locas.activity.AuthFristStepActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is required, so a missing id fails inside bind instead of surfacing later as a null
   * field in a click listener.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.riv1, "field 'riv1'");
    target.riv1 = finder.castView(view, R.id.riv1, "field 'riv1'");
    view = finder.findRequiredView(source, R.id.auth_frist_step_back, "field 'auth_frist_step_back'");
    target.auth_frist_step_back = finder.castView(view, R.id.auth_frist_step_back, "field 'auth_frist_step_back'");
    view = finder.findRequiredView(source, R.id.riv2, "field 'riv2'");
    target.riv2 = finder.castView(view, R.id.riv2, "field 'riv2'");
  }

  /**
   * This clears exactly the three fields set by bind.
   */
  @Override public void unbind(T target) {
    target.riv1 = null;
    target.auth_frist_step_back = null;
    target.riv2 = null;
  }
}
