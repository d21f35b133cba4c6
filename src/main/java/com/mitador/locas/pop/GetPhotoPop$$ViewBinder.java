/*
 * Finds the ll_photo, ll_album and ll_cancle views in the source and casts them into GetPhotoPop's
 * photo, album and cancle fields; findRequiredView fails with the quoted field name if one is
 * absent. unbind sets all three fields back to null.
 */
package com.mitador.locas.pop;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.mitador.locas.R;

public class GetPhotoPop$$ViewBinder<T extends GetPhotoPop> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_photo, "field 'photo'");
    target.photo = finder.castView(view, R.id.ll_photo, "field 'photo'");
    view = finder.findRequiredView(source, R.id.ll_album, "field 'album'");
    target.album = finder.castView(view, R.id.ll_album, "field 'album'");
    view = finder.findRequiredView(source, R.id.ll_cancle, "field 'cancle'");
    target.cancle = finder.castView(view, R.id.ll_cancle, "field 'cancle'");
  }

  @Override public void unbind(T target) {
    target.photo = null;
    target.album = null;
    target.cancle = null;
  }
}
