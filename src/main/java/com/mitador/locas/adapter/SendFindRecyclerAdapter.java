/*
 * Shows a list of Photo items as image tiles in a RecyclerView and reports taps back to a
 * listener. The list is held by reference, and setData only swaps that reference without notifying
 * the adapter, so the caller must call a notify method afterwards. Each bind loads the photo URI
 * through GlideUtils and shows or hides the delete badge from the photo's isDelete flag. It wires
 * the row tap and the delete tap only when a listener was already set at bind time.
 */
package com.mitador.locas.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dravoto.library.view.RoundImageView;
import com.mitador.locas.R;
import com.mitador.locas.bean.Photo;
import com.mitador.locas.utils.GlideUtils;

import java.util.List;

/**
 * 发现页面选择图片的适配器
 */

public class SendFindRecyclerAdapter extends RecyclerView.Adapter<SendFindRecyclerAdapter.MyViewHolder> {
    protected Context mContext;
    protected LayoutInflater mInflater;
    protected List<Photo> list;
    private int width;
    protected OnItemClickLitener listener = null;
    private String TAG = "OtherDatumActivity";

    public SendFindRecyclerAdapter(Context context, List<Photo> list) {
        this.mContext = context;
        this.list = list;
        WindowManager wm = (WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE);
        // A third of the display width minus 20 pixels; for example, a 1080-pixel-wide display
        // gives 1080 / 3 - 20 = 340.
        width = wm.getDefaultDisplay().getWidth() / 3 - 20;
        this.mInflater = LayoutInflater.from(context);
    }

    /**
     * Set this before rows are bound: rows bound while the listener is null get no click handlers
     * until they are bound again.
     */
    public void setOnItemClickLitener(OnItemClickLitener longClickLitener) {
        this.listener = longClickLitener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, final int i) {
        // The same square_default drawable shows while the image loads and again if the load
        // fails.
        GlideUtils.Glide(mContext, list.get(i).getUri()).placeholder(R.drawable.square_default).error(R.drawable.square_default).into(myViewHolder.image);
        final Photo photo = list.get(i);
        // Visibility is set in both branches because holders are reused and may still show the
        // previous photo's badge state.
        if (list.get(i).isDelete()) {
            myViewHolder.delete.setVisibility(View.VISIBLE);
        } else {
            myViewHolder.delete.setVisibility(View.GONE);
        }
        if (listener != null) {
            // Both callbacks read the position when the row is tapped.
            final View view = myViewHolder.itemView;
            myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION means the row is being removed or the data changed without a new
                    // layout pass, so the tap is dropped instead of reporting a stale index.
                    final int position = myViewHolder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // photo is the item captured at this bind, so it can differ from the item now
                    // at position if the list changed without the row being rebound.
                    listener.OnItemClickListener(view, position, photo);
                }
            });
            myViewHolder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final int position = myViewHolder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    if (listener != null) {
                        listener.OnItemClickDeleteListener(photo, position);
                    }
                }
            });
        }
    }

    public void setData(List<Photo> list) {
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false so RecyclerView can attach the row itself while the parent's
        // layout params still apply to it.
        View view = mInflater.inflate(R.layout.item_recycler_image, viewGroup, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    //---------viewHolder
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.item_recycler_image)
        protected RoundImageView image;
        @Bind(R.id.item_recycler_layout)
        protected RelativeLayout layout;
        @Bind(R.id.riv_delete)
        protected ImageView delete;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills image, layout and delete from the row view through the matching ViewBinder, so
            // the fields are usable as soon as the constructor returns.
            ButterKnife.bind(this, itemView);
        }

    }

    //--------ItemLisener
    public interface OnItemClickLitener {
        void OnItemClickListener(View view, int position, Photo photo);

        void OnItemClickDeleteListener(Photo photo, int position);
    }
}
