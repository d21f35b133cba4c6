/*
 * Binds the back button, tag list and title of the characteristic-picking screen into a
 * CharacteristicActivity by resource id, casting each to its field type. unbind sets the same
 * three fields to null. Every lookup is required, so ButterKnife throws if the layout lacks one of
 * the ids.
 */
package com.mitador.locas.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mitador.locas.R;

public class CharacteristicActivity$$ViewBinder<T extends CharacteristicActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.changecharacteristic_back, "field 'back'");
    target.back = finder.castView(view, R.id.changecharacteristic_back, "field 'back'");
    view = finder.findRequiredView(source, R.id.characteristic_recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.characteristic_recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.changecharacteristic_title, "field 'title'");
    target.title = finder.castView(view, R.id.changecharacteristic_title, "field 'title'");
  }

  @Override public void unbind(T target) {
    target.back = null;
    target.recyclerView = null;
    target.title = null;
  }
}
