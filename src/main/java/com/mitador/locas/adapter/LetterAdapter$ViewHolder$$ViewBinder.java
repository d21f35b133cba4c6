/*
 * Binds the six views of a conversation row from their list_item_letter ids into the holder's
 * fields: unread count, last-message text, name, time, count background layout and round avatar.
 * Each lookup is required, so a missing id or a view of the wrong type stops binding with an error
 * that names the field. unbind sets all six back to null so the holder no longer keeps the row's
 * views.
 */
package com.mitador.locas.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravoto.library.view.CircleImageView;
import com.mitador.locas.R;

public class LetterAdapter$ViewHolder$$ViewBinder<T extends LetterAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_item_letter_num, "field 'num'");
    target.num = finder.castView(view, R.id.list_item_letter_num, "field 'num'");
    view = finder.findRequiredView(source, R.id.list_item_letter_sign, "field 'sign'");
    target.sign = finder.castView(view, R.id.list_item_letter_sign, "field 'sign'");
    view = finder.findRequiredView(source, R.id.list_item_letter_name, "field 'name'");
    target.name = finder.castView(view, R.id.list_item_letter_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.list_item_letter_time, "field 'time'");
    target.time = finder.castView(view, R.id.list_item_letter_time, "field 'time'");
    view = finder.findRequiredView(source, R.id.list_item_letter_numBg, "field 'numBg'");
    target.numBg = finder.castView(view, R.id.list_item_letter_numBg, "field 'numBg'");
    view = finder.findRequiredView(source, R.id.list_item_letter_roundImageView, "field 'roundImageView'");
    target.roundImageView = finder.castView(view, R.id.list_item_letter_roundImageView, "field 'roundImageView'");
  }

  @Override public void unbind(T target) {
    target.num = null;
    target.sign = null;
    target.name = null;
    target.time = null;
    target.numBg = null;
    target.roundImageView = null;
  }
}
