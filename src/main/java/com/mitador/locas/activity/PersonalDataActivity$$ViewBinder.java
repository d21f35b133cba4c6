/*
 * Fills the eighteen view fields of PersonalDataActivity from its layout for Butter Knife, and
 * clears them again. bind finds each view by resource id and casts it to the field's declared
 * type. unbind sets the same fields back to null, so the activity no longer holds its views. Both
 * methods must cover the same set of fields, so a field added to the activity with @Bind needs a
 * lookup here and a matching null in unbind.
 */
package com.mitador.locas.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.mitador.locas.R;

/**
 * T extends PersonalDataActivity, so this binder serves that activity and any subclass of it. It
 * can write the protected fields directly because it is in the same package.
 */
public class PersonalDataActivity$$ViewBinder<T extends PersonalDataActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each pair of lines finds a view by id in source and stores it in target. findRequiredView
     * fails with an error when the layout has no view with that id, and castView fails when the
     * view is not of the field's type. The quoted text names the field in those error messages.
     * Each lookup stands alone, so their order does not matter.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.personal_data_head_img_riv, "field 'personal_data_head_img_riv'");
        target.personal_data_head_img_riv = finder.castView(view, R.id.personal_data_head_img_riv, "field 'personal_data_head_img_riv'");
        view = finder.findRequiredView(source, R.id.personal_data_sign_tv, "field 'personal_data_sign_tv'");
        target.personal_data_sign_tv = finder.castView(view, R.id.personal_data_sign_tv, "field 'personal_data_sign_tv'");
        view = finder.findRequiredView(source, R.id.personal_data_sex, "field 'personal_data_sex'");
        target.personal_data_sex = finder.castView(view, R.id.personal_data_sex, "field 'personal_data_sex'");
        view = finder.findRequiredView(source, R.id.personal_data_name, "field 'personal_data_name'");
        target.personal_data_name = finder.castView(view, R.id.personal_data_name, "field 'personal_data_name'");
        view = finder.findRequiredView(source, R.id.personal_data_nick_name, "field 'personal_data_nick_name'");
        target.personal_data_nick_name = finder.castView(view, R.id.personal_data_nick_name, "field 'personal_data_nick_name'");
        view = finder.findRequiredView(source, R.id.personal_data_nature_tv, "field 'personal_data_nature_tv'");
        target.personal_data_nature_tv = finder.castView(view, R.id.personal_data_nature_tv, "field 'personal_data_nature_tv'");
        view = finder.findRequiredView(source, R.id.personal_data_nature_civ, "field 'personal_data_nature_civ'");
        target.personal_data_nature_civ = finder.castView(view, R.id.personal_data_nature_civ, "field 'personal_data_nature_civ'");
        view = finder.findRequiredView(source, R.id.personal_data_id_tv, "field 'personal_data_id_tv'");
        target.personal_data_id_tv = finder.castView(view, R.id.personal_data_id_tv, "field 'personal_data_id_tv'");
        view = finder.findRequiredView(source, R.id.personal_data_head_img, "field 'personal_data_head_img'");
        target.personal_data_head_img = finder.castView(view, R.id.personal_data_head_img, "field 'personal_data_head_img'");
        view = finder.findRequiredView(source, R.id.personal_data_auth_tv, "field 'personal_data_auth_tv'");
        target.personal_data_auth_tv = finder.castView(view, R.id.personal_data_auth_tv, "field 'personal_data_auth_tv'");
        view = finder.findRequiredView(source, R.id.personal_data_emotion_tv, "field 'personal_data_emotion_tv'");
        target.personal_data_emotion_tv = finder.castView(view, R.id.personal_data_emotion_tv, "field 'personal_data_emotion_tv'");
        view = finder.findRequiredView(source, R.id.personal_data_sex_tv, "field 'personal_data_sex_tv'");
        target.personal_data_sex_tv = finder.castView(view, R.id.personal_data_sex_tv, "field 'personal_data_sex_tv'");
        view = finder.findRequiredView(source, R.id.personal_data_auth, "field 'personal_data_auth'");
        target.personal_data_auth = finder.castView(view, R.id.personal_data_auth, "field 'personal_data_auth'");
        // The id is personal_data_back but the field is back, so the description quotes the field
        // name, which is what an error message has to point at.
        view = finder.findRequiredView(source, R.id.personal_data_back, "field 'back'");
        target.back = finder.castView(view, R.id.personal_data_back, "field 'back'");
        view = finder.findRequiredView(source, R.id.personal_data_emotion, "field 'personal_data_emotion'");
        target.personal_data_emotion = finder.castView(view, R.id.personal_data_emotion, "field 'personal_data_emotion'");
        view = finder.findRequiredView(source, R.id.personal_data_sign, "field 'personal_data_sign'");
        target.personal_data_sign = finder.castView(view, R.id.personal_data_sign, "field 'personal_data_sign'");
        view = finder.findRequiredView(source, R.id.personal_data_id, "field 'personal_data_id'");
        target.personal_data_id = finder.castView(view, R.id.personal_data_id, "field 'personal_data_id'");
        view = finder.findRequiredView(source, R.id.personal_data_nature, "field 'personal_data_nature'");
        target.personal_data_nature = finder.castView(view, R.id.personal_data_nature, "field 'personal_data_nature'");
    }

    /**
     * Nulls all eighteen fields that bind set. Only the references are cleared; the views
     * themselves are left as they are.
     */
    @Override public void unbind(T target) {
        target.personal_data_head_img_riv = null;
        target.personal_data_sign_tv = null;
        target.personal_data_sex = null;
        target.personal_data_name = null;
        target.personal_data_nick_name = null;
        target.personal_data_nature_tv = null;
        target.personal_data_nature_civ = null;
        target.personal_data_id_tv = null;
        target.personal_data_head_img = null;
        target.personal_data_auth_tv = null;
        target.personal_data_emotion_tv = null;
        target.personal_data_sex_tv = null;
        target.personal_data_auth = null;
        target.back = null;
        target.personal_data_emotion = null;
        target.personal_data_sign = null;
        target.personal_data_id = null;
        target.personal_data_nature = null;
    }
}
