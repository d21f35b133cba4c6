/*
 * Binds the crop screen's views into a ClipBackgroundActivity by id, and unbind nulls them again.
 * pic, leftBtn and rightBtn go through castView to their declared types, while clipview and top
 * are plain View fields assigned directly. Every lookup is required, so a layout missing any of
 * the five ids makes ButterKnife throw.
 */
package com.mitador.locas.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.mitador.locas.R;
import com.mitador.locas.view.ClipZoomImageView;

public class ClipBackgroundActivity$$ViewBinder<T extends ClipBackgroundActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.src_pic, "field 'pic'");
    target.pic = finder.castView(view, R.id.src_pic, "field 'pic'");
    view = finder.findRequiredView(source, R.id.newheaderbar_leftBtn, "field 'leftBtn'");
    target.leftBtn = finder.castView(view, R.id.newheaderbar_leftBtn, "field 'leftBtn'");
    view = finder.findRequiredView(source, R.id.clipview, "field 'clipview'");
    target.clipview = view;
    view = finder.findRequiredView(source, R.id.clip_view_top, "field 'top'");
    target.top = view;
    view = finder.findRequiredView(source, R.id.newheaderbar_rightBtn, "field 'rightBtn'");
    target.rightBtn = finder.castView(view, R.id.newheaderbar_rightBtn, "field 'rightBtn'");
  }

  @Override public void unbind(T target) {
    target.pic = null;
    target.leftBtn = null;
    target.clipview = null;
    target.top = null;
    target.rightBtn = null;
  }
}
