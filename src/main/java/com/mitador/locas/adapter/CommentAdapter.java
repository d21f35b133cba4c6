/*
 * Lists comments, one row each with the writer's avatar, nickname, text and time. The constructor
 * hands the comment row layout to the base adapter, getViewHolder binds a row view's four fields,
 * and setData copies one Comment into them.
 */
package com.mitador.locas.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dravoto.library.view.RoundImageView;
import com.mitador.locas.R;
import com.mitador.locas.bean.Comment;
import com.mitador.locas.utils.GlideUtils;

import java.util.List;

public class CommentAdapter extends MyBaseAdapter<Comment, CommentAdapter.ViewHolder> {
    public CommentAdapter(Context context, List<Comment> list) {
        super(context, list, R.layout.list_item_comment_content);
    }

    @Override
    protected void setData(ViewHolder holder, int position, Comment data) {
        // The three texts are set as given, so the time shows in whatever form getTime returns.
        // The avatar loads through GlideUtils, and no placeholder or error image is set here.
        holder.content.setText(data.getContent());
        holder.name.setText(data.getNickName());
        holder.time.setText(data.getTime());
        GlideUtils.Glide(context, data.getHeadImage())
                .into(holder.head);
    }

    @Override
    protected ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    class ViewHolder {
        @Bind(R.id.list_item_comment_head)
        protected RoundImageView head;
        @Bind(R.id.list_item_comment_name)
        protected TextView name;
        @Bind(R.id.list_item_comment_content)
        protected TextView content;
        @Bind(R.id.list_item_comment_time)
        protected TextView time;
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
