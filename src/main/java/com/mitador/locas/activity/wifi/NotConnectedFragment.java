/*
 * Fragment that shows a button on its not-connected screen. Tapping it opens a GuidancePop centred
 * over the mask layout.
 */
package com.mitador.locas.activity.wifi;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.mitador.locas.R;
import com.mitador.locas.base.BaseFragment;
import com.mitador.locas.pop.GuidancePop;

public class NotConnectedFragment extends BaseFragment {
	

    /**
     * Protected so the generated binder in this package can assign it directly.
     */
    @Bind(R.id.not_connected_bt)
    protected Button bt;
    @Bind(R.id.my_datum_mask)
    protected RelativeLayout mask;
    
	public NotConnectedFragment() {
	}
	
    @Override
    protected View loadViewLayout(Bundle savedInstanceState) {
        return getLayoutById(R.layout.fragment_not_connected);
    }

    @Override
    protected void initData() {
    	bt.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
		    	// Each tap builds a new popup, so repeated taps never reuse an earlier instance.
		    	GuidancePop guidancePop = new GuidancePop(getActivity());
				guidancePop.showPopuWindowCenter(mask);
			}
		});
    }
}
