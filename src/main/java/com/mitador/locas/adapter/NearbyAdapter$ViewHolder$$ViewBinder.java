/*
 * Fills the eight view fields of NearbyAdapter.ViewHolder from one item_nearby row. For each
 * field, bind finds the view with the matching item_nearby_* id in the source view and casts it to
 * the field's type. Binding stops with an exception at the first id missing from the layout, and
 * the quoted field name appears in the message. unbind sets all eight fields back to null.
 */
package com.mitador.locas.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravoto.library.view.CircleImageView;
import com.mitador.locas.R;

public class NearbyAdapter$ViewHolder$$ViewBinder<T extends NearbyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines reuses the single local view, first to find a view and then to cast it into
   * its field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_nearby_change, "field 'change'");
    target.change = finder.castView(view, R.id.item_nearby_change, "field 'change'");
    view = finder.findRequiredView(source, R.id.item_nearby_distance, "field 'distance'");
    target.distance = finder.castView(view, R.id.item_nearby_distance, "field 'distance'");
    view = finder.findRequiredView(source, R.id.item_nearby_sign, "field 'sign'");
    target.sign = finder.castView(view, R.id.item_nearby_sign, "field 'sign'");
    view = finder.findRequiredView(source, R.id.item_nearby_name, "field 'name'");
    target.name = finder.castView(view, R.id.item_nearby_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.item_nearby_image, "field 'image'");
    target.image = finder.castView(view, R.id.item_nearby_image, "field 'image'");
    view = finder.findRequiredView(source, R.id.item_nearby_time, "field 'time'");
    target.time = finder.castView(view, R.id.item_nearby_time, "field 'time'");
    view = finder.findRequiredView(source, R.id.item_nearby_sex, "field 'sex'");
    target.sex = finder.castView(view, R.id.item_nearby_sex, "field 'sex'");
    view = finder.findRequiredView(source, R.id.item_nearby_atte, "field 'atte'");
    target.atte = finder.castView(view, R.id.item_nearby_atte, "field 'atte'");
  }

  /**
   * Clearing the fields keeps a holder that outlives its row from holding that row's views.
   */
  @Override public void unbind(T target) {
    target.change = null;
    target.distance = null;
    target.sign = null;
    target.name = null;
    target.image = null;
    target.time = null;
    target.sex = null;
    target.atte = null;
  }
}
