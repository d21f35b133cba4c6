/*
 * Connects ChangePasswordActivity to its layout: three views become fields, and clicks on getCode,
 * confirm and back go to the activity's methods of the same names through
 * DebouncingOnClickListener, which ignores a second click delivered in the same frame. unbind
 * clears only the three field-backed views, since confirm and back get listeners but no field.
 */
package com.mitador.locas.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravoto.library.ui.contact.ClearEditText;
import com.mitador.locas.R;

public class ChangePasswordActivity$$ViewBinder<T extends ChangePasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.forget_code, "field 'code'");
    target.code = finder.castView(view, R.id.forget_code, "field 'code'");
    view = finder.findRequiredView(source, R.id.forget_phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.forget_phone, "field 'phone'");
    // The same view supplies both the getCode field and the getCode click handler.
    view = finder.findRequiredView(source, R.id.forget_getCode, "field 'getCode' and method 'getCode'");
    target.getCode = finder.castView(view, R.id.forget_getCode, "field 'getCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.getCode();
      }
    });
    // findRequiredView still fails if this id is missing, even though no field is assigned from
    // it.
    view = finder.findRequiredView(source, R.id.forget_confirm, "method 'confirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.confirm();
      }
    });
    view = finder.findRequiredView(source, R.id.forget_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.back();
      }
    });
  }

  @Override public void unbind(T target) {
    target.code = null;
    target.phone = null;
    target.getCode = null;
  }
}
