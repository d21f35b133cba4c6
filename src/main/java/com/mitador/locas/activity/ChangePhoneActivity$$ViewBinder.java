/*
 * Connects ChangePhoneActivity to its layout: phone, code, getCode and current_phone are looked
 * up, cast and stored in fields, and clicks on getCode, confirm and back go to the activity's
 * methods of those names through DebouncingOnClickListener. Every lookup goes through
 * findRequiredView, so a layout missing any of the six ids fails at bind time with the quoted
 * description. unbind nulls the four fields; the confirm and back views have no field to clear.
 */
package com.mitador.locas.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravoto.library.ui.contact.ClearEditText;
import com.mitador.locas.R;

public class ChangePhoneActivity$$ViewBinder<T extends ChangePhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.change_phone_phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.change_phone_phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.change_phone_code, "field 'code'");
    target.code = finder.castView(view, R.id.change_phone_code, "field 'code'");
    // One view serves as both the getCode field and the getCode click target.
    view = finder.findRequiredView(source, R.id.change_phone_getCode, "field 'getCode' and method 'getCode'");
    target.getCode = finder.castView(view, R.id.change_phone_getCode, "field 'getCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.getCode();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_current_phone, "field 'current_phone'");
    target.current_phone = finder.castView(view, R.id.tv_current_phone, "field 'current_phone'");
    view = finder.findRequiredView(source, R.id.change_phone_confirm, "method 'confirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.confirm();
      }
    });
    // Like confirm, back is bound only as a click listener.
    view = finder.findRequiredView(source, R.id.change_phone_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.back();
      }
    });
  }

  @Override public void unbind(T target) {
    target.phone = null;
    target.code = null;
    target.getCode = null;
    target.current_phone = null;
  }
}
