/*
 * Wires AddPhotoActivity's four annotated view fields to the views with the matching ids when bind
 * runs, and nulls them again in unbind. The fields can only be used between those two calls.
 */
package com.mitador.locas.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mitador.locas.R;

public class AddPhotoActivity$$ViewBinder<T extends com.mitador.locas.activity.AddPhotoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair finds a view by id (ButterKnife reports a missing required view as an error naming
   * the field) and then casts it to the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_number, "field 'number'");
    target.number = finder.castView(view, R.id.tv_number, "field 'number'");
    view = finder.findRequiredView(source, R.id.my_datum_mask, "field 'mask'");
    target.mask = finder.castView(view, R.id.my_datum_mask, "field 'mask'");
    view = finder.findRequiredView(source, R.id.my_add_photo_back, "field 'back'");
    target.back = finder.castView(view, R.id.my_add_photo_back, "field 'back'");
    view = finder.findRequiredView(source, R.id.my_datum_recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.my_datum_recyclerView, "field 'recyclerView'");
  }

  /**
   * Clearing the fields drops the activity's references to its views; using them after unbind
   * gives null.
   */
  @Override public void unbind(T target) {
    target.number = null;
    target.mask = null;
    target.back = null;
    target.recyclerView = null;
  }
}
