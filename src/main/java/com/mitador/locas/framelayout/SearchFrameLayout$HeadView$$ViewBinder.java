/*
 * Fills the eight view fields of SearchFrameLayout's HeadView holder from a search header row.
 * bind looks up each view by id under the source and casts it to the field's widget type, and
 * unbind nulls each field again. ButterKnife finds this class from the holder's class name, so the
 * ButterKnife.bind call in HeadView's constructor lands here.
 */
package com.mitador.locas.framelayout;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mitador.locas.R;

public class SearchFrameLayout$HeadView$$ViewBinder<T extends SearchFrameLayout.HeadView>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.item_market_search_num, "field 'num'");
        target.num = (TextView) finder.castView(view, R.id.item_market_search_num, "field 'num'");
        view = (View) finder.findRequiredView(source, R.id.item_market_search_distance_notData, "field 'nodata'");
        target.nodata = (LinearLayout) finder.castView(view, R.id.item_market_search_distance_notData, "field 'nodata'");
        // more takes the search_head_item_num view, which is separate from the
        // item_market_search_num view bound to num above.
        view = (View) finder.findRequiredView(source,R.id.search_head_item_num,"field 'more'");
        target.more = (TextView) finder.castView(view,R.id.search_head_item_num,"field 'more'");
        view = (View) finder.findRequiredView(source, R.id.item_market_search_image, "field 'image'");
        target.image = (ImageView) finder.castView(view, R.id.item_market_search_image, "field 'image'");
        // rel and layout are the header's two click targets: setHead wires layout to the
        // head-click callback and wires rel to removing the header.
        view = (View) finder.findRequiredView(source, R.id.search_head_item_rel, "field 'rel'");
        target.rel = (RelativeLayout) finder.castView(view, R.id.search_head_item_rel, "field 'rel'");
        view = (View) finder.findRequiredView(source, R.id.item_market_search_distance, "field 'distance'");
        target.distance = (TextView) finder.castView(view, R.id.item_market_search_distance, "field 'distance'");
        view = (View) finder.findRequiredView(source, R.id.item_market_search_layout, "field 'layout'");
        target.layout = (LinearLayout) finder.castView(view, R.id.item_market_search_layout, "field 'layout'");
        view = (View) finder.findRequiredView(source, R.id.item_market_search_name, "field 'name'");
        target.name = (TextView) finder.castView(view, R.id.item_market_search_name, "field 'name'");
    }

    @Override
    public void unbind(T target) {
        target.num = null;
        target.nodata = null;
        target.more = null;
        target.image = null;
        target.rel = null;
        target.distance = null;
        target.layout = null;
        target.name = null;
    }
}
