/*
 * Renders BroadcastBean items as rows with nickname, content, a formatted timestamp, avatar and an
 * optional thumbnail, and reports taps on the head area. setData fills a ButterKnife-bound
 * ViewHolder from one bean. The click handler it installs calls back through the
 * HeadClickLinstener set on the adapter.
 */
package com.mitador.locas.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.easemob.util.DateUtils;
import com.dravoto.library.view.CircleImageView;
import com.mitador.locas.R;
import com.mitador.locas.push.BroadcastBean;
import com.mitador.locas.utils.DateUtil;
import com.mitador.locas.utils.GlideUtils;

import java.util.List;

public class InformAdapter extends MyBaseAdapter<BroadcastBean, InformAdapter.ViewHolder> {

    /**
     * The listener is read when the head is tapped, not when the row is bound, so one set or
     * replaced later still applies to rows already shown; while it is null, taps do nothing.
     */
    protected HeadClickLinstener headClickLinstener;

    public void setHeadClickLinstener(HeadClickLinstener headClickLinstener) {
        this.headClickLinstener = headClickLinstener;
    }

    public InformAdapter(Context context, List<BroadcastBean> list) {
        super(context, list, R.layout.list_item_inform);
    }

    @Override
    protected void setData(ViewHolder viewHolder, int position, final BroadcastBean t) {

        viewHolder.name.setText(t.getNickname());
        viewHolder.content.setText(t.getContent());
        // An empty time, or a time that fails to parse or format, shows
        // blank.
        if (!TextUtils.isEmpty(t.getTime())) {
            try {
                // FormatDate turns the stored time string into a date, and getTimestampString
                // renders that date for display.
                viewHolder.time.setText(DateUtils.getTimestampString(DateUtil.FormatDate(t.getTime())));
            } catch (Exception e) {
                viewHolder.time.setText("");
            }
        } else {
            viewHolder.time.setText("");
        }
        GlideUtils.Glide(context, t.getHeadImage()).into(viewHolder.roundImageView);
        // Only an exactly empty thumbnail URL hides the image. Any other value shows the view and
        // loads the URL, and VISIBLE is set explicitly because a recycled row may have been
        // hidden.
        if ("".equals(t.getThumbnail_url()))
            viewHolder.image.setVisibility(View.GONE);
        else {
            viewHolder.image.setVisibility(View.VISIBLE);
            GlideUtils.Glide(context,t.getThumbnail_url()).into(viewHolder.image);
        }
        // A new listener is set on every bind and captures this row's bean, so a recycled head
        // view reports the uid of the item it now shows.
        viewHolder.head.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (headClickLinstener != null) headClickLinstener.onHeadClick(t.getUid());
            }
        });
    }

    @Override
    protected ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    public class ViewHolder {
        @Bind(R.id.list_item_inform_image)
        protected ImageView image;
        @Bind(R.id.list_item_inform_content)
        protected TextView content;
        @Bind(R.id.list_item_inform_name)
        protected TextView name;
        @Bind(R.id.list_item_inform_head)
        protected LinearLayout head;
        @Bind(R.id.list_item_inform_roundImageView)
        protected CircleImageView roundImageView;
        @Bind(R.id.list_item_inform_time)
        protected TextView time;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface HeadClickLinstener {
        public void onHeadClick(String id);
    }
}
