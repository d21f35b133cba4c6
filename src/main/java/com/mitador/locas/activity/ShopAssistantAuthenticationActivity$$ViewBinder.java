/*
 * Fills the eleven view fields of ShopAssistantAuthenticationActivity from its layout and clears
 * them again. bind looks up each id with findRequiredView, which fails with the given description
 * if the id is missing. castView then converts the view to the field's declared type and fails if
 * the view has another type. unbind sets every one of those fields back to null, so the activity
 * stops holding the views once its layout is gone.
 */
package com.mitador.locas.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravoto.library.ui.contact.ClearEditText;
import com.mitador.locas.R;

public class ShopAssistantAuthenticationActivity$$ViewBinder<T extends ShopAssistantAuthenticationActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The fields stay null until this runs, so any code that reads them must run after bind.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_market_name, "field 'tv_market_name'");
    target.tv_market_name = finder.castView(view, R.id.tv_market_name, "field 'tv_market_name'");
    view = finder.findRequiredView(source, R.id.activity_shop_assistan_authentication_send, "field 'send'");
    // castView takes its target type from the field it is assigned to, so here the view must be a
    // RelativeLayout. A type mismatch in the layout shows up at this call instead of at a later
    // use.
    target.send = finder.castView(view, R.id.activity_shop_assistan_authentication_send, "field 'send'");
    view = finder.findRequiredView(source, R.id.activity_send_find_new_market, "field 'market'");
    target.market = finder.castView(view, R.id.activity_send_find_new_market, "field 'market'");
    view = finder.findRequiredView(source, R.id.activity_shop_assistan_authentication_back, "field 'back'");
    target.back = finder.castView(view, R.id.activity_shop_assistan_authentication_back, "field 'back'");
    view = finder.findRequiredView(source, R.id.et_real_name, "field 'et_real_name'");
    target.et_real_name = finder.castView(view, R.id.et_real_name, "field 'et_real_name'");
    view = finder.findRequiredView(source, R.id.tv_brand_name, "field 'tv_brand_name'");
    target.tv_brand_name = finder.castView(view, R.id.tv_brand_name, "field 'tv_brand_name'");
    view = finder.findRequiredView(source, R.id.activity_shop_assistan_authentication_recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.activity_shop_assistan_authentication_recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.activity_shop_assistan_authentication_forget_code, "field 'code'");
    target.code = finder.castView(view, R.id.activity_shop_assistan_authentication_forget_code, "field 'code'");
    view = finder.findRequiredView(source, R.id.activity_shop_assistan_authentication_forget_phone, "field 'phone'");
    // phone is declared as ClearEditText, so the view under this id must be that class or a
    // subclass.
    target.phone = finder.castView(view, R.id.activity_shop_assistan_authentication_forget_phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.activity_send_find_new_brand, "field 'brand'");
    target.brand = finder.castView(view, R.id.activity_send_find_new_brand, "field 'brand'");
    view = finder.findRequiredView(source, R.id.activity_shop_assistan_authentication_forget_getCode, "field 'getCode'");
    target.getCode = finder.castView(view, R.id.activity_shop_assistan_authentication_forget_getCode, "field 'getCode'");
  }

  @Override public void unbind(T target) {
    // Once these are null, code that may still run later, such as the countdown's handler
    // messages, must null-check the fields.
    target.tv_market_name = null;
    target.send = null;
    target.market = null;
    target.back = null;
    target.et_real_name = null;
    target.tv_brand_name = null;
    target.recyclerView = null;
    target.code = null;
    target.phone = null;
    target.brand = null;
    target.getCode = null;
  }
}
