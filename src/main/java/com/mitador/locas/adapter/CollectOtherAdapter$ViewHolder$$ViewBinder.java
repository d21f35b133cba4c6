/*
 * Connects a CollectOtherAdapter.ViewHolder to its row view. bind finds the title, left image and
 * remission views by id in the source, casts each to its field's type and stores it, and unbind
 * sets the three fields back to null. When an id is missing from the layout, the finder's required
 * lookup fails with an error that names the field.
 */
package com.mitador.locas.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mitador.locas.R;

public class CollectOtherAdapter$ViewHolder$$ViewBinder<T extends CollectOtherAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.collect_other_item_title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.collect_other_item_title, "field 'title'");
    view = (View) finder.findRequiredView(source, R.id.collect_other_item_left_image, "field 'image'");
    target.image = (ImageView) finder.castView(view, R.id.collect_other_item_left_image, "field 'image'");
    view = (View) finder.findRequiredView(source, R.id.collect_other_item_remission, "field 'remission'");
    target.remission = (TextView) finder.castView(view, R.id.collect_other_item_remission, "field 'remission'");
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.image = null;
    target.remission = null;
  }
}
