/*
 * ButterKnife view binder for BaseCollectFragment. bind looks up four views in source by id and
 * casts each into the matching field of the target. Each lookup is required, so binding fails if a
 * layout lacks any of these ids. The quoted field names only label error messages. unbind sets the
 * same four fields back to null.
 */
package com.mitador.locas.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravoto.library.pulltorefresh.PullToRefreshSwipeMenuView;
import com.mitador.locas.R;

public class BaseCollectFragment$$ViewBinder<T extends BaseCollectFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_no_data_tv, "field 'tv'");
    target.tv = finder.castView(view, R.id.tv_no_data_tv, "field 'tv'");
    view = finder.findRequiredView(source, R.id.item_no_data_layout, "field 'nodata'");
    target.nodata = finder.castView(view, R.id.item_no_data_layout, "field 'nodata'");
    view = finder.findRequiredView(source, R.id.iv_no_data_img, "field 'image'");
    target.image = finder.castView(view, R.id.iv_no_data_img, "field 'image'");
    view = finder.findRequiredView(source, R.id.fragment_collect_swipeMenuView, "field 'pullSwipe'");
    target.pullSwipe = finder.castView(view, R.id.fragment_collect_swipeMenuView, "field 'pullSwipe'");
  }

  @Override public void unbind(T target) {
    target.tv = null;
    target.nodata = null;
    target.image = null;
    target.pullSwipe = null;
  }
}
