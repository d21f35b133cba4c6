/*
 * Lists FavorModle entries, one row each with two lines of text and an image. getViewHolder binds
 * a row view's fields through ButterKnife, and setData copies one entry into them.
 */
package com.mitador.locas.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mitador.locas.R;
import com.mitador.locas.bean.FavorModle;
import com.mitador.locas.utils.GlideUtils;

import java.util.List;

public class FavorAdapter extends MyBaseAdapter<FavorModle, FavorAdapter.ViewHolder> {

    public FavorAdapter(Context context, List<FavorModle> list) {
        super(context, list, R.layout.list_item_favor);
    }

    @Override
    protected void setData(ViewHolder holder, int position, FavorModle data) {
        holder.mName.setText(data.getM_name());
        holder.name.setText(data.getName());
        // The same rectangle_default drawable shows while the image loads and takes its place if
        // loading fails, so the image slot is not left empty either while the request runs or
        // after an error.
        GlideUtils.Glide(context, data.getImg_url())
                .placeholder(R.drawable.rectangle_default)
                .error(R.drawable.rectangle_default)
                .into(holder.image);
    }

    @Override
    protected ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    class ViewHolder {
        @Bind(R.id.list_item_favor_mName)
        protected TextView mName;
        @Bind(R.id.list_item_favor_name)
        protected TextView name;
        @Bind(R.id.list_item_favor_image)
        protected ImageView image;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
