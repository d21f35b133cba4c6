/*
 * Binds the six views of a brand row to BrandEveryFloorListAdapter.MyViewHolder. Each id is looked
 * up in the source view, and five of the views are cast to their field types. unbind nulls every
 * field so the holder no longer refers to the row.
 */
package com.mitador.locas.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mitador.locas.R;

public class BrandEveryFloorListAdapter$MyViewHolder$$ViewBinder<T extends com.mitador.locas.adapter.BrandEveryFloorListAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_locationname, "field 'tv_locationname'");
    target.tv_locationname = finder.castView(view, R.id.tv_locationname, "field 'tv_locationname'");
    view = finder.findRequiredView(source, R.id.tv_brand_name, "field 'name'");
    target.name = finder.castView(view, R.id.tv_brand_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.iv_brand_img, "field 'img'");
    target.img = finder.castView(view, R.id.iv_brand_img, "field 'img'");
    view = finder.findRequiredView(source, R.id.iv_location, "field 'location'");
    target.location = finder.castView(view, R.id.iv_location, "field 'location'");
    view = finder.findRequiredView(source, R.id.ll_all_content, "field 'll_all_content'");
    target.ll_all_content = finder.castView(view, R.id.ll_all_content, "field 'll_all_content'");
    // The view field is declared as a plain View, so the view found is assigned directly without
    // castView; only the id has to be present.
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
  }

  @Override public void unbind(T target) {
    target.tv_locationname = null;
    target.name = null;
    target.img = null;
    target.location = null;
    target.ll_all_content = null;
    target.view = null;
  }
}
