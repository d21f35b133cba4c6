/*
 * Lists chat conversations, one row per EMConversation, with avatar, display name, unread badge, a
 * digest of the last message and its time. setData looks up the peer's HXUser, filling it from the
 * last message when its name is blank, then fills the ButterKnife-bound holder. getMessageDigest
 * turns the last message into text by type, and that text passes through SmileUtils.getSmiledText
 * before being shown as spannable.
 */
package com.mitador.locas.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.util.DateUtils;
import com.dravoto.app.utils.SmileUtils;
import com.dravoto.library.utils.L;
import com.dravoto.library.view.CircleImageView;
import com.mitador.locas.R;
import com.mitador.locas.bean.database.HXUser;

import java.util.Date;
import java.util.List;

public class LetterAdapter extends MyBaseAdapter<EMConversation, LetterAdapter.ViewHolder> {
    private Context mContent;

    public LetterAdapter(Context context, List<EMConversation> list) {
        super(context, list, R.layout.list_item_letter);
        mContent = context;
    }

    @Override
    protected void setData(ViewHolder viewHolder, int position, EMConversation t) {
        HXUser user = HXUser.getUser(t.getUserName());
        // A blank or null name counts as missing; "".equals(null) is false, so a null name is
        // caught by the second check. The user is then set from the last message and looked up
        // again, so the row reads the fresh values.
        if ("".equals(user.getName()) || user.getName() == null) {
            HXUser.setUserByMessage(t.getLastMessage());
            user = HXUser.getUser(t.getUserName());
        }
        L.e("HXUser", t.getUserName());
        int num = t.getUnreadMsgCount();

        // Zero hides the badge, and 1 to 99 show the number, so 7 shows "7". Above 99, for example
        // 150, the badge shows the dotted marker instead.
        if (num != 0) {
            viewHolder.num.setVisibility(View.VISIBLE);
            if (num > 99)
                viewHolder.num.setText(" ··· ");
            else
                viewHolder.num.setText(num + "");
        } else {
            viewHolder.num.setVisibility(View.GONE);
        }

        loadImage(viewHolder.roundImageView, user.getImage());
        viewHolder.name.setText(user.getName());
        EMMessage message = t.getLastMessage();
        viewHolder.sign.setText(SmileUtils.getSmiledText(mContent,
                getMessageDigest(message, mContent)), TextView.BufferType.SPANNABLE);

        // getMsgTime is used as milliseconds since the epoch, which is what the Date constructor
        // expects.
        viewHolder.time.setText(DateUtils.getTimestampString(new Date(message.getMsgTime())));
    }

    /**
     * Maps a message to its preview text: a text body gives its own message, media and file kinds
     * give a localized label, and unlisted types give an empty string. The TXT case casts the body
     * to TextMessageBody and relies on the type to match the body.
     */
    private String getMessageDigest(EMMessage message, Context context) {
        String digest;
        switch (message.getType()) {
            case TXT:
                TextMessageBody txtBody = (TextMessageBody) message.getBody();
                digest = txtBody.getMessage();
                break;
            case IMAGE:
                digest = getStrng(context, R.string.picture);
                break;
            case VIDEO:
                digest = getStrng(context, R.string.video);
                break;
            case LOCATION:
                // A received location fills the format string with the sender's id; a sent one
                // uses the prefix string unformatted.
                if (message.direct == EMMessage.Direct.RECEIVE) {
                    digest = getStrng(context, R.string.location_recv);
                    digest = String.format(digest, message.getFrom());
                } else {
                    digest = getStrng(context, R.string.location_prefix);
                }
                break;
            case VOICE:
                digest = getStrng(context, R.string.voice);
                break;
            case FILE:
                digest = getStrng(context, R.string.file);
                break;
            default:
                digest = "";
                break;
        }
        return digest;
    }

    String getStrng(Context context, int resId) {
        return context.getResources().getString(resId);
    }

    @Override
    protected ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    class ViewHolder {
        @Bind(R.id.list_item_letter_num)
        protected TextView num;
        @Bind(R.id.list_item_letter_sign)
        protected TextView sign;
        @Bind(R.id.list_item_letter_name)
        protected TextView name;
        @Bind(R.id.list_item_letter_time)
        protected TextView time;
        @Bind(R.id.list_item_letter_numBg)
        protected LinearLayout numBg;
        @Bind(R.id.list_item_letter_roundImageView)
        protected CircleImageView roundImageView;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
