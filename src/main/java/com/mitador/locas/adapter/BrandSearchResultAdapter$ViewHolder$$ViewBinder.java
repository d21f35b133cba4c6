/*
 * Wires the four views of a brand search result row into the holder's fields. Each view is looked
 * up by its layout id in the source view and cast to the field's type, and unbind clears the same
 * four fields. ButterKnife.bind in the holder's constructor reaches this binder.
 */
package com.mitador.locas.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mitador.locas.R;

public class BrandSearchResultAdapter$ViewHolder$$ViewBinder<T extends BrandSearchResultAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the quoted field if the id is absent, and castView
   * fails the same way when the view has another type. A layout that drops or retypes one of these
   * ids therefore breaks at bind time.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_brand_search_img, "field 'brand_search_img'");
    target.brand_search_img = (ImageView) finder.castView(view, R.id.iv_brand_search_img, "field 'brand_search_img'");
    view = (View) finder.findRequiredView(source, R.id.iv_search_location, "field 'iv_search_location'");
    target.iv_search_location = (ImageView) finder.castView(view, R.id.iv_search_location, "field 'iv_search_location'");
    view = (View) finder.findRequiredView(source, R.id.tv_brand_search_name, "field 'brand_search_name'");
    target.brand_search_name = (TextView) finder.castView(view, R.id.tv_brand_search_name, "field 'brand_search_name'");
    view = (View) finder.findRequiredView(source, R.id.tv_search_locationname, "field 'search_locationname'");
    target.search_locationname = (TextView) finder.castView(view, R.id.tv_search_locationname, "field 'search_locationname'");
  }

  /**
   * Nulls the references so the holder no longer keeps the row's views.
   */
  @Override public void unbind(T target) {
    target.brand_search_img = null;
    target.iv_search_location = null;
    target.brand_search_name = null;
    target.search_locationname = null;
  }
}
