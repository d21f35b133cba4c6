/*
 * Wires the five views of the signature-editing screen into a ChangeSignActivity. bind looks each
 * view up by its resource id in source and casts it to the field's type, and unbind clears the
 * same five fields to null. bind must run after the layout is set, because every lookup is
 * required and ButterKnife throws when a view is missing.
 */
package com.mitador.locas.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mitador.locas.R;

public class ChangeSignActivity$$ViewBinder<T extends ChangeSignActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is only used in the error message when the id is absent from the
    // layout.
    view = finder.findRequiredView(source, R.id.change_sign_cet, "field 'cet'");
    target.cet = finder.castView(view, R.id.change_sign_cet, "field 'cet'");
    view = finder.findRequiredView(source, R.id.change_sign_back, "field 'back'");
    target.back = finder.castView(view, R.id.change_sign_back, "field 'back'");
    view = finder.findRequiredView(source, R.id.change_sign_length, "field 'sign_length'");
    target.sign_length = finder.castView(view, R.id.change_sign_length, "field 'sign_length'");
    view = finder.findRequiredView(source, R.id.change_sign_name, "field 'name'");
    target.name = finder.castView(view, R.id.change_sign_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.change_sign_finish, "field 'finish'");
    target.finish = finder.castView(view, R.id.change_sign_finish, "field 'finish'");
  }

  @Override public void unbind(T target) {
    target.cet = null;
    target.back = null;
    target.sign_length = null;
    target.name = null;
    target.finish = null;
  }
}
