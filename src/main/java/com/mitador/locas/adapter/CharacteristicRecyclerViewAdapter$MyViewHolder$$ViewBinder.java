/*
 * Binds the four views of a characteristic tag item into MyViewHolder's fields by layout id, and
 * clears them again in unbind. Three are cast to TextView, LinearLayout and RoundImageView, and
 * the background is kept as a plain View.
 */
package com.mitador.locas.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravoto.library.view.RoundImageView;
import com.mitador.locas.R;

public class CharacteristicRecyclerViewAdapter$MyViewHolder$$ViewBinder<T extends CharacteristicRecyclerViewAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id makes findRequiredView fail with an error naming the quoted field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.dialog_characteristic_textView, "field 'textView'");
    target.textView = (TextView) finder.castView(view, R.id.dialog_characteristic_textView, "field 'textView'");
    view = (View) finder.findRequiredView(source, R.id.dialog_tag_select, "field 'select'");
    target.select = (LinearLayout) finder.castView(view, R.id.dialog_tag_select, "field 'select'");
    view = (View) finder.findRequiredView(source, R.id.dialog_tag_bg, "field 'bg'");
    // The bg field is declared as View, so the found view is assigned without a castView check.
    target.bg = view;
    view = (View) finder.findRequiredView(source, R.id.dialog_characteristic_image, "field 'image'");
    target.image = (RoundImageView) finder.castView(view, R.id.dialog_characteristic_image, "field 'image'");
  }

  @Override public void unbind(T target) {
    target.textView = null;
    target.select = null;
    target.bg = null;
    target.image = null;
  }
}
