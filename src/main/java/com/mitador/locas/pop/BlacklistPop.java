/*
 * A popup with one blacklist row; tapping it reports the code "1" to the registered
 * ChangeNameListener. The row's click handler is attached in the constructor, after BasePop has
 * bound the field.
 */
package com.mitador.locas.pop;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.mitador.locas.R;

public class BlacklistPop extends BasePop{

	@Bind({R.id.pop_other_blacklist})
	protected RelativeLayout blacklist;
	protected CancelAttPop cancelAttPop = null;
	
	public BlacklistPop(Activity context) {
		super(context, R.layout.pop_other_blacklist);
		blacklist.setOnClickListener(this);
	}
	
	public void setChangeNameListener(ChangeNameListener changeNameListener) {
		this.changeNameListener = changeNameListener;
	}

	protected ChangeNameListener changeNameListener;
	public interface ChangeNameListener{
		public void OnChangeName(String code);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.pop_other_blacklist:
			// With no listener set the tap does nothing, and this handler does not dismiss the
			// popup either.
			if (changeNameListener != null) {
				changeNameListener.OnChangeName("1");
			}
			break;
		default:
			break;
		}
	}

}
