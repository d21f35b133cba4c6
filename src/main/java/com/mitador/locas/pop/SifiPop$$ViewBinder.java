/*
 * Connects the image view in a SifiPop's inflated layout to its iv_sifi_pop_img field, and clears
 * that field on unbind.
 */
package com.mitador.locas.pop;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.mitador.locas.R;

/**
 * Auto generated code from Butter Knife. Do not modify!
 */
public class SifiPop$$ViewBinder<T extends SifiPop> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the layout has no view with this
    // id, so the field is never silently left null.
    view = finder.findRequiredView(source, R.id.iv_sifi_pop_img, "field 'iv_sifi_pop_img'");
    target.iv_sifi_pop_img = finder.castView(view, R.id.iv_sifi_pop_img, "field 'iv_sifi_pop_img'");
  }

  @Override public void unbind(T target) {
    target.iv_sifi_pop_img = null;
  }
}
