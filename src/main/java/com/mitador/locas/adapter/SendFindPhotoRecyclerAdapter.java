/*
 * Shows a RecyclerView grid of GPhoto items as square cells and reports taps on a cell or on its
 * delete icon. The constructor keeps the caller's list and computes one cell side from the screen
 * width. onCreateViewHolder inflates a row and binds its views. onBindViewHolder sizes the row,
 * sets the scale type from the photo type, loads the small image with Glide, and shows the delete
 * icon only when isDelete() is true. removeData and setData change the list that the adapter reads
 * from.
 */
package com.mitador.locas.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mitador.locas.R;
import com.mitador.locas.bean.GPhoto;
import com.mitador.locas.utils.DensityUtils;
import com.mitador.locas.utils.GlideUtils;

import java.util.List;

/**
 * 图片选择适配器
 *
 */
public class SendFindPhotoRecyclerAdapter extends RecyclerView.Adapter<SendFindPhotoRecyclerAdapter.MyViewHolder> {

    protected Activity mContext;
    protected LayoutInflater mInflater;
    protected List<GPhoto> list;

    private int screenWidth;
    protected OnItemClickLitener clickLitener = null;

    public SendFindPhotoRecyclerAdapter(Activity context,
                                        List<GPhoto> list) {
        mContext = context;
        this.list = list;
        mInflater = LayoutInflater.from(context);

        DisplayMetrics dm = new DisplayMetrics();
        mContext.getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        int dip = DensityUtils.dip2px(context, 136);
        // Example: with widthPixels 1080 and dip2px returning 408, (1080-408)/3 gives 224.
        screenWidth = (screenWidth-dip)/3;
    }

    /**
     * One listener receives both the cell tap and the delete tap.
     */
    public void setOnItemClickLitener(OnItemClickLitener longClickLitener) {
        this.clickLitener = longClickLitener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Only swaps the list reference. No notify call is made here, so the shown items change only
     * when the caller notifies the adapter.
     */
    public void setData(List<GPhoto> mDatas) {
        list = mDatas;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder viewHolder,int pos) {
        // Rows are inflated with the parent as root, which gives itemView layout params that can
        // be resized here.
        final ViewGroup.LayoutParams params = viewHolder.itemView.getLayoutParams();
        params.height = screenWidth;
        params.width = screenWidth;
        viewHolder.itemView.setLayoutParams(params);

        final GPhoto photo = list.get(pos);
        if ("2".equals(photo.getType())) {
            viewHolder.image.setScaleType(ImageView.ScaleType.FIT_XY);
        } else {
            viewHolder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }

        GlideUtils.Glide(mContext, list.get(pos).getSmall_img()).placeholder(R.drawable.square_default).error(R.drawable.square_default).into(viewHolder.image);

        if (list.get(pos).isDelete())//删除显示
            viewHolder.delete.setVisibility(View.VISIBLE);
        else
            viewHolder.delete.setVisibility(View.GONE);

        // The listeners capture the photo object, not the position, so a later removeData does not
        // make them report a shifted item.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clickLitener!=null)
                    clickLitener.OnItemClickListener(photo);
            }
        });

        viewHolder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clickLitener!=null)
                    clickLitener.OnItemClickDeleteListener(photo);
            }
        });

    }

    /**
     * Removes from the same list object that the constructor or setData received, so the caller's
     * list shrinks too. List.remove throws for an out-of-range position before any notify happens.
     */
    public void removeData(int position) {
        list.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int pos) {
        View view = mInflater.inflate(R.layout.item_recycler_photo_send_find, viewGroup, false);

        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.riv_delete)
        protected  ImageView delete;
        @Bind(R.id.item_recycler_image)
        protected ImageView image;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickLitener {
        void OnItemClickListener(GPhoto entity);//选择

        void OnItemClickDeleteListener(GPhoto entity);//删除
    }
}
