/*
 * Looks up eight required views of the emotion pop-up by id and assigns them to the target's
 * fields, casting each to TextView or LinearLayout. unbind nulls the same eight fields.
 */
package com.mitador.locas.pop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mitador.locas.R;

public class ChangeEmotionPop$$ViewBinder<T extends ChangeEmotionPop> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call throws when its id is missing from the source, and each castView
   * throws when the view is of another type. A layout lacking any of these eight views therefore
   * fails here, at binding time, rather than later on first use.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted string names the field in any error message.
    view = finder.findRequiredView(source, R.id.tv_lovestruck, "field 'lovestruck'");
    target.lovestruck = finder.<TextView>castView(view, R.id.tv_lovestruck, "field 'lovestruck'");
    view = finder.findRequiredView(source, R.id.ll_secret, "field 'll_secret'");
    target.ll_secret = finder.<LinearLayout>castView(view, R.id.ll_secret, "field 'll_secret'");
    view = finder.findRequiredView(source, R.id.tv_secret, "field 'tv_secret'");
    target.tv_secret = finder.<TextView>castView(view, R.id.tv_secret, "field 'tv_secret'");
    view = finder.findRequiredView(source, R.id.ll_cancle, "field 'cancle'");
    target.cancle = finder.<LinearLayout>castView(view, R.id.ll_cancle, "field 'cancle'");
    view = finder.findRequiredView(source, R.id.tv_married, "field 'married'");
    target.married = finder.<TextView>castView(view, R.id.tv_married, "field 'married'");
    view = finder.findRequiredView(source, R.id.ll_photo, "field 'photo'");
    target.photo = finder.<LinearLayout>castView(view, R.id.ll_photo, "field 'photo'");
    view = finder.findRequiredView(source, R.id.tv_single, "field 'single'");
    target.single = finder.<TextView>castView(view, R.id.tv_single, "field 'single'");
    view = finder.findRequiredView(source, R.id.ll_album, "field 'album'");
    target.album = finder.<LinearLayout>castView(view, R.id.ll_album, "field 'album'");
  }

  /**
   * Clears every reference so the target no longer holds the views after unbinding.
   */
  @Override public void unbind(T target) {
    target.lovestruck = null;
    target.ll_secret = null;
    target.tv_secret = null;
    target.cancle = null;
    target.married = null;
    target.photo = null;
    target.single = null;
    target.album = null;
  }
}
