/*
 * Connects ForgetActivity's phone field and its confirm and back buttons to the inflated layout.
 * bind stores the phone view on the target and gives both buttons a DebouncingOnClickListener that
 * calls getPassword or back. unbind clears only the phone field and leaves the listeners on their
 * views.
 */
package com.mitador.locas.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravoto.library.ui.contact.ClearEditText;
import com.mitador.locas.R;

public class ForgetActivity$$ViewBinder<T extends ForgetActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.foeget_password_phone, "field 'phone'");
    target.phone = (ClearEditText) finder.castView(view, R.id.foeget_password_phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.foeget_password_confirm, "method 'getPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.getPassword();
      }
    });
    view = finder.findRequiredView(source, R.id.foeget_password_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.back();
      }
    });
  }

  @Override public void unbind(T target) {
    target.phone = null;
  }
}
