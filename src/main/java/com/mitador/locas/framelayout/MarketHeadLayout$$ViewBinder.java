/*
 * Connects MarketHeadLayout's viewpager field to the market_viewpager view. bind looks the view up
 * under the given source and casts it to the slider layout type, and unbind clears the field
 * again.
 */
package com.mitador.locas.framelayout;

import android.view.View;

import butterknife.ButterKnife;

import com.dravoto.infiniteindicator.InfiniteIndicatorLayout;
import com.mitador.locas.R;

public class MarketHeadLayout$$ViewBinder<T extends MarketHeadLayout> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.market_viewpager, "field 'viewpager'");
        target.viewpager = (InfiniteIndicatorLayout) finder.castView(view, R.id.market_viewpager, "field 'viewpager'");
    }

    @Override
    public void unbind(T target) {
        target.viewpager = null;
    }
}
