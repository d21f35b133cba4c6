/*
 * Lists City items in alphabetical sections, with every row showing the city name and the first
 * row of each sort letter also showing a header. setData asks getSectionForPosition for the row's
 * sort letter and getPositionForSection for the first index holding that letter. The header shows
 * only when the two positions match.
 */
package com.mitador.locas.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mitador.locas.R;
import com.mitador.locas.bean.database.City;

import java.util.List;

/**
 * 市的适配器
 */
public class CityAdapter extends MyBaseAdapter<City, CityAdapter.ViewHolder> {

	public CityAdapter(Context context, List<City> list) {
		super(context, list, R.layout.list_item_city);
	}

	@Override
	protected void setData(ViewHolder viewHolder, int position, City item) {
		int section = getSectionForPosition(position);
		// With sort letters A, A, B at positions 0 to 2, position 2 has section 'B', whose first
		// index is 2, so it gets a header. Position 1 maps back to 0 and hides it.
		if (position == getPositionForSection(section)) {
			viewHolder.layout.setVisibility(View.VISIBLE);

			// An '@' sort letter uses the city's own name as the header instead of the letter.
			viewHolder.title.setText((item.getSortLetters() == '@' ? item
					.getName() : (item.getSortLetters() + "")));
		} else {
			viewHolder.layout.setVisibility(View.GONE);
		}
		viewHolder.name.setText(item.getName());
	}

	@Override
	protected ViewHolder getViewHolder(View view) {
		return new ViewHolder(view);
	}

	class ViewHolder {
		@Bind(R.id.city_item_layout)
		protected LinearLayout layout;
		@Bind(R.id.city_item_title)
		protected TextView title;
		@Bind(R.id.city_item_name)
		protected TextView name;

		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

	/**
	 * Returns the item's sort letter widened to int, so getPositionForSection can compare it
	 * against chars.
	 */
	public int getSectionForPosition(int position) {
		City city = null;
		if (getCount() >= position) {
			city = getItem(position);
		} else {
			city = getItem(getCount());
		}

		return city.getSortLetters();
	}

	/**
	 * Scans from index 0, so each call costs up to getCount() item lookups; -1 means no item has
	 * that letter.
	 */
	public int getPositionForSection(int section) {
		for (int i = 0; i < getCount(); i++) {
			char firstChar = getItem(i).getSortLetters();
			if (firstChar == section) {
				return i;
			}
		}
		return -1;
	}

}
