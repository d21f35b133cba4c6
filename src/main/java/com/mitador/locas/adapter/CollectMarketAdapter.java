/*
 * Fills item_market_collect rows with a CollectMarket's image, name and distance text. It uses the
 * base adapter's setData and getViewHolder hooks and a public holder whose fields are bound in its
 * constructor.
 */
package com.mitador.locas.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mitador.locas.R;
import com.mitador.locas.bean.CollectMarket;

import java.util.List;

public class CollectMarketAdapter extends MyBaseAdapter<CollectMarket,CollectMarketAdapter.ViewHolder>{

	public CollectMarketAdapter(Context context, List<CollectMarket> list) {
		super(context, list, R.layout.item_market_collect);
	}

	@Override
	protected void setData(ViewHolder viewHolder, int position, CollectMarket item) {
		// Each bind first resets the view to the placeholder, then passes it to loadImage with the
		// item's image address.
		viewHolder.collectImage.setImageResource(R.drawable.default_square);
		loadImage(viewHolder.collectImage, item.getImage());
		viewHolder.collectName.setText(item.getName());
		// The distance value is shown in the content text view as returned.
		viewHolder.content.setText(item.getDistance());
	}

	@Override
	protected ViewHolder getViewHolder(View view) {
		return new ViewHolder(view);
	}

	public class ViewHolder{
		public ViewHolder(View view){
			ButterKnife.bind(this, view);
		}
		@Bind(R.id.item_market_collectName)
		protected TextView collectName;
		@Bind(R.id.item_market_collect_content)
		protected TextView content;
		@Bind(R.id.item_market_collectImage)
		protected ImageView collectImage;
	}
}
