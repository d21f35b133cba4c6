/*
 * Fills the five view fields of MarketFindHeadLayout from a bound view tree and clears them again;
 * bind must run before the layout's setData touches those fields, and unbind leaves them null.
 */
package com.mitador.locas.framelayout;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mitador.locas.R;

public class MarketFindHeadLayout$$ViewBinder<T extends MarketFindHeadLayout> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is looked up by id with findRequiredView, which fails with an error naming the
   * quoted field when the id is absent, then cast by castView to the type the field declares.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.market_find_head_distance, "field 'distance'");
    target.distance = finder.castView(view, R.id.market_find_head_distance, "field 'distance'");
    view = finder.findRequiredView(source, R.id.market_find_head_name, "field 'name'");
    target.name = finder.castView(view, R.id.market_find_head_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.market_find_head_nameBg, "field 'nameBg'");
    target.nameBg = finder.castView(view, R.id.market_find_head_nameBg, "field 'nameBg'");
    view = finder.findRequiredView(source, R.id.market_find_head_image, "field 'image'");
    target.image = finder.castView(view, R.id.market_find_head_image, "field 'image'");
    view = finder.findRequiredView(source, R.id.market_find_head_count, "field 'count'");
    target.count = finder.castView(view, R.id.market_find_head_count, "field 'count'");
  }

  /**
   * Sets every field back to null so the target keeps no reference to the old views.
   */
  @Override public void unbind(T target) {
    target.distance = null;
    target.name = null;
    target.nameBg = null;
    target.image = null;
    target.count = null;
  }
}
