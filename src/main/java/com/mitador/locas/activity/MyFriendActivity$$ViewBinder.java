/*
 * Binds the back button, the view pager and the tab indicator of the friends layout to the
 * activity's fields. Each lookup fails if its id is missing, and unbind clears all three fields.
 */
package com.mitador.locas.activity;

import android.view.View;

import com.mitador.locas.R;

public class MyFriendActivity$$ViewBinder<T extends com.mitador.locas.activity.MyFriendActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_friend_back, "field 'back'");
    target.back = finder.castView(view, R.id.my_friend_back, "field 'back'");
    view = finder.findRequiredView(source, R.id.my_friend_viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.my_friend_viewpager, "field 'viewpager'");
    // The indicator is cast to the type of the mIndicator field, so the view at my_friend_tabs
    // must be a ViewPagerIndicator.
    view = finder.findRequiredView(source, R.id.my_friend_tabs, "field 'mIndicator'");
    target.mIndicator = finder.castView(view, R.id.my_friend_tabs, "field 'mIndicator'");
  }

  @Override public void unbind(T target) {
    target.back = null;
    target.viewpager = null;
    target.mIndicator = null;
  }
}
