/*
 * Connects the update dialog's eight view fields to views found in the source by resource id, and
 * clears them again. bind finds each required view, casts it to the declared type of its field and
 * stores it on the target. unbind sets every one of those fields back to null, so the target stops
 * holding views after teardown. The quoted field name passed with each lookup is the label the
 * finder puts in its error message when an id is missing or has the wrong type.
 */
package com.mitador.locas.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mitador.locas.R;

public class DetActivity$$ViewBinder<T extends DetActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails instead of returning null, so a layout lacking any of these ids
        // stops bind at that lookup and later fields stay unset.
        view = (View) finder.findRequiredView(source, R.id.rectangleProgressBar, "field 'rectangleProgressBar'");
        target.rectangleProgressBar = (ProgressBar) finder.castView(view, R.id.rectangleProgressBar, "field 'rectangleProgressBar'");
        view = (View) finder.findRequiredView(source, R.id.activity_det_updata_all, "field 'all'");
        target.all = (RelativeLayout) finder.castView(view, R.id.activity_det_updata_all, "field 'all'");
        view = (View) finder.findRequiredView(source, R.id.activity_det_updata_select, "field 'select'");
        target.select = (LinearLayout) finder.castView(view, R.id.activity_det_updata_select, "field 'select'");
        view = (View) finder.findRequiredView(source, R.id.activity_det_updata_description, "field 'descr'");
        target.descr = (TextView) finder.castView(view, R.id.activity_det_updata_description, "field 'descr'");
        view = (View) finder.findRequiredView(source, R.id.activity_det_updata_cancel, "field 'cancel'");
        target.cancel = (TextView) finder.castView(view, R.id.activity_det_updata_cancel, "field 'cancel'");
        view = (View) finder.findRequiredView(source, R.id.activity_det_updata_poress, "field 'poress'");
        target.poress = (RelativeLayout) finder.castView(view, R.id.activity_det_updata_poress, "field 'poress'");
        view = (View) finder.findRequiredView(source, R.id.tv_progress, "field 'tv_progress'");
        target.tv_progress = (TextView) finder.castView(view, R.id.tv_progress, "field 'tv_progress'");
        view = (View) finder.findRequiredView(source, R.id.activity_det_updata_confirm, "field 'confirm'");
        target.confirm = (TextView) finder.castView(view, R.id.activity_det_updata_confirm, "field 'confirm'");
    }

    @Override
    public void unbind(T target) {
        // Only meaningful after bind; any DetActivity code that reads these fields after unbind
        // gets null.
        target.rectangleProgressBar = null;
        target.all = null;
        target.select = null;
        target.descr = null;
        target.cancel = null;
        target.poress = null;
        target.tv_progress = null;
        target.confirm = null;
    }
}
