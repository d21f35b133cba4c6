package com.mitador.locas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * List adapter base: one row layout per adapter. A new row is inflated from layoutResId, its holder
 * (built by getViewHolder) is kept as the row's tag, and setData(holder, position, item) fills it.
 */
public abstract class MyBaseAdapter<T, VH> extends BaseAdapter {

	protected Context context;
	protected List<T> list;
	private int layoutResId;

	public MyBaseAdapter(Context context, List<T> list, int layoutResId) {
		this.context = context;
		this.list = list;
		this.layoutResId = layoutResId;
	}

	/** Replaces the rows and redraws. */
	public void setData(List<T> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public T getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressWarnings("unchecked")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		VH holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(layoutResId, parent, false);
			holder = getViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (VH) convertView.getTag();
		}
		setData(holder, position, getItem(position));
		return convertView;
	}

	protected abstract VH getViewHolder(View view);

	protected abstract void setData(VH holder, int position, T item);

	/** Shows the image at url (UIL uri: http://, file://, drawable://...) in imageView. */
	protected void loadImage(ImageView imageView, String url) {
		ImageLoader.getInstance().displayImage(url, imageView);
	}

	protected void setText(TextView textView, String text) {
		textView.setText(text == null ? "" : text);
	}

	/** Hides view when value equals goneValue, shows it otherwise. */
	protected void setVisibilityByGone(ImageView view, String value, String goneValue) {
		view.setVisibility(goneValue.equals(value) ? View.GONE : View.VISIBLE);
	}
}
