/*
 * Shows a list of image URLs in a RecyclerView, one row per string. onCreateViewHolder inflates
 * the photo row layout and wraps it in MyViewHolder, whose constructor binds the image field.
 * onBindViewHolder loads the URL at that position into the image through GlideUtils and, when a
 * listener is set, installs a click that reports the row's current adapter position. The adapter
 * keeps the caller's list reference rather than a copy, so the item count and binding both read
 * whatever that list holds now.
 */
package com.mitador.locas.adapter;

import android.app.Activity;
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
import com.mitador.locas.utils.GlideUtils;

import java.util.List;

public class GalleyRecyclerAdapter extends RecyclerView.Adapter<GalleyRecyclerAdapter.MyViewHolder> {

    protected Context mContext;
    protected List<String> list;
    protected LayoutInflater mInflater;
    protected OnItemClickLitener listener = null;
    private String TAG = "GetGalleyTask";

    public GalleyRecyclerAdapter(Activity mContext, List<String> list) {
        super();
        this.mContext = mContext;
        this.list = list;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * onBindViewHolder checks the listener at bind time, so only rows bound after this call get a
     * click handler; rows already on screen keep their old state until they are rebound.
     */
    public void setOnItemClickLitener(OnItemClickLitener listener) {
        this.listener = listener;
    }

    /**
     * Only the list reference is replaced; nothing here asks the RecyclerView to redraw, so the
     * caller has to notify the adapter for the change to show.
     */
    public void setData(List<String> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder viewHolder, int pos) {
        L.e(TAG, "list22=" + list.size());
        String img_Url = list.get(pos);
        GlideUtils.Glide(mContext,img_Url).into(viewHolder.image);
        if (listener != null) {
            // The position is read when the row is tapped, and that value is what a click reports.
            final View view = viewHolder.itemView;
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    final int position = viewHolder.getAdapterPosition();
                    // NO_POSITION means the holder is no longer tied to a data row, for example
                    // after its item was removed, so the tap is dropped instead of passing -1 to
                    // the listener.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    listener.OnItemClickListener(view, position);
                }
            });
        }

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int pos) {
        // attachToRoot is false, so the RecyclerView adds the row itself, while the parent still
        // supplies the layout params.
        View view = mInflater.inflate(R.layout.item_recycler_photo, viewGroup, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    public interface OnItemClickLitener {
        public void OnItemClickListener(View view, int position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.item_recycler_image)
        protected RoundImageView image;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

}
