/*
 * Connects BlacklistAdapter.ViewHolder to its row. bind looks up each id in the source view, casts
 * it to the field's type and stores it. unbind sets the same three fields back to null, so the
 * holder no longer refers to the views.
 */
package com.mitador.locas.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mitador.locas.R;

public class BlacklistAdapter$ViewHolder$$ViewBinder<T extends com.mitador.locas.adapter.BlacklistAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source, and its message names the
    // quoted field. castView then fails if the view found does not match the field's type.
    view = finder.findRequiredView(source, R.id.item_blacklist_image, "field 'image'");
    target.image = finder.castView(view, R.id.item_blacklist_image, "field 'image'");
    view = finder.findRequiredView(source, R.id.item_blacklist_sex, "field 'sex'");
    target.sex = finder.castView(view, R.id.item_blacklist_sex, "field 'sex'");
    view = finder.findRequiredView(source, R.id.item_blacklist_name, "field 'name'");
    target.name = finder.castView(view, R.id.item_blacklist_name, "field 'name'");
  }

  @Override public void unbind(T target) {
    target.image = null;
    target.sex = null;
    target.name = null;
  }
}
