/*
 * Binds the head-image crop screen's five views into a ClipHeadImageActivity by id. rightBtn,
 * iv_clip, leftBtn and src_pic are cast to their types, heightbg is assigned as a plain View, and
 * unbind nulls all five. Because every lookup is required, ButterKnife throws if any id is absent.
 */
package com.mitador.locas.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.mitador.locas.R;
import com.mitador.locas.view.ClipZoomImageView;

public class ClipHeadImageActivity$$ViewBinder<T extends ClipHeadImageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.newheaderbar_rightBtn, "field 'rightBtn'");
    target.rightBtn = finder.castView(view, R.id.newheaderbar_rightBtn, "field 'rightBtn'");
    view = finder.findRequiredView(source, R.id.iv_clip, "field 'iv_clip'");
    // iv_clip is the crop frame whose size later decides the cut-out; the activity resizes it
    // after binding.
    target.iv_clip = finder.castView(view, R.id.iv_clip, "field 'iv_clip'");
    view = finder.findRequiredView(source, R.id.newheaderbar_leftBtn, "field 'leftBtn'");
    target.leftBtn = finder.castView(view, R.id.newheaderbar_leftBtn, "field 'leftBtn'");
    view = finder.findRequiredView(source, R.id.cilphead_photoView, "field 'src_pic'");
    target.src_pic = finder.castView(view, R.id.cilphead_photoView, "field 'src_pic'");
    view = finder.findRequiredView(source, R.id.view_heightbg, "field 'heightbg'");
    target.heightbg = view;
  }

  @Override public void unbind(T target) {
    target.rightBtn = null;
    target.iv_clip = null;
    target.leftBtn = null;
    target.src_pic = null;
    target.heightbg = null;
  }
}
