/*
 * Binds the name pop-up's three required views by id: the EditText as name, and the two TextViews
 * as finish and cancle, casting each to its type. unbind clears all three fields.
 */
package com.mitador.locas.pop;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mitador.locas.R;

public class ChangeNamePop$$ViewBinder<T extends ChangeNamePop> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Binding throws if any id is missing or a view is not of the cast type.
    view = finder.findRequiredView(source, R.id.et_name, "field 'name'");
    target.name = finder.<EditText>castView(view, R.id.et_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.tv_finish, "field 'finish'");
    target.finish = finder.<TextView>castView(view, R.id.tv_finish, "field 'finish'");
    view = finder.findRequiredView(source, R.id.tv_cancle, "field 'cancle'");
    target.cancle = finder.<TextView>castView(view, R.id.tv_cancle, "field 'cancle'");
  }

  @Override public void unbind(T target) {
    target.name = null;
    target.finish = null;
    target.cancle = null;
  }
}
