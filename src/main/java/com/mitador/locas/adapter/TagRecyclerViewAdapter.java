/*
 * Lists tags as rows, each showing an image loaded from the Tag's URL and the tag's name. Two
 * kinds of taps go to one listener: a tap on the bg view and a tap on the select layout. Both
 * callbacks receive the whole row view rather than the tapped child. The listener is read at tap
 * time, so setLitener can be called before or after rows are bound.
 */
package com.mitador.locas.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mitador.locas.R;
import com.mitador.locas.bean.database.Tag;
import com.mitador.locas.utils.GlideUtils;

import java.util.List;

public class TagRecyclerViewAdapter extends RecyclerView.Adapter<TagRecyclerViewAdapter.MyViewHolder> {

    private List<Tag> list;
    private LayoutInflater inflater;
    private Context context;
    private OnItemClickLitener litener;

    public TagRecyclerViewAdapter(Context context, List<Tag> list) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // list is the caller's list held by reference and has no setter, so changes the caller
        // makes to it only show once the caller notifies the adapter.
        return list.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, final int pos) {
        final View view = myViewHolder.itemView;
        // This uses the pos argument rather than the holder's layout position. It is captured
        // here, so both callbacks report the position from this bind.
        final int posion = pos;
        GlideUtils.Glide(context, list.get(posion).getUrl()).into(myViewHolder.image);
        myViewHolder.textView.setText(list.get(posion).getName());
        // bg taps go to OnItemBackClickListener and select taps go to OnItemClickListener. Each
        // handler checks for a null listener, so taps with no listener set are ignored.
        myViewHolder.bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (litener != null) {
                    litener.OnItemBackClickListener(view, posion);
                }
            }
        });
        myViewHolder.select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (litener != null) {
                    litener.OnItemClickListener(view, posion);
                }
            }
        });

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, final int pos) {
        // dialog_tag_item is inflated unattached so RecyclerView can attach it itself while the
        // parent's layout params still apply.
        View view = inflater.inflate(R.layout.dialog_tag_item, viewGroup, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    /**
     * Replacing or clearing the listener also affects rows that are already bound, because each
     * click handler reads litener when it runs.
     */
    public void setLitener(OnItemClickLitener litener) {
        this.litener = litener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.dialog_tag_select)
        protected LinearLayout select;
        @Bind(R.id.dialog_tag_image)
        protected ImageView image;
        @Bind(R.id.dialog_tag_bg)
        protected View bg;
        @Bind(R.id.dialog_tag_textView)
        protected TextView textView;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills select, image, bg and textView through the matching ViewBinder; a missing id
            // fails here, when the holder is created, not later at bind time.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The position passed to both callbacks is the adapter position given when the row was bound.
     */
    public interface OnItemClickLitener {
        void OnItemBackClickListener(View view, int position);

        void OnItemClickListener(View view, int position);
    }
}
