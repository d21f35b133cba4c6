/*
 * Looks up the back button, pager and tab indicator that MyCollectActivity binds, casting each to
 * its field type, and clears those fields on unbind.
 */
package com.mitador.locas.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dravoto.library.ViewPagerIndicator.ViewPagerIndicator;
import com.dravoto.library.view.NoScrollViewPager;
import com.mitador.locas.R;

public class MyCollectActivity$$ViewBinder<T extends MyCollectActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails for an id absent from the source and castView fails when the view is
    // not of the field's type; the quoted field name appears in that message.
    View view;
    view = (View) finder.findRequiredView(source, R.id.my_collect_back, "field 'back'");
    target.back = (LinearLayout) finder.castView(view, R.id.my_collect_back, "field 'back'");
    view = (View) finder.findRequiredView(source, R.id.my_collect_viewpager, "field 'viewpager'");
    target.viewpager = (NoScrollViewPager) finder.castView(view, R.id.my_collect_viewpager, "field 'viewpager'");
    view = (View) finder.findRequiredView(source, R.id.my_collect_tabs, "field 'mIndicator'");
    target.mIndicator = (ViewPagerIndicator) finder.castView(view, R.id.my_collect_tabs, "field 'mIndicator'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields means the activity no longer holds these views after unbind.
    target.back = null;
    target.viewpager = null;
    target.mIndicator = null;
  }
}
