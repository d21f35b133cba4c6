/*
 * Shows a brand's discount entries as rows, each holding one rounded image. MyBaseAdapter receives
 * the favor row layout, and getViewHolder binds the RoundImageView into a ViewHolder. setData has
 * Glide load the entry's store_index_img into that view.
 */
package com.mitador.locas.adapter;

import android.content.Context;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dravoto.library.view.RoundImageView;
import com.mitador.locas.R;
import com.mitador.locas.bean.BrandHomePage;
import com.mitador.locas.utils.GlideUtils;

import java.util.List;

public class BrandHomePageFavorAdapter extends MyBaseAdapter<BrandHomePage.DiscountInfo,BrandHomePageFavorAdapter.ViewHolder>{

    public BrandHomePageFavorAdapter(Context context, List<BrandHomePage.DiscountInfo> mList){
        super(context,mList,R.layout.item_brand_homepage_favor_listview);
    }

    @Override
    protected ViewHolder getViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    protected void setData(ViewHolder viewHolder, int position, BrandHomePage.DiscountInfo item) {
        //图片
        String favorImg = item.getStore_index_img();
        // rectangle_default shows both while the image loads and when the load fails. A reused row
        // therefore shows the placeholder rather than the previous entry's picture.
        GlideUtils.Glide(context,favorImg)
                .placeholder(R.drawable.rectangle_default)
                .error(R.drawable.rectangle_default)
                .into(viewHolder.favor_img);

    }

    class ViewHolder{
        //优惠图片
        @Bind(R.id.iv_favor_img)protected RoundImageView favor_img;

        ViewHolder(View view){
            ButterKnife.bind(this,view);

        }
    }
}
