/*
 * Shows SeleAds items as single-image rows. The image_adapter layout goes to MyBaseAdapter, each
 * row gets a ButterKnife-bound ViewHolder, and setData loads the item's img_suffix value into it
 * through GlideUtils.
 */
package com.mitador.locas.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mitador.locas.R;
import com.mitador.locas.bean.database.SeleAds;
import com.mitador.locas.utils.GlideUtils;

import java.util.List;

public class ImageAdapter extends MyBaseAdapter<SeleAds, ImageAdapter.ViewHolder> {

    public ImageAdapter(Context context, List<SeleAds> list) {
        super(context, list, R.layout.image_adapter);
    }

    @Override
    protected void setData(ViewHolder viewHolder, int position, SeleAds t) {
        // Only the image is filled; position goes unused because the item arrives directly.
        GlideUtils.Glide(context,t.getImg_suffix()).into(viewHolder.imageView);
    }

    @Override
    protected ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    class ViewHolder {
        @Bind(R.id.adapter_image)
        ImageView imageView;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
