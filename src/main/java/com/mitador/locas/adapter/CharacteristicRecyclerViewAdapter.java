/*
 * Backs a RecyclerView of Tag items. onCreateViewHolder inflates dialog_characteristic_item and
 * binds its views into MyViewHolder. onBindViewHolder loads each tag's image and name, and
 * forwards clicks on the row's select layout to the listener set through setLitener. The list is
 * kept by reference, so getItemCount and binding read the caller's own list.
 */
package com.mitador.locas.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dravoto.library.view.RoundImageView;
import com.mitador.locas.R;
import com.mitador.locas.bean.database.Tag;
import com.mitador.locas.utils.GlideUtils;

import java.util.List;

public class CharacteristicRecyclerViewAdapter extends
RecyclerView.Adapter<CharacteristicRecyclerViewAdapter.MyViewHolder> {

	private LayoutInflater inflater;
	private List<Tag> list;
	private Context context;
	public CharacteristicRecyclerViewAdapter(Context context,List<Tag> list) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.list = list;
	}

	@Override
	public int getItemCount() {
		// The count follows whatever the shared list holds at the time of the call.
		return list.size();
	}

	@Override
	public void onBindViewHolder(MyViewHolder viewHolder, int pos) {
		final View view = viewHolder.itemView;
		// The position is the pos argument of this bind and is captured, so a click reports the
		// position this row had when it was bound.
		final int posion = pos;
		GlideUtils.Glide(context, list.get(posion).getUrl()).into(viewHolder.image);
		viewHolder.textView.setText(list.get(posion).getName());
		// A new listener is set on every bind, replacing the one left by the row's previous item.
		viewHolder.select.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clicks before any listener is set are ignored. The reported view is the whole
				// item view, not the select layout that was tapped.
				if (litener != null)
					litener.OnItemClickListener(view, posion);
			}
		});
	}

	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int pos) {
		// Passing the parent with attachToRoot false lets the layout params come from the parent
		// while RecyclerView attaches the view itself.
		View view = inflater.inflate(R.layout.dialog_characteristic_item, viewGroup, false);
		MyViewHolder viewHolder = new MyViewHolder(view);
		return viewHolder;
	}
	
	

	class MyViewHolder extends RecyclerView.ViewHolder {

		public MyViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}

		@Bind(R.id.dialog_characteristic_textView)
		protected TextView textView;
		@Bind(R.id.dialog_tag_select)
		protected LinearLayout select;
		@Bind(R.id.dialog_tag_bg)
		protected View bg;
		@Bind(R.id.dialog_characteristic_image)
		protected RoundImageView image;
	}

	/**
	 * Row click callback; position is the adapter position captured when the row was last bound.
	 */
	public interface OnItemClickLitener {
		void OnItemClickListener(View view, int position);
	}
	
	private OnItemClickLitener litener;
	public void setLitener(OnItemClickLitener litener) {
		this.litener = litener;
	}

}
