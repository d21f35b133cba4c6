/*
 * Binds the viewpager field of a ViewPagerFrame to the sift_viewpager view found in the source,
 * and clears it again on unbind.
 */
package com.mitador.locas.framelayout;

import android.view.View;

import butterknife.ButterKnife;

import com.dravoto.infiniteindicator.InfiniteIndicatorLayout;
import com.mitador.locas.R;

public class ViewPagerFrame$$ViewBinder<T extends com.mitador.locas.framelayout.ViewPagerFrame> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This is a required lookup, so binding throws if the layout lacks sift_viewpager.
    view = finder.findRequiredView(source, R.id.sift_viewpager, "field 'viewpager'");
    target.viewpager = (InfiniteIndicatorLayout) finder.castView(view, R.id.sift_viewpager, "field 'viewpager'");
  }

  /**
   * After unbind, viewpager is null and must not be used.
   */
  @Override public void unbind(T target) {
    target.viewpager = null;
  }
}
