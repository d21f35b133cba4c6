/*
 * Displays a list of image URL strings in a RecyclerView, loading each one into a rounded image
 * view through GlideUtils. A tap on an image hands the whole list and the tapped index to the
 * registered listener. setData only swaps the list reference without notifying, so the caller must
 * notify the adapter after calling it.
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

import com.dravoto.library.view.RoundImageView;
import com.mitador.locas.R;
import com.mitador.locas.utils.GlideUtils;

import java.util.List;

public class ShowPhotoRecyclerAdapter extends RecyclerView.Adapter<ShowPhotoRecyclerAdapter.MyViewHolder> {
    protected Context mContext;
    protected LayoutInflater mInflater;
    protected List<String> rs;
    protected OnItemClickLitener clickLitener = null;

    public ShowPhotoRecyclerAdapter(Activity context, List<String> rs) {
        this.mContext = context;
        this.rs = rs;
        this.mInflater = LayoutInflater.from(context);
    }

    public void setOnItemClickLitener(OnItemClickLitener longClickLitener) {
        this.clickLitener = longClickLitener;
    }

    @Override
    public int getItemCount() {
        return rs.size();
    }

    public void setData(List<String> rs) {
        this.rs = rs;
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, final int pos) {
        GlideUtils.Glide(mContext, rs.get(pos)).into(myViewHolder.image);
        // clickLitener is read at tap time, so a listener registered after binding still receives
        // taps. pos is the index captured at this bind and is not read again when the image is
        // tapped.
        myViewHolder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickLitener != null) {
                    clickLitener.OnItemClickListener(rs, pos);
                }
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row is inflated unattached so RecyclerView can add it itself while keeping the
        // parent's layout params.
        View view = mInflater.inflate(R.layout.item_recycler_photo_show, viewGroup, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    //---------viewHolder
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.item_recycler_image)
        protected RoundImageView image;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    //--------ItemLisener
    public interface OnItemClickLitener {
        void OnItemClickListener(List<String> rs, int postion);
    }
}
