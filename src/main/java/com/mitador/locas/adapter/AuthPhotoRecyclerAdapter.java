/*
 * Shows a grid of GPhoto thumbnails in a RecyclerView, with three square cells across the screen
 * width. The constructor works out the cell side once from the display metrics. onBindViewHolder
 * sizes each cell, loads the small image with Glide and sets the progress and delete views from
 * the photo's flags. Taps on the cell and on the delete icon are passed with the bound GPhoto to
 * one optional listener.
 */
package com.mitador.locas.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dravoto.library.view.RoundImageView;
import com.mitador.locas.R;
import com.mitador.locas.bean.GPhoto;
import com.mitador.locas.utils.DensityUtils;
import com.mitador.locas.utils.GlideUtils;

import java.util.List;

public class AuthPhotoRecyclerAdapter extends RecyclerView.Adapter<AuthPhotoRecyclerAdapter.MyViewHolder> {


	public interface OnItemClickLitener {
		void OnItemClickListener(GPhoto group);
		
		void OnItemClickDeleteListener(GPhoto group);
	}

	/**
	 * Null until set. The click handlers read it at click time, so setting it after binding still
	 * works.
	 */
	protected OnItemClickLitener clickLitener = null;

	public void setOnItemClickLitener(OnItemClickLitener longClickLitener) {
		this.clickLitener = longClickLitener;
	}

	protected Activity mContext;
	protected List<GPhoto> list;
	protected LayoutInflater mInflater;


	/**
	 * After the constructor this holds the side length in pixels of one square cell, not the
	 * screen width.
	 */
	private int screenWidth;


	public AuthPhotoRecyclerAdapter(Activity context, List<GPhoto> datas) {
		mContext = context;
		list = datas;
		mInflater = LayoutInflater.from(context);
		DisplayMetrics dm = new DisplayMetrics();
		mContext.getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		// Takes the pixel value DensityUtils.dip2px returns for 10.0f off the width, then splits
		// the rest into three with integer division. For example, if that value is 30 and the
		// screen is 1080 pixels wide, each cell is (1080 - 30) / 3 = 350 pixels.
		int dip = DensityUtils.dip2px(context, 10.0f);
		screenWidth = (screenWidth - dip) / 3;

	}

	@Override
	public int getItemCount() {
		return list.size();
	}

	/**
	 * Only swaps the list reference. The RecyclerView is not notified, so rows already shown
	 * change only after a notify call or a rebind.
	 */
	public void setData(List<GPhoto> datas) {
		this.list = datas;
	}

	@Override
	public void onBindViewHolder(MyViewHolder viewHolder, int pos) {
		// The parameters exist because onCreateViewHolder inflates with the parent. Setting width
		// and height to the same value keeps every cell square.
		ViewGroup.LayoutParams params = viewHolder.itemView.getLayoutParams();
		params.height = screenWidth;
		params.width = screenWidth;
		viewHolder.itemView.setLayoutParams(params);
		GlideUtils.Glide(mContext, list.get(pos).getSmall_img()).placeholder(R.drawable.square_default)
				.error(R.drawable.square_default).into(viewHolder.image);


		// A pressed photo shows the progress bar over its thumbnail. Any other photo hides it, so
		// a recycled cell does not keep the last state.
		if (list.get(pos).isPress()) {
			viewHolder.view.setVisibility(View.VISIBLE);
		} else {
			viewHolder.view.setVisibility(View.GONE);
		}

		// Type "2" hides the delete icon. Any other type, including null, shows it.
		if("2".equals(list.get(pos).getType())){
			viewHolder.delete.setVisibility(View.GONE);
		}else{
			viewHolder.delete.setVisibility(View.VISIBLE);
		}
		// The photo is captured for the listeners, so a tap reports the item this cell was last
		// bound to.
		final GPhoto photo = list.get(pos);
		viewHolder.itemView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (clickLitener != null) {
					clickLitener.OnItemClickListener(photo);
				}
			}
		});

		viewHolder.delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (clickLitener != null) {
					clickLitener.OnItemClickDeleteListener(photo);
				}
			}
		});
	}

	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int pos) {
		// Inflating with the parent but without attaching gives the row layout parameters of the
		// parent's type. onBindViewHolder relies on these being present.
		View view = mInflater.inflate(R.layout.item_recycler_photo_auth,
				viewGroup, false);
		MyViewHolder viewHolder = new MyViewHolder(view);
		return viewHolder;
	}

	public class MyViewHolder extends RecyclerView.ViewHolder {
		@Bind(R.id.pb_view)
		protected ProgressBar view;
		@Bind(R.id.item_recycler_image)
		protected RoundImageView image;
		@Bind(R.id.riv_delete)
		protected ImageView delete;

		public MyViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}
}
