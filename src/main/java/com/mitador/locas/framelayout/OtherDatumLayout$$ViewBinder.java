/*
 * Connects the ten view fields of OtherDatumLayout to their views in the other-datum layout. For
 * each field, bind looks up the view by id under the source; ButterKnife's findRequiredView fails
 * with an error naming the field if the id is absent. castView then converts the view to the
 * field's widget type. unbind sets every field back to null, so the target holds no views after
 * release.
 */
package com.mitador.locas.framelayout;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mitador.locas.R;

public class OtherDatumLayout$$ViewBinder<T extends OtherDatumLayout>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup and cast pair sets one field on its own, so the order of the pairs has no
        // effect on the result.
        view = (View) finder.findRequiredView(source, R.id.layout_other_datum_imageBg, "field 'imageBg'");
        target.imageBg = (ImageView) finder.castView(view, R.id.layout_other_datum_imageBg, "field 'imageBg'");
        view = (View) finder.findRequiredView(source, R.id.layout_other_datum_userid, "field 'userid'");
        target.userid = (TextView) finder.castView(view, R.id.layout_other_datum_userid, "field 'userid'");
        // The description string only feeds error messages, so it has to name the field it binds.
        view = (View) finder.findRequiredView(source, R.id.layout_other_datum_imageTrait,
                "field 'imageTrait'");
        target.imageTrait = (ImageView) finder.castView(view, R.id.layout_other_datum_imageTrait,
                "field 'imageTrait'");
        view = (View) finder.findRequiredView(source, R.id.layout_other_datum_recyclerView,
                "field 'recyclerView'");
        // The cast target is the support library RecyclerView, matching the field's declared type;
        // a layout using a different class would fail in castView.
        target.recyclerView = (RecyclerView) finder.castView(view, R.id.layout_other_datum_recyclerView,
                "field 'recyclerView'");
        view = (View) finder.findRequiredView(source, R.id.layout_other_datum_tvTrait, "field 'tvTrait'");
        target.tvTrait = (TextView) finder.castView(view, R.id.layout_other_datum_tvTrait, "field 'tvTrait'");
        view = (View) finder.findRequiredView(source, R.id.layout_other_datum_name, "field 'name'");
        target.name = (TextView) finder.castView(view, R.id.layout_other_datum_name, "field 'name'");
        view = (View) finder.findRequiredView(source, R.id.layout_other_datum_imageSex, "field 'imageSex'");
        target.imageSex = (ImageView) finder.castView(view, R.id.layout_other_datum_imageSex, "field 'imageSex'");
        view = (View) finder.findRequiredView(source, R.id.layout_other_datum_tvFeel, "field 'tvFeel'");
        target.tvFeel = (TextView) finder.castView(view, R.id.layout_other_datum_tvFeel, "field 'tvFeel'");
        view = (View) finder.findRequiredView(source, R.id.layout_other_datum_headImage,
                "field 'headImage'");
        target.headImage = (ImageView) finder.castView(view, R.id.layout_other_datum_headImage,
                "field 'headImage'");
        view = (View) finder.findRequiredView(source, R.id.layout_other_datum_sign, "field 'sign'");
        target.sign = (TextView) finder.castView(view, R.id.layout_other_datum_sign, "field 'sign'");

    }

    @Override
    public void unbind(T target) {
        target.imageBg = null;
        target.userid = null;
        target.imageTrait = null;
        target.recyclerView = null;
        target.tvTrait = null;
        target.name = null;
        target.imageSex = null;
        target.tvFeel = null;
        target.headImage = null;
        target.sign = null;
    }
}
