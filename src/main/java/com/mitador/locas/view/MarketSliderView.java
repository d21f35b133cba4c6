package com.mitador.locas.view;

import android.content.Context;

/**
 * Slide of the market page header banner; the same one-picture page as SiftSliderView.
 */
public class MarketSliderView extends SiftSliderView {

	public MarketSliderView(Context context) {
		super(context);
	}
}
