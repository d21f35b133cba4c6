/*
 * Shows each Blacklist entry as a row with a nickname, a head image and a sex icon. The
 * constructor hands the context, the list and the item_blacklist layout to MyBaseAdapter.
 * getViewHolder wraps a row view in a ViewHolder, and setData fills that holder from one bean.
 */
package com.mitador.locas.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dravoto.library.view.CircleImageView;
import com.mitador.locas.R;
import com.mitador.locas.bean.database.Blacklist;

import java.util.List;

public class BlacklistAdapter extends MyBaseAdapter<Blacklist,BlacklistAdapter.ViewHolder>{


    public BlacklistAdapter(Context context,List<Blacklist> list){
        super(context,list,R.layout.item_blacklist);
    }
    @Override
    protected void setData(ViewHolder holder, int position,Blacklist bean) {
        holder.name.setText(bean.getNickname());
        loadImage(holder.image, bean.getHeadImg());

        // Only the exact string "1" picks the man icon; any other value, including null, falls to
        // the women icon. Both branches set an image, so a holder reused for another entry never
        // keeps the previous icon.
        if("1".equals(bean.getSex())){
            holder.sex.setImageResource(R.drawable.sex_man);
        }else{
            holder.sex.setImageResource(R.drawable.sex_women);
        }

    }

    @Override
    protected ViewHolder getViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    /**
     * ButterKnife.bind fills the three annotated fields from the row view, so the row layout must
     * contain all three ids.
     */
    class ViewHolder{
        @Bind(R.id.item_blacklist_image)protected CircleImageView image;
        @Bind(R.id.item_blacklist_sex)protected ImageView sex;
        @Bind(R.id.item_blacklist_name)protected TextView name;

        public ViewHolder(View view){
            ButterKnife.bind(this, view);
        }
    }
}
