/*
 * Lets the user edit a profile signature of at most 30 characters and submit it through
 * ChangeSignTask. initDate reads the content and isText extras, shows content as text when isText
 * is "1" or as a hint otherwise, then installs the click, focus and text listeners. A live counter
 * shows 30 minus the typed length. The task answers through mHandler, and handlerCallback closes
 * the screen with result code 102 on message 1002.
 */
package com.mitador.locas.activity;

import android.content.Intent;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dravoto.library.utils.T;
import com.mitador.locas.R;
import com.mitador.locas.base.BaseActivity;
import com.mitador.locas.task.ChangeSignTask;

public class ChangeSignActivity extends BaseActivity {
	@Bind(R.id.change_sign_cet)
	protected EditText cet;
	@Bind(R.id.change_sign_back)
	protected LinearLayout back;
	@Bind(R.id.change_sign_length)
	protected TextView sign_length;
	@Bind(R.id.change_sign_name)
	protected TextView name;
	@Bind(R.id.change_sign_finish)
	protected RelativeLayout finish;
	private String content;
	private String sign;
	/**
	 * Only "0" and "1" are compared: "1" means content is the current signature text, and any
	 * other value makes it a hint.
	 */
	private String isText;
	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.activity_change_sign);
	}

	@Override
	protected void initDate() {
		content = getIntent().getStringExtra("content");
		isText=getIntent().getStringExtra("isText");
		if("1".equals(isText)){
			cet.setText(""+content);
		}else{
			cet.setHint(""+content);
		}
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		finish.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sign=cet.getText().toString();
				// An empty box is still submitted, which clears the signature, unless isText is
				// "0"; in that case a toast reports that nothing changed.
				if("".equals(sign)){
					if("".equals(sign)){
						if("0".equals(isText)){
							T.showShort(context, "签名没有更改");
						}else{
							new ChangeSignTask(mHandler).execute(new String[]{sign});
						}
					}
					
				}else
					if(sign.equals(content)){
						T.showShort(context, "签名没有更改");
					}else{
						// Length is counted in UTF-16 chars, the same measure the counter uses.
						if(sign.length()<=30){
						new ChangeSignTask(mHandler).execute(new String[]{sign});
					}else{
						T.showShort(context, "签名不能超过30个字哦");
					}
				}
			}
		});
		cet.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			private int length;
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus){
					if("1".equals(isText)){
						cet.setSelection(cet.getText().length());
					    // With text prefilled, the caret moves to the end and the counter starts
					    // from the remaining room, so 12 chars gives 18. A hint is cleared instead
					    // and the counter starts at 30.
					    length=30-cet.getText().length();
					}else{
						cet.setHint("");
						   length=30;
					}
					sign_length.setText(""+length);
				}
			}
		});
		cet.addTextChangedListener(new EditChangedListener());
	}

	class EditChangedListener implements TextWatcher {

		private CharSequence temp;
		private int editStart;
		private int editEnd;
		private final int charMaxNum = 10;

		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			temp = s;
		}

		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

			// This can go negative: 33 typed chars shows -3. The 30-char rule is only enforced on
			// submit.
			int length=30-s.length();
			sign_length.setText(length+"");
		}

		public void afterTextChanged(Editable s) {
		}

	}
	

	

	@Override
	protected boolean handlerCallback(Message msg) {
		switch (msg.what) {
		case 1002:
			T.showShort(context, "签名修改成功");
			Intent intent = new Intent();
			// The caller gets the new text back under the same content key it passed in.
			intent.putExtra("content", sign);
			setResult(102, intent);
			finish();
			break;
		case 1003:
			T.showShort(context, "签名修改失败");
			break;

		}
		return super.handlerCallback(msg);
	}
}
