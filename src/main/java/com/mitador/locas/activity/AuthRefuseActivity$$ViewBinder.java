/*
 * Binds the refusal screen's five views onto fields of the target activity by resource id, and
 * clears them again. bind finds each id with findRequiredView, passing a description that names
 * the destination field, then casts and assigns the view. unbind nulls every one of those five
 * fields, so the activity keeps no view references afterwards.
 */
package com.mitador.locas.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.mitador.locas.R;

public class AuthRefuseActivity$$ViewBinder<T extends com.mitador.locas.activity.AuthRefuseActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_email, "field 'tv_email'");
    target.tv_email = finder.castView(view, R.id.tv_email, "field 'tv_email'");
    // The description says 'phone' because the field is named phone, although the id is tv_phone.
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.tv_phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.tv_sorry, "field 'sorry'");
    target.sorry = finder.castView(view, R.id.tv_sorry, "field 'sorry'");
    view = finder.findRequiredView(source, R.id.auth_refuse_back, "field 'back'");
    target.back = finder.castView(view, R.id.auth_refuse_back, "field 'back'");
    view = finder.findRequiredView(source, R.id.tv_refuse_reason, "field 'refuse_reason'");
    target.refuse_reason = finder.castView(view, R.id.tv_refuse_reason, "field 'refuse_reason'");
  }

  @Override public void unbind(T target) {
    target.tv_email = null;
    target.phone = null;
    target.sorry = null;
    target.back = null;
    target.refuse_reason = null;
  }
}
