/*
 * Binds MarketUnlocFragment's list, more link and no-data label to their layout views by id, and
 * casts each view to its field's type. Each lookup fails with the quoted field name if its view is
 * missing.
 */
package com.mitador.locas.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mitador.locas.R;

public class MarketUnlocFragment$$ViewBinder<T extends MarketUnlocFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.market_content1_listview, "field 'listView'");
    target.listView = finder.castView(view, R.id.market_content1_listview, "field 'listView'");
    view = finder.findRequiredView(source, R.id.market_unloc_more, "field 'more'");
    target.more = finder.castView(view, R.id.market_unloc_more, "field 'more'");
    view = finder.findRequiredView(source, R.id.market_content1_notdata, "field 'nodata'");
    target.nodata = finder.castView(view, R.id.market_content1_notdata, "field 'nodata'");
  }

  /**
   * Clears all three references so none outlive the bound view.
   */
  @Override public void unbind(T target) {
    target.listView = null;
    target.more = null;
    target.nodata = null;
  }
}
