/*
 * Wires SendFindActivity to its layout. It fills five view fields by required id and sends item
 * clicks on the photo grid to onItemClick. It also attaches click handlers that call toPhotos,
 * selectMarket, selectBrand, send and back. The click handlers are DebouncingOnClickListener
 * instances, which drop rapid repeat clicks, so one tap on send starts a single upload.
 */
package com.mitador.locas.activity;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mitador.locas.R;

public class SendFindActivity$$ViewBinder<T extends SendFindActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_send_find_new_des, "field 'des'");
    target.des = finder.castView(view, R.id.activity_send_find_new_des, "field 'des'");
    view = finder.findRequiredView(source, R.id.tv_true, "field 'tv_true'");
    target.tv_true = finder.castView(view, R.id.tv_true, "field 'tv_true'");
    // One lookup both fills gridview and receives the item listener. The cast to AdapterView
    // requires that the view behind this id is one.
    view = finder.findRequiredView(source, R.id.activity_send_find_new_gridview, "field 'gridview' and method 'onItemClick'");
    target.gridview = finder.castView(view, R.id.activity_send_find_new_gridview, "field 'gridview'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          target.onItemClick(p0, p1, p2, p3);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_market_name, "field 'MarketName'");
    target.MarketName = finder.castView(view, R.id.tv_market_name, "field 'MarketName'");
    view = finder.findRequiredView(source, R.id.tv_brand_name, "field 'brandName'");
    target.brandName = finder.castView(view, R.id.tv_brand_name, "field 'brandName'");
    // From here on, views are looked up only to attach click handlers; no field keeps them.
    view = finder.findRequiredView(source, R.id.ll_sync_to_photos, "method 'toPhotos'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.toPhotos(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_send_find_new_market, "method 'selectMarket'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.selectMarket(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_send_find_new_brand, "method 'selectBrand'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.selectBrand(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_send_find_new_send, "method 'send'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.send(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_send_find_new_back, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.back(p0);
        }
      });
  }

  /**
   * Only the field references are cleared; the listeners attached in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.des = null;
    target.tv_true = null;
    target.gridview = null;
    target.MarketName = null;
    target.brandName = null;
  }
}
