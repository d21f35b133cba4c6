/*
 * Shows the mall location confirmation hint, which closes when its layout is tapped; it stores no
 * config flag, so nothing stops it being shown again.
 */
package com.mitador.locas.pop;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.mitador.locas.R;

/**
 * 商场定位确认
 * 
 */
public class MarketLocHintPop extends BaseHintPop {
	

	@Bind(R.id.market_loc_hint_pop)
	protected RelativeLayout hint;

	public MarketLocHintPop(Activity context) {
		super(context, R.layout.pop_market_loc_hint);
		hint.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
			}
		});
	}

	/**
	 * Left empty because the hint view has its own listener and is never given this one.
	 */
	@Override
	public void onClick(View v) {
	}
}
