/*
 * Shows collected entries in list_collect_item rows with a title, a validity range, a remission
 * line and an image. Rows whose overdue flag is "1" get the expired label, other text colors and a
 * grayscale copy of the image fetched through ImageLoader. Other rows go through the base
 * adapter's loadImage. The holder's grayItem ties an asynchronous grayscale load to the item the
 * row is showing, so a recycled row drops a result meant for an earlier item.
 */
package com.mitador.locas.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.mitador.locas.R;
import com.mitador.locas.bean.database.Collect;
import com.mitador.locas.utils.ImageTools;

import java.util.List;

public class CollectAdapter extends MyBaseAdapter<Collect, CollectAdapter.ViewHolder> {
	public CollectAdapter(Context context, List<Collect> list) {
		super(context, list, R.layout.list_collect_item);
	}

	@Override
	protected ViewHolder getViewHolder(View view) {
		return new ViewHolder(view);
	}

	@Override
	protected void setData(final ViewHolder viewHolder, int position, final Collect item) {
		// The placeholder background is set on every bind, before either image path runs.
		viewHolder.image.setBackgroundResource(R.drawable.default_square);
		viewHolder.title.setText(item.getM_name());
		viewHolder.time.setText(item.getValid_start() + "-" + item.getValid_end());
		viewHolder.remission.setText(item.getName()); 
		// Only the exact string "1" counts as expired; null or any other value takes the normal
		// branch.
		boolean isOut = "1".equals(item.getOverdue());
		if (isOut) {
			viewHolder.tvOut.setVisibility(View.VISIBLE);
			viewHolder.title.setTextColor(Color.parseColor("#999999"));
			viewHolder.time.setTextColor(Color.parseColor("#999999"));	
			viewHolder.remission.setTextColor(Color.parseColor("#999999"));
			viewHolder.out.setImageResource(R.drawable.time_clock_select);
			// Records which item this row expects a grayscale bitmap for, and the load callback
			// compares against it.
			viewHolder.grayItem = item;
			// Cancels any display task ImageLoader still has pending for this view, then clears
			// the old bitmap so another item's image is not shown while loading.
			ImageLoader.getInstance().cancelDisplayTask(viewHolder.image);
			viewHolder.image.setImageDrawable(null);
			// loadImage with a listener only delivers the bitmap, so the callback must set it on
			// the view itself.
			ImageLoader.getInstance().loadImage(item.getImg_url(), new SimpleImageLoadingListener(){
				 
				@Override
				public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
					// The comparison is by reference. A row rebound to another item, or to a
					// normal item that set grayItem to null, makes the finished bitmap stale, so
					// it is dropped.
					if (viewHolder.grayItem != item) {
						return;
					}
					Bitmap gray = ImageTools.toGrayscale(loadedImage);
					viewHolder.image.setImageBitmap(gray); 
				}
			});
		} else {
			viewHolder.tvOut.setVisibility(View.GONE);
			viewHolder.out.setImageResource(R.drawable.time_clock_normal);
			// Clearing grayItem makes any grayscale load still running for this row discard its
			// result.
			viewHolder.grayItem = null;
			viewHolder.title.setTextColor(Color.parseColor("#333333"));
			viewHolder.time.setTextColor(Color.parseColor("#ff6600"));	
			viewHolder.remission.setTextColor(Color.parseColor("#ff6600"));
			loadImage(viewHolder.image, item.getImg_url());
		}
	}

	class ViewHolder {
		@Bind(R.id.collect_item_left_image)
		protected ImageView image;
		@Bind(R.id.collect_item_tvOut)
		protected TextView tvOut;
		@Bind(R.id.collect_item_time_out)
		protected ImageView out;
		@Bind(R.id.collect_item_title)
		protected TextView title;
		@Bind(R.id.collect_item_time)
		protected TextView time;
		@Bind(R.id.collect_item_remission)
		protected TextView remission;
		/**
		 * Item the pending grayscale load is meant for, or null when the row shows a normal item.
		 */
		Collect grayItem;

		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
