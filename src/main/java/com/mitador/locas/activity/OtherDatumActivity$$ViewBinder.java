/*
 * Connects OtherDatumActivity's annotated fields and click methods to the views of its inflated
 * layout. bind() looks up each view by resource ID in source, casts it into the matching field of
 * target, and for the clickable views attaches a listener that forwards to the activity method.
 * unbind() clears only the fields, so click-only views have nothing to reset. bind must run before
 * the activity touches any of these fields, and after unbind they read as null.
 */
package com.mitador.locas.activity;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mitador.locas.R;

/**
 * Lives in the activity's own package, which is what lets it assign the activity's protected
 * fields directly.
 */
public class OtherDatumActivity$$ViewBinder<T extends com.mitador.locas.activity.OtherDatumActivity> implements ButterKnife.ViewBinder<T> 
{
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) 
  {
    // One local is reused for every lookup, so each setOnClickListener call must come right after
    // the lookup of its own view and before the next reassignment.
    View view;
    // findRequiredView fails with the quoted description when the ID is absent from source, and
    // castView does the same when the view's type does not match the field.
    view = finder.findRequiredView(source, R.id.other_datum_locasId, "field 'locasId'");
    target.locasId = finder.castView(view, R.id.other_datum_locasId, "field 'locasId'");
    view = finder.findRequiredView(source, R.id.other_datum_bgImage, "field 'bgImage'");
    target.bgImage = finder.castView(view, R.id.other_datum_bgImage, "field 'bgImage'");
    view = finder.findRequiredView(source, R.id.other_datum_sexImage, "field 'sexImage'");
    target.sexImage = finder.castView(view, R.id.other_datum_sexImage, "field 'sexImage'");
    // The description names both the field and the method, because this one view is stored in attr
    // and also gets the follow click handler.
    view = finder.findRequiredView(source, R.id.aty_other_attr, "field 'attr' and method 'attr'");
    target.attr = finder.castView(view, R.id.aty_other_attr, "field 'attr'");
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a double tap runs the action once.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        // target.attr takes a Button, so the clicked View is cast, and the extra arguments only
        // identify the parameter in the failure message.
        target.attr(finder.<Button>castParam(p0, "doClick", 0, "attr", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.other_datum_findCount, "field 'findCount'");
    target.findCount = finder.castView(view, R.id.other_datum_findCount, "field 'findCount'");
    view = finder.findRequiredView(source, R.id.other_datum_authMarket, "field 'authMarket'");
    target.authMarket = finder.castView(view, R.id.other_datum_authMarket, "field 'authMarket'");
    view = finder.findRequiredView(source, R.id.other_datum_findLayout, "field 'findLayout'");
    target.findLayout = finder.castView(view, R.id.other_datum_findLayout, "field 'findLayout'");
    view = finder.findRequiredView(source, R.id.other_datum_title, "field 'title'");
    target.title = finder.castView(view, R.id.other_datum_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.other_datum_emotion, "field 'emotion'");
    target.emotion = finder.castView(view, R.id.other_datum_emotion, "field 'emotion'");
    view = finder.findRequiredView(source, R.id.other_datum_recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.other_datum_recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.other_datum_natureName, "field 'natureName'");
    target.natureName = finder.castView(view, R.id.other_datum_natureName, "field 'natureName'");
    view = finder.findRequiredView(source, R.id.aty_other_bottom, "field 'bottom'");
    target.bottom = finder.castView(view, R.id.aty_other_bottom, "field 'bottom'");
    view = finder.findRequiredView(source, R.id.other_datum_headImage, "field 'headImage' and method 'clickHead'");
    target.headImage = finder.castView(view, R.id.other_datum_headImage, "field 'headImage'");
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        // clickHead receives the clicked view itself, whose screen position enter() later reads.
        target.clickHead(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.other_datum_rlAuth, "field 'rlAuth'");
    target.rlAuth = finder.castView(view, R.id.other_datum_rlAuth, "field 'rlAuth'");
    view = finder.findRequiredView(source, R.id.other_datum_natureImage, "field 'natureImage'");
    target.natureImage = finder.castView(view, R.id.other_datum_natureImage, "field 'natureImage'");
    view = finder.findRequiredView(source, R.id.other_datum_sign, "field 'sign'");
    target.sign = finder.castView(view, R.id.other_datum_sign, "field 'sign'");
    view = finder.findRequiredView(source, R.id.other_datum_authBrand, "field 'authBrand'");
    target.authBrand = finder.castView(view, R.id.other_datum_authBrand, "field 'authBrand'");
    view = finder.findRequiredView(source, R.id.other_datum_isAuth, "field 'isAuth'");
    target.isAuth = finder.castView(view, R.id.other_datum_isAuth, "field 'isAuth'");
    view = finder.findRequiredView(source, R.id.other_datum_nature, "field 'nature'");
    target.nature = finder.castView(view, R.id.other_datum_nature, "field 'nature'");
    view = finder.findRequiredView(source, R.id.other_datum_scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.other_datum_scrollView, "field 'scrollView'");
    // This view has no matching field, so only a listener is attached and unbind has nothing to
    // reset for it.
    view = finder.findRequiredView(source, R.id.aty_other_chat, "method 'sendChat'");
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.sendChat();
      }
    });
    view = finder.findRequiredView(source, R.id.other_datum_blackList, "method 'showBlackList'");
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.showBlackList(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.other_datum_find, "method 'find'");
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.find();
      }
    });
    view = finder.findRequiredView(source, R.id.other_datum_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.back(p0);
      }
    });
  }

  /**
   * Nulls every field that bind assigned so the activity stops holding the views, but the click
   * listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) 
  {
    target.locasId = null;
    target.bgImage = null;
    target.sexImage = null;
    target.attr = null;
    target.findCount = null;
    target.authMarket = null;
    target.findLayout = null;
    target.title = null;
    target.emotion = null;
    target.recyclerView = null;
    target.natureName = null;
    target.bottom = null;
    target.headImage = null;
    target.rlAuth = null;
    target.natureImage = null;
    target.sign = null;
    target.authBrand = null;
    target.isAuth = null;
    target.nature = null;
    target.scrollView = null;
  }
}
