/*
 * Wires NearbyActivity to its layout through ButterKnife. bind looks up each required view by ID
 * in the source, casts it into the matching field of the target, and attaches listeners that
 * forward list item taps to onItemClick and back-button taps to back. unbind nulls the six view
 * fields so the activity stops holding those views, while the listeners stay attached to the views
 * themselves.
 */
package com.mitador.locas.activity;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mitador.locas.R;

public class NearbyActivity$$ViewBinder<T extends com.mitador.locas.activity.NearbyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the ID is absent from the source, and the quoted description
    // names the field or method in that error.
    view = finder.findRequiredView(source, R.id.nearby_mName, "field 'mName'");
    target.mName = finder.castView(view, R.id.nearby_mName, "field 'mName'");
    // The list view is looked up once and used twice: as the listView field, and as the host of
    // the item-click listener that passes all four arguments straight through to the target.
    view = finder.findRequiredView(source, R.id.nearby_listView, "field 'listView' and method 'onItemClick'");
    target.listView = finder.castView(view, R.id.nearby_listView, "field 'listView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3
        ) {
          target.onItemClick(p0, p1, p2, p3
          );
        }
      });
    view = finder.findRequiredView(source, R.id.tv_nocontent_neardy, "field 'tv_nocontent_neardy'");
    target.tv_nocontent_neardy = finder.castView(view, R.id.tv_nocontent_neardy, "field 'tv_nocontent_neardy'");
    view = finder.findRequiredView(source, R.id.tab_no_data_nearby, "field 'tab_no_data'");
    target.tab_no_data = finder.castView(view, R.id.tab_no_data_nearby, "field 'tab_no_data'");
    view = finder.findRequiredView(source, R.id.tv_no_data_tv, "field 'tv_no_data_tv'");
    target.tv_no_data_tv = finder.castView(view, R.id.tv_no_data_tv, "field 'tv_no_data_tv'");
    view = finder.findRequiredView(source, R.id.iv_no_data_img, "field 'iv_no_data_img'");
    target.iv_no_data_img = finder.castView(view, R.id.iv_no_data_img, "field 'iv_no_data_img'");
    view = finder.findRequiredView(source, R.id.nearby_back, "method 'back'");
    // DebouncingOnClickListener drops clicks that arrive before the reset posted by the previous
    // click has run, so a fast double tap calls back only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.back(
            p0
          );
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.mName = null;
    target.listView = null;
    target.tv_nocontent_neardy = null;
    target.tab_no_data = null;
    target.tv_no_data_tv = null;
    target.iv_no_data_img = null;
  }
}
