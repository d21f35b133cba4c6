/*
 * Shows com.mitador.locas.bean.DiscountArray items in the favor row layout. The row logic matches
 * MallDiscountAdapter, which differs only in reading MallMain.DiscountArray. MyBaseAdapter creates
 * the holder through getViewHolder and calls setData for each row. setData sets or hides each view
 * on every call.
 */
package com.mitador.locas.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mitador.locas.R;
import com.mitador.locas.bean.DiscountArray;
import com.mitador.locas.utils.GlideUtils;

import java.util.List;

public class MarketHomePageFavorAdapter extends MyBaseAdapter<DiscountArray, MarketHomePageFavorAdapter.ViewHolder> {

    public MarketHomePageFavorAdapter(Context context, List<DiscountArray> list) {
        super(context, list, R.layout.list_item_favor_market_homepage);
    }

    @Override
    protected void setData(final ViewHolder viewHolder, int position, final DiscountArray discountArray) {
        viewHolder.mName.setText(discountArray.getMerchant_management_name());
        viewHolder.name.setText(discountArray.getName());

        // The default rectangle drawable shows while the image loads and stays if the load fails.
        GlideUtils.Glide(context,discountArray.getImg_url()).placeholder(R.drawable.rectangle_default)
                                                            .error(R.drawable.rectangle_default)
                                                            .into(viewHolder.image);
        // Only exact empty strings hide the validity line; for start A and end B the label reads
        // "A至B".
        if ("".equals(discountArray.getValid_start()) || "".equals(discountArray.getValid_end())) {
            viewHolder.time.setVisibility(View.GONE);
        } else {
            viewHolder.time.setVisibility(View.VISIBLE);
            viewHolder.time.setText(discountArray.getValid_start() + "至" + discountArray.getValid_end());
        }

    }

    @Override
    protected ViewHolder getViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    /**
     * The fields are protected so the ViewBinder class in this package can assign and clear them.
     */
    class ViewHolder {
        @Bind(R.id.list_item_favor_mName_market_homepage)
        protected TextView mName;
        @Bind(R.id.list_item_favor_name_market_homepage)
        protected TextView name;
        @Bind(R.id.list_item_favor_time_market_homepage)
        protected TextView time;
        @Bind(R.id.list_item_favor_image_market_homepage)
        protected ImageView image;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);

        }
    }
}
