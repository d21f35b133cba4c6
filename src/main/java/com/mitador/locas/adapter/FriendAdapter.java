/*
 * Fills each row of a friend list from a Friend: nickname, avatar loaded through GlideUtils, sign
 * text, a sex icon and an attention icon chosen by status. A tap on the change area is turned into
 * an int status code and sent to the optional AtteChangeListener. Which codes are sent depends on
 * both the friend's type and status, and any other combination is ignored.
 */
package com.mitador.locas.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dravoto.library.utils.L;
import com.dravoto.library.view.CircleImageView;
import com.mitador.locas.R;
import com.mitador.locas.bean.database.Friend;
import com.mitador.locas.utils.GlideUtils;

import java.util.List;

public class FriendAdapter extends MyBaseAdapter<Friend, FriendAdapter.ViewHolder> {

    /**
     * When null, taps on the change area do nothing.
     */
    protected AtteChangeListener atteChangeListener;

    public FriendAdapter(Context context, List<Friend> friends) {
        super(context, friends, R.layout.list_item_friend);
    }

    @Override
    protected void setData(FriendAdapter.ViewHolder holder, int position, final Friend friend) {
        // Concatenating "" turns a null nickname into the text "null" instead of passing null to
        // setText.
        holder.name.setText(friend.getNickname()+"");
        GlideUtils.Glide(context,friend.getImg()).into(holder.roundImageView);
        holder.sign.setText(friend.getContent());
        // Only "1" shows the man icon, and any other value, including null, shows the women icon.
        if ("1".equals(friend.getSex())){
            holder.sex.setImageResource(R.drawable.sex_man);
        }else {
            holder.sex.setImageResource(R.drawable.sex_women);
        }

        L.e("item.getStatus()",friend.getStatus()+"---------------");
        // Statuses "1", "2" and "3" each pick an icon. Any other status sets no image, so atte
        // keeps whatever image it already had.
        if ("1".equals(friend.getStatus())){
            holder.atte.setImageResource(R.drawable.attention_one);
        }else if ("2".equals(friend.getStatus())){
            holder.atte.setImageResource(R.drawable.attention_add);
        }else if ("3".equals(friend.getStatus())){
            holder.atte.setImageResource(R.drawable.attention_two);
        }

        holder.change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (atteChangeListener != null) {
                    String status = friend.getStatus();
                    // Type 0 reports status 1 or 3, type 1 reports 2 or 3, and the int sent equals
                    // the status string. For example, type 1 with status "1" sends nothing, while
                    // type 0 with status "3" sends 3.
                    if (friend.getType() == 0) {
                        if ("1".equals(status)) {
                            atteChangeListener.OnChangeListener(1, friend);
                        } else if ("3".equals(status)) {
                            atteChangeListener.OnChangeListener(3, friend);
                        }
                    } else if (1 == friend.getType()) {
                        if ("2".equals(status)) {
                            atteChangeListener.OnChangeListener( 2, friend);
                        } else if ("3".equals(status)) {
                             atteChangeListener.OnChangeListener(3, friend);
                        }
                    }
                }
            }
        });
    }

    /**
     * Called with a row view to create the holder that setData then fills.
     */
    @Override
    protected FriendAdapter.ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * The constructor's ButterKnife.bind call fills these fields through
     * FriendAdapter$ViewHolder$$ViewBinder.
     */
    class ViewHolder {
        @Bind(R.id.list_item_friend_roundImageView)
        protected CircleImageView roundImageView;
        @Bind(R.id.list_item_friend_sex)
        protected ImageView sex;
        @Bind(R.id.list_item_friend_atte)
        protected ImageView atte;
        @Bind(R.id.list_item_friend_name)
        protected TextView name;
        @Bind(R.id.list_item_friend_sign)
        protected TextView sign;
        @Bind(R.id.list_item_friend_atte_change)
        protected LinearLayout change;

        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }

    public void setAtteChangeListener( AtteChangeListener atteChangeListener) {
        this.atteChangeListener = atteChangeListener;
    }

    /**
     * Receives the status code from a change tap together with the tapped Friend.
     */
    public interface AtteChangeListener {
        void OnChangeListener(int status, Friend friend);
    }
}
