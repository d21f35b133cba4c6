/*
 * Connects the back container and the branch list fields of AllSubbranchMessageActivity to views
 * found by id, casting each one to its field type. unbind nulls both fields again.
 */
package com.mitador.locas.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.mitador.locas.R;

public class AllSubbranchMessageActivity$$ViewBinder<T extends com.mitador.locas.activity.AllSubbranchMessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_subbranch_message_back, "field 'back'");
    target.back = finder.castView(view, R.id.ll_subbranch_message_back, "field 'back'");
    view = finder.findRequiredView(source, R.id.lv_all_subbranch_message, "field 'all_subbranch_message'");
    target.all_subbranch_message = finder.castView(view, R.id.lv_all_subbranch_message, "field 'all_subbranch_message'");
  }

  /**
   * After unbind, click handlers that read back or all_subbranch_message get null.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.all_subbranch_message = null;
  }
}
