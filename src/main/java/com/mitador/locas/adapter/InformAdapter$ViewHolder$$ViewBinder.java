/*
 * Binds the six views of an inform row into the matching holder fields by id: image, content,
 * name, head layout, round avatar and time. Each lookup is required, so a layout lacking one of
 * these ids stops binding with an error naming the field, and castView checks that the found view
 * fits the field's declared type. unbind nulls all six.
 */
package com.mitador.locas.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravoto.library.view.CircleImageView;
import com.mitador.locas.R;

public class InformAdapter$ViewHolder$$ViewBinder<T extends InformAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_item_inform_image, "field 'image'");
    target.image = finder.castView(view, R.id.list_item_inform_image, "field 'image'");
    view = finder.findRequiredView(source, R.id.list_item_inform_content, "field 'content'");
    target.content = finder.castView(view, R.id.list_item_inform_content, "field 'content'");
    view = finder.findRequiredView(source, R.id.list_item_inform_name, "field 'name'");
    target.name = finder.castView(view, R.id.list_item_inform_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.list_item_inform_head, "field 'head'");
    target.head = finder.castView(view, R.id.list_item_inform_head, "field 'head'");
    view = finder.findRequiredView(source, R.id.list_item_inform_roundImageView, "field 'roundImageView'");
    target.roundImageView = finder.castView(view, R.id.list_item_inform_roundImageView, "field 'roundImageView'");
    view = finder.findRequiredView(source, R.id.list_item_inform_time, "field 'time'");
    target.time = finder.castView(view, R.id.list_item_inform_time, "field 'time'");
  }

  /**
   * Clearing every field lets the holder outlive its views without keeping them reachable.
   */
  @Override public void unbind(T target) {
    target.image = null;
    target.content = null;
    target.name = null;
    target.head = null;
    target.roundImageView = null;
    target.time = null;
  }
}
