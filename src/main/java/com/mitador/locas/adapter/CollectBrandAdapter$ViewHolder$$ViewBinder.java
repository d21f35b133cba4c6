/*
 * Binds the collect image, name and content views of a collected brand row into
 * CollectBrandAdapter.ViewHolder by layout id, casting each to its field's type. unbind sets all
 * three back to null.
 */
package com.mitador.locas.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mitador.locas.R;

public class CollectBrandAdapter$ViewHolder$$ViewBinder<T extends CollectBrandAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id or a view of the wrong type makes the lookup fail with an error naming the quoted
   * field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.item_brand_collectImage, "field 'collectImage'");
    target.collectImage = (ImageView) finder.castView(view, R.id.item_brand_collectImage, "field 'collectImage'");
    view = (View) finder.findRequiredView(source, R.id.item_brand_collectName, "field 'collectName'");
    target.collectName = (TextView) finder.castView(view, R.id.item_brand_collectName, "field 'collectName'");
    view = (View) finder.findRequiredView(source, R.id.item_brand_collect_content, "field 'content'");
    target.content = (TextView) finder.castView(view, R.id.item_brand_collect_content, "field 'content'");
  }

  @Override public void unbind(T target) {
    target.collectImage = null;
    target.collectName = null;
    target.content = null;
  }
}
