/*
 * Adapter for SeleAds items built on MyBaseAdapter. The base class is given the sift_image_adapter
 * layout, gets a holder for each inflated view from getViewHolder, and calls setData to fill it.
 * Each item's img_suffix is loaded with Glide into the holder's image with a rounded-corner
 * transform.
 */
package com.mitador.locas.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dravoto.infiniteindicator.slideview.GlideRoundTransform;
import com.mitador.locas.R;
import com.mitador.locas.bean.database.SeleAds;
import com.mitador.locas.utils.GlideUtils;

import java.util.List;

public class SitfImageAdapter extends MyBaseAdapter<SeleAds, SitfImageAdapter.ViewHolder> {
    public SitfImageAdapter(Context context, List<SeleAds> list) {
        super(context, list, R.layout.sift_image_adapter);
    }

    @Override
    protected void setData(ViewHolder viewHolder, int position, SeleAds item) {
        // rectangle_default shows both while loading and when the load fails; GlideRoundTransform
        // receives 4 as its rounding value.
        GlideUtils.Glide(context, item.getImg_suffix())
                .placeholder(R.drawable.rectangle_default)
                .error(R.drawable.rectangle_default)
                .transform(new GlideRoundTransform(context, 4))
                .into(viewHolder.imageView);
    }

    @Override
    protected ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    class ViewHolder {
        @Bind(R.id.adapter_sitf_image)
        ImageView imageView;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
