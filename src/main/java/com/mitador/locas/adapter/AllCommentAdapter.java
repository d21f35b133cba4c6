/*
 * Fills comment rows on a MyBaseAdapter base, using the item_all_comment layout. setData writes
 * the nickname, text, time and head image into a ViewHolder whose views ButterKnife binds. It also
 * wires the delete view and the head image to one optional OnClickListtener. A comment with a
 * non-empty p_nick_name is shown as a reply, with that name coloured through HTML ahead of the
 * content.
 */
package com.mitador.locas.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dravoto.library.view.CircleImageView;
import com.mitador.locas.R;
import com.mitador.locas.bean.Comment;

import java.util.List;

public class AllCommentAdapter extends MyBaseAdapter<Comment, AllCommentAdapter.ViewHolder> {

	public AllCommentAdapter(Context context, List<Comment> list) {
		super(context, list, R.layout.item_all_comment);
	}

	/**
	 * Stays null until setOnClickLitener is called. The click handlers read it only when a click
	 * happens, so a listener set later still hears clicks on rows that were already bound.
	 */
	protected OnClickListtener clickLitener = null;

	public void setOnClickLitener(OnClickListtener clickLitener) {
		this.clickLitener = clickLitener;
	}

	public interface OnClickListtener {
		void OnClickLitener(int pos);

		void OnClickHeadLitener(Comment comment, int pos);
	}

	@Override
	protected void setData(ViewHolder viewHolder, final int position, final Comment item) {
		viewHolder.nameComment.setText(item.getNickName());
		// An empty p_nick_name shows the bare content. Any other value goes through Html.fromHtml,
		// so p_nick_name "Ann" with content "hi" renders the reply prefix, then Ann in orange,
		// then ":hi".
		if ("".equals(item.getP_nick_name())) {
			viewHolder.tv_comment.setText(item.getContent());
		} else {
			viewHolder.tv_comment.setText(Html.fromHtml("回复 <font color='#ff6600'>" + item.getP_nick_name() + "</font>:" + item.getContent()));
		}
		viewHolder.time.setText(item.getTime());
		// Delete visibility follows my_comment: "1" shows it, and any other value hides it.
		// An empty value hides it as well.
		if (!"".equals(item.getMy_comment())) {
			if ("1".equals(item.getMy_comment())) {
				viewHolder.delete.setVisibility(View.VISIBLE);
			} else {
				viewHolder.delete.setVisibility(View.GONE);
			}
		} else {
			viewHolder.delete.setVisibility(View.GONE);
		}

		// An empty head image clears the row: UIL cancels the old load and shows nothing.
		loadImage(viewHolder.headImage, item.getHeadImage());
		// Each bind replaces both click listeners, so a recycled row reports the position and item
		// it was last bound to, not the ones it was first built for.
		viewHolder.delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (clickLitener != null) {
					clickLitener.OnClickLitener(position);
				}
			}
		});

		viewHolder.headImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (clickLitener != null) {
					// The head click passes the Comment as well as its position, so the listener
					// gets the item without reading it back from the list.
					clickLitener.OnClickHeadLitener(item, position);
				}
			}
		});
	}

	@Override
	protected ViewHolder getViewHolder(View converView) {
		return new ViewHolder(converView);
	}

	/**
	 * The constructor binds the protected fields from the row view through ButterKnife's generated
	 * binder, so each row view is looked up once, when its holder is made.
	 */
	class ViewHolder {
		@Bind(R.id.riv_headImage)
		protected
		CircleImageView headImage;
		@Bind(R.id.tv_comment)
		protected
		TextView tv_comment;
		@Bind(R.id.tv_time)
		protected
		TextView time;
		@Bind(R.id.tv_name_comment)
		protected
		TextView nameComment;
		@Bind(R.id.tv_delete)
		protected
		TextView delete;

		public ViewHolder(View converView) {
			ButterKnife.bind(this, converView);
		}

	}
}
