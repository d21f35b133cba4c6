/*
 * Binds the six views of a collected item row into CollectAdapter.ViewHolder by layout id, casting
 * each to the field's type: left image, expired label, clock icon, title, time and remission text.
 * unbind nulls them again. The holder's grayItem field has no binding and is not touched here.
 */
package com.mitador.locas.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mitador.locas.R;

public class CollectAdapter$ViewHolder$$ViewBinder<T extends CollectAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * An id missing from the row, or a view of another type, makes the lookup fail with an error
   * naming the quoted field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.collect_item_left_image, "field 'image'");
    target.image = (ImageView) finder.castView(view, R.id.collect_item_left_image, "field 'image'");
    view = (View) finder.findRequiredView(source, R.id.collect_item_tvOut, "field 'tvOut'");
    target.tvOut = (TextView) finder.castView(view, R.id.collect_item_tvOut, "field 'tvOut'");
    view = (View) finder.findRequiredView(source, R.id.collect_item_time_out, "field 'out'");
    target.out = (ImageView) finder.castView(view, R.id.collect_item_time_out, "field 'out'");
    view = (View) finder.findRequiredView(source, R.id.collect_item_title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.collect_item_title, "field 'title'");
    view = (View) finder.findRequiredView(source, R.id.collect_item_time, "field 'time'");
    target.time = (TextView) finder.castView(view, R.id.collect_item_time, "field 'time'");
    view = (View) finder.findRequiredView(source, R.id.collect_item_remission, "field 'remission'");
    target.remission = (TextView) finder.castView(view, R.id.collect_item_remission, "field 'remission'");
  }

  /**
   * Clearing the fields releases the row's views; grayItem keeps its value.
   */
  @Override public void unbind(T target) {
    target.image = null;
    target.tvOut = null;
    target.out = null;
    target.title = null;
    target.time = null;
    target.remission = null;
  }
}
