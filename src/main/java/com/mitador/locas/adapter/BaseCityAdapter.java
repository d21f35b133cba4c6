/*
 * Lists City names in item_base_city rows on a MyBaseAdapter base. It also maps between list
 * positions and each city's sort letter for section lookups.
 */
package com.mitador.locas.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mitador.locas.R;
import com.mitador.locas.bean.database.City;

import java.util.List;

public class BaseCityAdapter extends MyBaseAdapter<City, BaseCityAdapter.ViewHolder> {

	public BaseCityAdapter(Context context, List<City> list) {
		super(context, list, R.layout.item_base_city);
	}

	@Override
	protected void setData(ViewHolder viewHolder, int position, City item) {
		viewHolder.text.setText(item.getName());
	}

	@Override
	protected ViewHolder getViewHolder(View converView) {

		return new ViewHolder(converView);
	}

	public class ViewHolder {
		@Bind(R.id.item_base_city_text)
		protected TextView text;

		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

	/**
	 * Returns the sort letter of the city at the position, widened to int, so a city with letter
	 * 'B' gives 66.
	 */
	public int getSectionForPosition(int position) {
		City c;
		if (getCount() >= position) {
			c = getItem(position);
		} else {
			c = getItem(getCount());
		}
		return c.getSortLetters();
	}

	public int getPositionForSection(int section) {
		// Scans from the top and returns the first index whose sort letter equals section. For
		// example, with letters A, B, B, section 66 gives 1, and a letter with no match gives -1.
		for (int i = 0; i < getCount(); i++) {
			char firstChar = getItem(i).getSortLetters();
			if (firstChar == section) {
				return i;
			}
		}
		return -1;
	}
}
