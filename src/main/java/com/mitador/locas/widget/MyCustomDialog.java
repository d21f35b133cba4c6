package com.mitador.locas.widget;

import android.app.Activity;

/**
 * ConfirmDialog under the name and listener ForgetActivity uses: both buttons close it; 确定 then
 * calls the listener.
 */
public class MyCustomDialog extends ConfirmDialog {

	public interface ConfirmClickListener {
		void doConfirm();
	}

	public MyCustomDialog(Activity context, String content) {
		super(context, content);
	}

	public void setConfirmClickListener(final ConfirmClickListener listener) {
		setOnDialogListener(new onDialogListener() {
			@Override
			public void confirmOnClick() {
				listener.doConfirm();
			}
		});
	}
}
