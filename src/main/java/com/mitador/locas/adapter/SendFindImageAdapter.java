/*
 * Shows the chosen photos as square cells, each with an image and a delete icon. The constructor
 * works out one cell side from the screen width once. setData applies that size to each row's
 * container, picks the scale type and delete visibility from the photo type, loads the small image
 * with Glide, and wires the delete icon to the listener given to setClickLitener.
 */
package com.mitador.locas.adapter;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mitador.locas.R;
import com.mitador.locas.bean.GPhoto;
import com.mitador.locas.utils.DensityUtils;
import com.mitador.locas.utils.GlideUtils;

import java.util.List;

/**
 * 发布的适配器
 *
 */
public class SendFindImageAdapter extends MyBaseAdapter<GPhoto, SendFindImageAdapter.ViewHolder> {

    /**
     * Holds the cell side length in pixels, not the screen width. The 100 is replaced in the
     * constructor.
     */
    private int screenWidth=100;

    protected OnAdapterClickLitener clickLitener = null;

    public SendFindImageAdapter(Activity activity, List<GPhoto> list) {
        super(activity, list, R.layout.item_recycler_photo_send_find);

        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;

        // Example: with widthPixels 1080 and dip2px returning 120, (1080-120)/3-28 gives 292.
        // Integer division drops remainders.
        screenWidth=(screenWidth-DensityUtils.dip2px(activity,40))/3-28;
    }

    @Override
    protected void setData(ViewHolder holder, int pos, final GPhoto photo) {
        // The cast needs layout's parent to be a RelativeLayout; otherwise it throws
        // ClassCastException.
        RelativeLayout.LayoutParams params= (RelativeLayout.LayoutParams) holder.layout.getLayoutParams();
        params.width=screenWidth;
        params.height=screenWidth;
        holder.layout.setLayoutParams(params);

        // Type "2" photos are stretched to fill the cell and get no delete icon. Every other type,
        // null included, is cropped and can be deleted.
        if ("2".equals(photo.getType())) {
            holder.image.setScaleType(ImageView.ScaleType.FIT_XY);
            holder.delete.setVisibility(View.GONE);
        } else {
            holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            holder.delete.setVisibility(View.VISIBLE);
        }

        GlideUtils.Glide(context, photo.getSmall_img()).error(R.drawable.square_default).placeholder(R.drawable.square_default).into(holder.image);

        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap on delete does nothing.
                if(clickLitener!=null)
                    clickLitener.OnItemClickDeleteListener(photo);
            }
        });
    }

    @Override
    protected SendFindImageAdapter.ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    public void setClickLitener(OnAdapterClickLitener clickLitener) {
        this.clickLitener = clickLitener;
    }

    public class ViewHolder {

        @Bind(R.id.item_recycler_layout)
        protected RelativeLayout layout;
        @Bind(R.id.riv_delete)
        protected ImageView delete;
        @Bind(R.id.item_recycler_image)
        protected ImageView image;

        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }

    public interface OnAdapterClickLitener {//删除
        void OnItemClickDeleteListener(GPhoto entity);
    }
}
