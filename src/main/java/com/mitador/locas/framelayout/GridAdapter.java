/*
 * Turns a list of MarketItem into grid cells inflated from grid_item_market, each with a
 * ButterKnife-bound ViewHolder. setData loads the picture through GlideUtils, sets the name and
 * shows or hides a divider by position.
 */
package com.mitador.locas.framelayout;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mitador.locas.R;
import com.mitador.locas.adapter.MyBaseAdapter;
import com.mitador.locas.bean.MarketItem;
import com.mitador.locas.utils.GlideUtils;

import java.util.List;

class GridAdapter extends MyBaseAdapter<MarketItem, GridAdapter.ViewHolder> {

	public GridAdapter(Context context, List<MarketItem> list) {
		super(context, list, R.layout.grid_item_market);
	}

	@Override
	protected void setData(ViewHolder viewHolder, int position, MarketItem item) {
		GlideUtils.Glide(context, item.getImage()).into(viewHolder.image);
		viewHolder.name.setText(item.getName());
		// Hides the divider at every third position, such as 2, 5 and 8. INVISIBLE keeps the
		// cell's size where GONE would not. Both branches set visibility, so no earlier state
		// carries over.
		if (position % 3 == 2) {
			viewHolder.line.setVisibility(View.INVISIBLE);
		} else {
			viewHolder.line.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected ViewHolder getViewHolder(View view) {
		return new ViewHolder(view);
	}

	class ViewHolder {
		@Bind(R.id.grid_item_market_image)
		protected ImageView image;
		@Bind(R.id.grid_item_market_name)
		protected TextView name;
		@Bind(R.id.grid_item_market_line)
		protected View line;

		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
