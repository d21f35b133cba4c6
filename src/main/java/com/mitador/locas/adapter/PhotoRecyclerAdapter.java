/*
 * Shows GPhoto items as square cells, four to a row. The cell side is computed once in the
 * constructor from the screen width minus 10 dp. Each bind sizes the cell and loads small_img
 * through GlideUtils, with square_default as placeholder and error image. It also shows or hides
 * the delete icon and the progress bar from the photo's delete and press flags. Taps, long presses
 * and taps on the delete icon all go to the one OnItemClickLitener, if set, with the bound GPhoto.
 * Changes to flags or to the list show only after the caller notifies the adapter.
 */
package com.mitador.locas.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dravoto.library.view.RoundImageView;
import com.mitador.locas.R;
import com.mitador.locas.bean.GPhoto;
import com.mitador.locas.utils.DensityUtils;
import com.mitador.locas.utils.GlideUtils;

import java.util.List;

public class PhotoRecyclerAdapter extends RecyclerView.Adapter<PhotoRecyclerAdapter.MyViewHolder> {

    /**
     * Must be an Activity, because the constructor reads the display through its WindowManager.
     */
    protected Activity mContext;
    protected List<GPhoto> list;

    protected LayoutInflater mInflater;
    protected OnItemClickLitener clickLitener = null;
    /**
     * After the constructor this holds the side of one cell in pixels, not the screen width.
     */
    private int screenWidth;

    public interface OnItemClickLitener {
        void OnItemClickListener(GPhoto photo, int position);

        void OnItemClickDeleteListener(GPhoto photo);

        void OnItemLongClickListener(GPhoto photo);
    }

    public PhotoRecyclerAdapter(Activity context, List<GPhoto> list) {
        this.mContext = context;
        this.list = list;
        this.mInflater = LayoutInflater.from(mContext);
        DisplayMetrics dm = new DisplayMetrics();
        mContext.getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        // Example: with a display 1080 px wide and dip2px returning 30, the side is (1080 - 30) /
        // 4 = 262 px, because integer division drops the .5.
        int dip = DensityUtils.dip2px(context, 10);
        // four square cells per row
        screenWidth = (screenWidth - dip) / 4;
    }

    public void setOnItemClickLitener(OnItemClickLitener longClickLitener) {
        this.clickLitener = longClickLitener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setData(List<GPhoto> list) {
        this.list = list;
    }

    @Override
    public void onBindViewHolder(MyViewHolder viewHolder, final int pos) {

        // The params are non-null because onCreateViewHolder inflates against the RecyclerView.
        // Every bind forces both sides to the computed size, which overrides the sizes in the
        // layout file.
        ViewGroup.LayoutParams params = viewHolder.itemView.getLayoutParams();
        params.height = screenWidth;
        params.width = screenWidth;
        viewHolder.itemView.setLayoutParams(params);

        GlideUtils.Glide(mContext, list.get(pos).getSmall_img())
                .placeholder(R.drawable.square_default)
                .error(R.drawable.square_default).into(viewHolder.image);

        // Both branches are needed because holders are recycled: a delete icon shown for one photo
        // must be hidden again for the next photo bound to the same holder.
        if (list.get(pos).isDelete()) {
            viewHolder.delete.setVisibility(View.VISIBLE);
        } else {
            viewHolder.delete.setVisibility(View.GONE);
        }

        if (list.get(pos).isPress()) {
            viewHolder.view.setVisibility(View.VISIBLE);
        } else {
            viewHolder.view.setVisibility(View.GONE);
        }

        // photo and pos are captured at bind time, so callbacks report this bind's item and
        // position until the row is bound again.
        final GPhoto photo = list.get(pos);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickLitener != null) {
                    clickLitener.OnItemClickListener(photo, pos);
                }
            }
        });
        viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                // Photos of type "2" get no long-press callback. Returning false marks the long
                // press as not handled.
                if (!"2".equals(photo.getType())) {
                    if (clickLitener != null) {
                        clickLitener.OnItemLongClickListener(photo);
                    }
                }
                return false;
            }
        });

        viewHolder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickLitener != null) {
                    clickLitener.OnItemClickDeleteListener(photo);
                }
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int pos) {
        // The viewType argument is ignored; every cell uses item_recycler_photo_old.
        View view = mInflater.inflate(R.layout.item_recycler_photo_old, viewGroup, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    /**
     * ButterKnife fills image, delete and view in the constructor, before any bind reads them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.item_recycler_image)
        protected RoundImageView image;
        @Bind(R.id.riv_delete)
        protected ImageView delete;
        @Bind(R.id.pb_view)
        protected ProgressBar view;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

}
