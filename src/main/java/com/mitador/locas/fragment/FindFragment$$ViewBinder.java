/*
 * Looks up five of the fragment's views by resource id and attaches two click handlers, so the
 * fragment's bound fields and methods are ready once bind runs; unbind clears those same fields
 * afterwards.
 */
package com.mitador.locas.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravoto.library.pulltorefresh.PullToRefreshListView;
import com.mitador.locas.R;

public class FindFragment$$ViewBinder<T extends FindFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description appears in the error raised when the id is missing from source, and
    // castView converts the found view to the field's declared type.
    view = finder.findRequiredView(source, R.id.tv_no_data_tv, "field 'tv_no_data_tv'");
    target.tv_no_data_tv = finder.castView(view, R.id.tv_no_data_tv, "field 'tv_no_data_tv'");
    // Ids and field names differ here: tab_no_data_find fills tab_no_data, and tab_nodata fills
    // rl_nodata.
    view = finder.findRequiredView(source, R.id.tab_no_data_find, "field 'tab_no_data'");
    target.tab_no_data = finder.castView(view, R.id.tab_no_data_find, "field 'tab_no_data'");
    view = finder.findRequiredView(source, R.id.tab_nodata, "field 'rl_nodata'");
    target.rl_nodata = finder.castView(view, R.id.tab_nodata, "field 'rl_nodata'");
    view = finder.findRequiredView(source, R.id.iv_no_data_img, "field 'iv_no_data_img'");
    target.iv_no_data_img = finder.castView(view, R.id.iv_no_data_img, "field 'iv_no_data_img'");
    view = finder.findRequiredView(source, R.id.fragment_find_listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.fragment_find_listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.tv_reload, "method 'setData'");
    // The debouncing listener drops rapid repeat clicks, so a double tap runs setData only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.setData(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.frag_find_edit, "method 'findEdit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.findEdit(p0);
      }
    });
  }

  /**
   * Only the five fields are cleared; the click listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.tv_no_data_tv = null;
    target.tab_no_data = null;
    target.rl_nodata = null;
    target.iv_no_data_img = null;
    target.listView = null;
  }
}
