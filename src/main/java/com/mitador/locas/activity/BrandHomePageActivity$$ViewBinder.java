/*
 * Binds the four annotated views of a BrandHomePageActivity. bind looks up each id in the source,
 * requires that view to exist, casts it to the field's type and assigns it. unbind sets the same
 * four fields to null, so the activity no longer holds those views.
 */
package com.mitador.locas.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravoto.library.pulltorefresh.PullToRefreshListView;
import com.mitador.locas.R;

public class BrandHomePageActivity$$ViewBinder<T extends BrandHomePageActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView fails with the quoted field description if the id is absent. castView
   * fails with the same description if the view has a different type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_brand_homepage_title, "field 'brand_homepage_title'");
    target.brand_homepage_title = (TextView) finder.castView(view, R.id.tv_brand_homepage_title, "field 'brand_homepage_title'");
    view = finder.findRequiredView(source, R.id.rl_brand_homepage_share, "field 'brand_homepage_share'");
    target.brand_homepage_share = (RelativeLayout) finder.castView(view, R.id.rl_brand_homepage_share, "field 'brand_homepage_share'");
    view = finder.findRequiredView(source, R.id.lv_subbranch, "field 'subbranch'");
    target.subbranch = (PullToRefreshListView) finder.castView(view, R.id.lv_subbranch, "field 'subbranch'");
    view = finder.findRequiredView(source, R.id.ll_brand_homepage_back, "field 'll_brand_homepage_back'");
    target.ll_brand_homepage_back = (LinearLayout) finder.castView(view, R.id.ll_brand_homepage_back, "field 'll_brand_homepage_back'");
  }

  /**
   * Clears exactly the fields that bind set; the activity's other view fields, found by hand, are
   * left as they are.
   */
  @Override public void unbind(T target) {
    target.brand_homepage_title = null;
    target.brand_homepage_share = null;
    target.subbranch = null;
    target.ll_brand_homepage_back = null;
  }
}
