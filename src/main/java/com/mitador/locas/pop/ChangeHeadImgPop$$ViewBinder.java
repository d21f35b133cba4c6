/*
 * Binds the avatar pop-up's three required LinearLayout rows, cancle, album and photo, to the
 * target by id and casts each one. unbind sets all three fields back to null.
 */
package com.mitador.locas.pop;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.mitador.locas.R;

public class ChangeHeadImgPop$$ViewBinder<T extends ChangeHeadImgPop> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id or a view of another type makes ButterKnife throw during this call.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_cancle, "field 'cancle'");
    target.cancle = finder.<LinearLayout>castView(view, R.id.ll_cancle, "field 'cancle'");
    view = finder.findRequiredView(source, R.id.ll_album, "field 'album'");
    target.album = finder.<LinearLayout>castView(view, R.id.ll_album, "field 'album'");
    view = finder.findRequiredView(source, R.id.ll_photo, "field 'photo'");
    target.photo = finder.<LinearLayout>castView(view, R.id.ll_photo, "field 'photo'");
  }

  @Override public void unbind(T target) {
    target.cancle = null;
    target.album = null;
    target.photo = null;
  }
}
