/*
 * Wires ChangeNickNameActivity's four layout views into its fields: bind asks the ButterKnife
 * finder for each id under source, which fails with the quoted field description when a view is
 * missing, then casts the view to the field's declared type; unbind sets the same four fields back
 * to null.
 */
package com.mitador.locas.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravoto.library.view.ClearEditText;
import com.mitador.locas.R;

public class ChangeNickNameActivity$$ViewBinder<T extends ChangeNickNameActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.change_nick_name_name, "field 'name'");
    target.name = finder.castView(view, R.id.change_nick_name_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.change_nick_name_back, "field 'back'");
    target.back = finder.castView(view, R.id.change_nick_name_back, "field 'back'");
    view = finder.findRequiredView(source, R.id.change_nick_name_cet, "field 'cet'");
    target.cet = finder.castView(view, R.id.change_nick_name_cet, "field 'cet'");
    view = finder.findRequiredView(source, R.id.change_nick_name_finish, "field 'finish'");
    target.finish = finder.castView(view, R.id.change_nick_name_finish, "field 'finish'");
  }

  /**
   * Clearing the fields drops the activity's references to the views once they are no longer in
   * use.
   */
  @Override public void unbind(T target) {
    target.name = null;
    target.back = null;
    target.cet = null;
    target.finish = null;
  }
}
