/*
 * Shows HotContent items as rows with an image and a name. The list_item_hot layout is handed to
 * MyBaseAdapter, getViewHolder wraps each row in a ButterKnife-bound ViewHolder, and setData fills
 * it from one item.
 */
package com.mitador.locas.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mitador.locas.R;
import com.mitador.locas.bean.HotContent;
import com.mitador.locas.utils.GlideUtils;

import java.util.List;

public class HotAdapter extends MyBaseAdapter<HotContent, HotAdapter.ViewHolder> {

    public HotAdapter(Context context, List<HotContent> datas) {
        super(context, datas, R.layout.list_item_hot);
    }

    @Override
    protected void setData(ViewHolder viewHolder, int position, HotContent t) {
        // The same default drawable serves as placeholder and error image, so the slot shows the
        // default, not a recycled row's old picture, while loading or after a failed load.
        GlideUtils.Glide(context, t.getImage())
                .placeholder(R.drawable.rectangle_default)
                .error(R.drawable.rectangle_default)
                .into(viewHolder.image);
        viewHolder.tv.setText(t.getName());
    }

    @Override
    protected ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    class ViewHolder {
        @Bind(R.id.list_item_hot_tv)
        protected TextView tv;
        @Bind(R.id.list_item_hot_image)
        protected ImageView image;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
