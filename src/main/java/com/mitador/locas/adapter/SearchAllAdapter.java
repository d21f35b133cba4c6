/*
 * Fills each search-result row for one SearchAllModle item, using one of two blocks that share the
 * row: a market block and a store block. setData picks the block by isMarket(), hides the other
 * one, and writes the name, distance and image into the visible block, with the market block also
 * showing a brand count. getViewHolder wraps a row view in a ViewHolder whose fields ButterKnife
 * fills from that row. The constructor hands MyBaseAdapter the context, the list and the
 * item_search_all row layout.
 */
package com.mitador.locas.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.mitador.locas.R;
import com.mitador.locas.bean.SearchAllModle;
import com.mitador.locas.utils.GlideUtils;

import java.util.List;

/**
 * 搜索全部的适配器
 *
 */
public class SearchAllAdapter extends MyBaseAdapter<SearchAllModle, SearchAllAdapter.ViewHolder> {


    public SearchAllAdapter(Context context, List<SearchAllModle> list) {
        super(context, list, R.layout.item_search_all);
    }

    @Override
    protected void setData(SearchAllAdapter.ViewHolder holder, int pos, SearchAllModle data) {
        // Each call makes exactly one of layout and store visible. A holder bound earlier to the
        // other kind of item therefore does not keep both blocks showing.
        if (data.isMarket()) {//商圈
            holder.layout.setVisibility(View.VISIBLE);
            holder.store.setVisibility(View.GONE);
            holder.name.setText(data.getName());
            // Example: a getNum() of 12 shows 品牌入驻(12)家.
            holder.num.setText("品牌入驻("+data.getNum()+")家");
            // The distance container is shown only when the distance string is non-empty. The text
            // itself is set either way, so an empty distance leaves an empty view that is hidden.
            if (TextUtils.isEmpty(data.getDeisance()))
                holder.notDistance.setVisibility(View.GONE);
            else holder.notDistance.setVisibility(View.VISIBLE);
            holder.distance.setText(data.getDeisance());
            // Glide only loads a non-empty URL; an empty one clears the row's pending load. The
            // placeholder and the error image are both the default square.
            if (!TextUtils.isEmpty(data.getImageUrl()))
                GlideUtils.Glide(context, data.getImageUrl()).placeholder(R.drawable.default_square).error(R.drawable.default_square).into(holder.image);
            else {
                Glide.clear(holder.image);
                holder.image.setImageResource(R.drawable.default_square);
            }

        } else {//店铺
            // The store branch mirrors the market one with the store views, but it has no brand
            // count.
            holder.layout.setVisibility(View.GONE);
            holder.store.setVisibility(View.VISIBLE);
            holder.storeName.setText(data.getName());
            if (TextUtils.isEmpty(data.getDeisance()))
                holder.notStoreDistance.setVisibility(View.GONE);
            else holder.notStoreDistance.setVisibility(View.VISIBLE);
            holder.storeDistance.setText(data.getDeisance());
            // Uses the same image rule as the market branch, loading into storeImage.
            if (!TextUtils.isEmpty(data.getImageUrl()))
                GlideUtils.Glide(context, data.getImageUrl()).placeholder(R.drawable.default_square).error(R.drawable.default_square).into(holder.storeImage);
            else {
                Glide.clear(holder.storeImage);
                holder.storeImage.setImageResource(R.drawable.default_square);
            }

        }
    }

    @Override
    protected SearchAllAdapter.ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    /**
     * Holds the views of both blocks, so one holder can show either kind of item.
     */
    class ViewHolder {

        @Bind(R.id.item_market_search_image)
        protected ImageView image;
        @Bind(R.id.item_market_search_name)
        protected TextView name;
        @Bind(R.id.item_market_search_num)
        protected TextView num;
        @Bind(R.id.item_market_search_distance)
        protected TextView distance;
        @Bind(R.id.item_market_search_layout)
        protected LinearLayout layout;
        @Bind(R.id.item_search_store)
        protected LinearLayout store;

        @Bind(R.id.item_search_storeImage)
        protected ImageView storeImage;
        @Bind(R.id.item_search_storeName)
        protected TextView storeName;
        @Bind(R.id.item_search_storeDistance)
        protected TextView storeDistance;
        @Bind(R.id.item_market_search_distance_notData)
        protected LinearLayout notDistance;
        @Bind(R.id.item_search_notStoreDistance)
        protected LinearLayout notStoreDistance;

        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
