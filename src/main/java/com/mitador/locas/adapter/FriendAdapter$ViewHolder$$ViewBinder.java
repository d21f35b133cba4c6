/*
 * Binds the six view fields of FriendAdapter's row holder to the views of one inflated list item,
 * and clears them again. bind finds each required view in source by its id and casts it to the
 * field's type, naming the field in the quoted string so a missing view can be reported against
 * it. unbind sets each field bound here back to null.
 */
package com.mitador.locas.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravoto.library.view.CircleImageView;
import com.mitador.locas.R;

public class FriendAdapter$ViewHolder$$ViewBinder<T extends FriendAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_item_friend_roundImageView, "field 'roundImageView'");
    target.roundImageView = finder.castView(view, R.id.list_item_friend_roundImageView, "field 'roundImageView'");
    view = finder.findRequiredView(source, R.id.list_item_friend_sex, "field 'sex'");
    target.sex = finder.castView(view, R.id.list_item_friend_sex, "field 'sex'");
    view = finder.findRequiredView(source, R.id.list_item_friend_atte_change, "field 'change'");
    target.change = finder.castView(view, R.id.list_item_friend_atte_change, "field 'change'");
    view = finder.findRequiredView(source, R.id.list_item_friend_sign, "field 'sign'");
    target.sign = finder.castView(view, R.id.list_item_friend_sign, "field 'sign'");
    view = finder.findRequiredView(source, R.id.list_item_friend_name, "field 'name'");
    target.name = finder.castView(view, R.id.list_item_friend_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.list_item_friend_atte, "field 'atte'");
    target.atte = finder.castView(view, R.id.list_item_friend_atte, "field 'atte'");
  }

  /**
   * Clears the same six fields that bind sets.
   */
  @Override public void unbind(T target) {
    target.roundImageView = null;
    target.sex = null;
    target.change = null;
    target.sign = null;
    target.name = null;
    target.atte = null;
  }
}
