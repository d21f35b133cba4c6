/*
 * Shows MallMain.DiscountArray items in the favor row layout as a merchant name, an item name, an
 * image and a validity period. MyBaseAdapter supplies the context and list, gets a holder from
 * getViewHolder and calls setData with each row's item. setData sets or hides every view on each
 * call, so a row keeps nothing from an item it showed before.
 */
package com.mitador.locas.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mitador.locas.R;
import com.mitador.locas.bean.MallMain;
import com.mitador.locas.utils.GlideUtils;

import java.util.List;

/**
 * MarketHomePageFavorAdapter的复制
 * 区别暂时只在于使用的实体类bean不同
 */
public class MallDiscountAdapter extends MyBaseAdapter<MallMain.DiscountArray, MallDiscountAdapter.ViewHolder> {

    public MallDiscountAdapter(Context context, List<MallMain.DiscountArray> list) {
        super(context, list, R.layout.list_item_favor_market_homepage);
    }

    @Override
    protected void setData(final ViewHolder viewHolder, int position, final MallMain.DiscountArray discountArray) {
        viewHolder.mName.setText(discountArray.getMerchant_management_name());
        viewHolder.name.setText(discountArray.getName());

        // rectangle_default fills the image both while loading and after a failed load.
        GlideUtils.Glide(context, discountArray.getImg_url()).placeholder(R.drawable.rectangle_default)
                                                             .error(R.drawable.rectangle_default)
                                                             .into(viewHolder.image);
        // Hiding needs either date to be exactly ""; otherwise start A and end B are shown as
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
