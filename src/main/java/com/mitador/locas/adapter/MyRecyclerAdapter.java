/*
 * Shows a list of Photo items as image rows in a RecyclerView. onCreateViewHolder inflates
 * item_recycler_image_other, and MyViewHolder fills its image field through ButterKnife.
 * onBindViewHolder then fills that image from the photo's uri, through GlideUtils for type "0" and
 * as a small bitmap from BitmapUtil for any other type. It also attaches a click handler when a
 * listener is set. The list is held by reference, so setData or edits to the list appear only
 * after the caller notifies the adapter.
 */
package com.mitador.locas.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dravoto.library.utils.L;
import com.dravoto.library.view.RoundImageView;
import com.mitador.locas.R;
import com.mitador.locas.bean.Photo;
import com.mitador.locas.utils.BitmapUtil;
import com.mitador.locas.utils.GlideUtils;

import java.util.List;

public class MyRecyclerAdapter extends RecyclerView.Adapter<MyRecyclerAdapter.MyViewHolder> {

    protected Context mContext;
    protected List<Photo> list;

    protected LayoutInflater mInflater;
    /**
     * While this is null, rows bound from then on get no click handler.
     */
    protected OnItemClickLitener listener = null;
    private String TAG = "OtherDatumActivity";

    public interface OnItemClickLitener {
        void OnItemClickListener(View view, int pos);
    }

    public void setOnItemClickLitener(OnItemClickLitener listener) {
        this.listener = listener;
    }

    public MyRecyclerAdapter(Context context, List<Photo> list) {
        this.mContext = context;
        this.list = list;
        this.mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder viewHolder, final int pos) {
        L.e(TAG, "list=" + list.size());
        Photo photo = list.get(pos);
        // Only type "0" goes through GlideUtils; every other value, null included, takes the
        // BitmapUtil branch.
        if ("0".equals(photo.getType())) {
            GlideUtils.Glide(mContext, photo.getUri()).into(viewHolder.image);
        } else {
            viewHolder.image.setImageBitmap(BitmapUtil.getSmallBitmap(photo.getUri()));
        }

        if (listener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, so a row that moved since binding reports
                    // where it is now. NO_POSITION means the item was removed or the data changed
                    // with no layout yet, and the tap is dropped.
                    final int position = viewHolder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    listener.OnItemClickListener(viewHolder.itemView, position);

                }
            });
        }
    }

    /**
     * Only swaps the reference; getItemCount and binding read the new list on the next layout
     * pass, which the caller must trigger with a notify call.
     */
    public void setData(List<Photo> list) {
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int pos) {
        View view = mInflater.inflate(R.layout.item_recycler_image_other, viewGroup, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.item_recycler_image)
        protected RoundImageView image;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

}
