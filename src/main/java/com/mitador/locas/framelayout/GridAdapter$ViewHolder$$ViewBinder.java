/*
 * Fills a market grid cell's ViewHolder with its image, name and divider views found by id under
 * the cell root, and clears all three references on unbind.
 */
package com.mitador.locas.framelayout;

import android.view.View;

import butterknife.ButterKnife;

import com.mitador.locas.R;

public class GridAdapter$ViewHolder$$ViewBinder<T extends GridAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.grid_item_market_image, "field 'image'");
    target.image = finder.castView(view, R.id.grid_item_market_image, "field 'image'");
    view = finder.findRequiredView(source, R.id.grid_item_market_name, "field 'name'");
    target.name = finder.castView(view, R.id.grid_item_market_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.grid_item_market_line, "field 'line'");
    // line is declared as a plain View, so the found view is assigned directly without castView.
    target.line = view;
  }

  @Override public void unbind(T target) {
    target.image = null;
    target.name = null;
    target.line = null;
  }
}
