/*
 * Binds BroadcastFragment's five views by layout id: the no-data image, its text and panel, the
 * list container and the pull-to-refresh swipe-menu list. It then clears them all on unbind. Every
 * lookup is required, so a layout missing any id fails at bind time, and the quoted field names
 * appear only in that error.
 */
package com.mitador.locas.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravoto.library.pulltorefresh.PullToRefreshSwipeMenuView;
import com.mitador.locas.R;

public class BroadcastFragment$$ViewBinder<T extends BroadcastFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The no-data image and text are filled in by BroadcastFragment.initData with the
    // broadcast-specific picture and message.
    view = finder.findRequiredView(source, R.id.iv_no_data_img, "field 'image'");
    target.image = (ImageView) finder.castView(view, R.id.iv_no_data_img, "field 'image'");
    view = finder.findRequiredView(source, R.id.ll_view_listview, "field 'll_view_listview'");
    target.ll_view_listview = (LinearLayout) finder.castView(view, R.id.ll_view_listview, "field 'll_view_listview'");
    view = finder.findRequiredView(source, R.id.fragment_letter_nodata, "field 'nodata'");
    target.nodata = (RelativeLayout) finder.castView(view, R.id.fragment_letter_nodata, "field 'nodata'");
    view = finder.findRequiredView(source, R.id.tv_no_data_tv, "field 'tv'");
    target.tv = (TextView) finder.castView(view, R.id.tv_no_data_tv, "field 'tv'");
    // This list is the view that the fragment's refresh, item-click and swipe-menu listeners are
    // attached to.
    view = finder.findRequiredView(source, R.id.fragment_letter_listview, "field 'listview'");
    target.listview = (PullToRefreshSwipeMenuView) finder.castView(view, R.id.fragment_letter_listview, "field 'listview'");
  }

  /**
   * After unbind these fields are null. BroadcastFragment's setHint and refresh callbacks check
   * for that.
   */
  @Override public void unbind(T target) {
    target.image = null;
    target.ll_view_listview = null;
    target.nodata = null;
    target.tv = null;
    target.listview = null;
  }
}
