/*
 * Fills each row of a list of NearbyModle items, building on MyBaseAdapter, which is given the
 * item_nearby layout. getViewHolder wraps a row view in a ViewHolder whose fields ButterKnife
 * binds. setData copies the item's head image, sex icon, nickname, sign, distance, time and a
 * status icon into that holder. Taps on the change area go to the AttChangeListener with the item
 * and its position. The listener is looked up at tap time, so one set later still reaches rows
 * already shown.
 */
package com.mitador.locas.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dravoto.library.view.CircleImageView;
import com.mitador.locas.R;
import com.mitador.locas.bean.NearbyModle;
import com.mitador.locas.utils.GlideUtils;

import java.util.List;

public class NearbyAdapter extends MyBaseAdapter<NearbyModle, NearbyAdapter.ViewHolder> {

    protected AttChangeListener attChangeListener;

    public void setAttChangeListener(AttChangeListener attChangeListener) {
        this.attChangeListener = attChangeListener;
    }

    public interface AttChangeListener {
        void OnAttChange(NearbyModle nearby, int position);
    }

    public NearbyAdapter(Context context, List<NearbyModle> mList) {
        super(context, mList, R.layout.item_nearby);
    }

    @Override
    protected void setData(ViewHolder viewHolder, final int position, final NearbyModle item) {
        GlideUtils.Glide(context, item.getHead_img()).into(viewHolder.image);
        // Only sex "1" gets sex_man; any other value, null included, shows sex_women.
        if ("1".equals(item.getSex())) {
            viewHolder.sex.setImageResource(R.drawable.sex_man);
        } else {
            viewHolder.sex.setImageResource(R.drawable.sex_women);
        }

        viewHolder.name.setText(item.getNickname());
        viewHolder.sign.setText(item.getSign());
        viewHolder.distance.setText(item.getDistance());
        viewHolder.time.setText(item.getTime());
        // Status "1" maps to attention_one, "3" to attention_two, and "0" and "2" both to
        // attention_add. Any other value, null included, leaves the icon as it was before this
        // bind.
        if ("1".equals(item.getStatus())) {
            viewHolder.atte.setImageResource(R.drawable.attention_one);
        } else if ("2".equals(item.getStatus()) | "0".equals(item.getStatus())) {
            viewHolder.atte.setImageResource(R.drawable.attention_add);
        } else if ("3".equals(item.getStatus())) {
            viewHolder.atte.setImageResource(R.drawable.attention_two);
        }

        // Each bind replaces the previous listener, so the item and position a tap reports are
        // those of the latest bind.
        viewHolder.change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (attChangeListener != null) {
                    attChangeListener.OnAttChange(item, position);
                }
            }
        });

    }

    @Override
    protected ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * A plain holder, not a RecyclerView.ViewHolder. Its constructor binds the fields from the row
     * view it is given.
     */
    class ViewHolder {

        @Bind(R.id.item_nearby_change)
        protected LinearLayout change;
        @Bind(R.id.item_nearby_distance)
        protected TextView distance;
        @Bind(R.id.item_nearby_sign)
        protected TextView sign;
        @Bind(R.id.item_nearby_name)
        protected TextView name;
        @Bind(R.id.item_nearby_image)
        protected CircleImageView image;
        @Bind(R.id.item_nearby_time)
        protected TextView time;
        @Bind(R.id.item_nearby_sex)
        protected ImageView sex;
        @Bind(R.id.item_nearby_atte)
        protected ImageView atte;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
