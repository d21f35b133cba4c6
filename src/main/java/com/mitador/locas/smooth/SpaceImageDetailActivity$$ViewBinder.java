/*
 * Binds SpaceImageDetailActivity's views for ButterKnife. bind looks up four required views by id
 * and casts them into the target's fields. It also attaches click listeners that forward the back
 * and save buttons to target.back and target.save. unbind clears only the four fields, and the
 * click listeners stay on their views.
 */
package com.mitador.locas.smooth;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mitador.locas.R;

public class SpaceImageDetailActivity$$ViewBinder<T extends SpaceImageDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is not in the source, so every
    // id here must exist in the layout.
    view = (View) finder.findRequiredView(source, R.id.pagerView, "field 'viewpager'");
    target.viewpager = (HackyViewPager) finder.castView(view, R.id.pagerView, "field 'viewpager'");
    view = (View) finder.findRequiredView(source, R.id.frameLayout, "field 'framelayout'");
    target.framelayout = (FrameLayout) finder.castView(view, R.id.frameLayout, "field 'framelayout'");
    view = (View) finder.findRequiredView(source, R.id.all_photo_num, "field 'num'");
    target.num = (TextView) finder.castView(view, R.id.all_photo_num, "field 'num'");
    view = (View) finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = (RelativeLayout) finder.castView(view, R.id.layout, "field 'layout'");
    view = (View) finder.findRequiredView(source, R.id.all_photo_back, "method 'back'");
    // DebouncingOnClickListener drops a click that comes too soon after the previous one, so a
    // quick double tap calls back once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.back(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.all_photo_save, "method 'save'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.save(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.viewpager = null;
    target.framelayout = null;
    target.num = null;
    target.layout = null;
  }
}
