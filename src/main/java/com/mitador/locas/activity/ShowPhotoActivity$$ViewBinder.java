/*
 * Wires a ShowPhotoActivity to its layout. bind looks up the photo grid and the count label by id,
 * casts each one into the target's field, and attaches a debounced click listener on the back
 * control that calls target.back. unbind clears the two view fields. The layout must already be
 * set when bind runs, because a required view that is missing makes the lookup fail.
 */
package com.mitador.locas.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mitador.locas.R;

public class ShowPhotoActivity$$ViewBinder<T extends com.mitador.locas.activity.ShowPhotoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_datum_recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.my_datum_recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'number'");
    target.number = finder.castView(view, R.id.tv_number, "field 'number'");
    // The back control is not kept in a field; only its listener refers to the target, so unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.my_add_photo_back, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.back(
            p0
          );
        }
      });
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.number = null;
  }
}
