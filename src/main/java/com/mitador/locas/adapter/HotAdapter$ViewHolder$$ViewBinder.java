/*
 * Binds a hot-list row: finds the text view and the image view by their list_item_hot ids, casts
 * each to its field's type and stores it. unbind sets both fields back to null so the holder drops
 * its view references.
 */
package com.mitador.locas.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mitador.locas.R;

public class HotAdapter$ViewHolder$$ViewBinder<T extends HotAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_item_hot_tv, "field 'tv'");
    target.tv = finder.castView(view, R.id.list_item_hot_tv, "field 'tv'");
    view = finder.findRequiredView(source, R.id.list_item_hot_image, "field 'image'");
    target.image = finder.castView(view, R.id.list_item_hot_image, "field 'image'");
  }

  @Override public void unbind(T target) {
    target.tv = null;
    target.image = null;
  }
}
