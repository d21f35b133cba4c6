/*
 * Wires RegisterActivity to its layout. Three views are stored in fields, and four views get click
 * listeners that call back into the activity; getCode serves as both a field and a click handler.
 * Each listener is a DebouncingOnClickListener, which drops repeated clicks that arrive in quick
 * succession.
 */
package com.mitador.locas.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mitador.locas.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.register_phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.register_phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.register_code, "field 'code'");
    target.code = finder.castView(view, R.id.register_code, "field 'code'");
    // This view is both stored and clickable, so one lookup serves both, and the description names
    // the field and the method for the error message.
    view = finder.findRequiredView(source, R.id.register_getCode, "field 'getCode' and method 'getCode'");
    target.getCode = finder.castView(view, R.id.register_getCode, "field 'getCode'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.getCode();
        }
      });
    view = finder.findRequiredView(source, R.id.register_back, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.back();
        }
      });
    view = finder.findRequiredView(source, R.id.register_confirm, "method 'confirm'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.confirm();
        }
      });
    view = finder.findRequiredView(source, R.id.register_agreement, "method 'agreement'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.agreement(p0);
        }
      });
  }

  /**
   * Only the stored fields are nulled; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.phone = null;
    target.code = null;
    target.getCode = null;
  }
}
