/*
 * Fills one site-selection row per Select item: a title line, a cover image, a name and a
 * distance. setData sets each text and hides the title and distance views when their strings are
 * empty. The image is set to the default square before loadImage from MyBaseAdapter is called with
 * the cover.
 */
package com.mitador.locas.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mitador.locas.R;
import com.mitador.locas.bean.Select;

import java.util.List;

/**
 *  选址的适配器
 *
 */
public class SelectAdapter extends MyBaseAdapter<Select, SelectAdapter.ViewHolder> {


    public SelectAdapter(Context context, List<Select> list) {
        super(context, list, R.layout.item_base_select);
    }

    @Override
    protected void setData(ViewHolder holder, int pos, Select data) {
        holder.title.setText(data.getHeadName());
        // A row with an empty head name shows no title line. The visibility is set in both cases,
        // so a reused holder is reset either way.
        if(TextUtils.isEmpty(data.getHeadName())){
            holder.title.setVisibility(View.GONE);
        }else{
            holder.title.setVisibility(View.VISIBLE);
        }
        // Setting the default first keeps a previous item's picture from staying in this row while
        // the cover is handled.
        holder.image.setImageResource(R.drawable.default_square);
        loadImage(holder.image,data.getCoverImage());
        holder.name.setText(data.getName());
        holder.distance.setText(data.getDistance());

        // An empty distance hides the distance view. This is set in both cases, like the title.
        if(TextUtils.isEmpty(data.getDistance())){
            holder.distance.setVisibility(View.GONE);
        }else{
            holder.distance.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    public class ViewHolder {

        @Bind(R.id.item_base_select_image)
        protected ImageView image;
        @Bind(R.id.item_base_select_title)
        protected TextView title;
        @Bind(R.id.item_base_select_name)
        protected TextView name;
        @Bind(R.id.item_base_select_distance)
        protected TextView distance;

        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
