/*
 * Binds the favourites hint image onto the target's iv_my_favor_pop_img field, and sets it back to
 * null on unbind.
 */
package com.mitador.locas.pop;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.mitador.locas.R;

public class MyFavorPop$$ViewBinder<T extends MyFavorPop> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This lookup is required: binding fails with the quoted description if the layout lacks this
    // id.
    view = finder.findRequiredView(source, R.id.iv_my_favor_pop_img, "field 'iv_my_favor_pop_img'");
    target.iv_my_favor_pop_img = finder.castView(view, R.id.iv_my_favor_pop_img, "field 'iv_my_favor_pop_img'");
  }

  @Override public void unbind(T target) {
    target.iv_my_favor_pop_img = null;
  }
}
