/*
 * Binds the three views of SendFindImageAdapter.ViewHolder: the layout container, the delete icon
 * and the image. findRequiredView throws if the row lacks any of these ids, and castView checks
 * that layout is a RelativeLayout and the other two are ImageViews. unbind sets all three fields
 * to null.
 */
package com.mitador.locas.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.mitador.locas.R;

public class SendFindImageAdapter$ViewHolder$$ViewBinder<T extends SendFindImageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.item_recycler_layout, "field 'layout'");
    target.layout = (RelativeLayout) finder.castView(view, R.id.item_recycler_layout, "field 'layout'");
    view = (View) finder.findRequiredView(source, R.id.riv_delete, "field 'delete'");
    target.delete = (ImageView) finder.castView(view, R.id.riv_delete, "field 'delete'");
    view = (View) finder.findRequiredView(source, R.id.item_recycler_image, "field 'image'");
    target.image = (ImageView) finder.castView(view, R.id.item_recycler_image, "field 'image'");
  }

  @Override public void unbind(T target) {
    target.layout = null;
    target.delete = null;
    target.image = null;
  }
}
