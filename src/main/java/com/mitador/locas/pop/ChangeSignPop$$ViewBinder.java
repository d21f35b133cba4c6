/*
 * Binds the signature pop-up's publish TextView to sign and its EditText to talk. Both views are
 * required and cast by id; unbind nulls both fields.
 */
package com.mitador.locas.pop;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mitador.locas.R;

public class ChangeSignPop$$ViewBinder<T extends ChangeSignPop> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_public_sign, "field 'sign'");
    target.sign = finder.<TextView>castView(view, R.id.tv_public_sign, "field 'sign'");
    view = finder.findRequiredView(source, R.id.et_talk, "field 'talk'");
    target.talk = finder.<EditText>castView(view, R.id.et_talk, "field 'talk'");
  }

  @Override public void unbind(T target) {
    target.sign = null;
    target.talk = null;
  }
}
