/*
 * Shows a hint popup whose whole hint layout closes the popup when tapped.
 */
package com.mitador.locas.pop;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.mitador.locas.R;

public class MarketUnlocHintPop extends BaseHintPop{
	@Bind(R.id.market_unloc_hint_pop)protected RelativeLayout hint;
	
	public MarketUnlocHintPop(Activity context) {
		super(context, R.layout.pop_market_unloc_hint);
		// hint must already be bound when the base constructor returns, because it is used right
		// here.
		hint.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
			}
		});
	}


	/**
	 * Nothing registers this object as a click listener, so the hint's own listener above does all
	 * the dismissing.
	 */
	@Override
	public void onClick(View v) {

	}

}
