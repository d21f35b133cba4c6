/*
 * Lets the user edit a nickname and send it to the server. initDate fills cet from the "nick_name"
 * extra and attaches the back, finish and focus listeners; the finish click checks the text and
 * starts ChangeNameTask with mHandler. Replies come back to handlerCallback by message code: 1002
 * returns the new name to the caller and closes the screen, and 1003 only shows a failure toast.
 */
package com.mitador.locas.activity;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dravoto.library.utils.T;
import com.dravoto.library.view.ClearEditText;
import com.mitador.locas.R;
import com.mitador.locas.base.BaseActivity;
import com.mitador.locas.task.ChangeNameTask;

public class ChangeNickNameActivity extends BaseActivity {

	@Bind(R.id.change_nick_name_name)
	protected TextView name;
	@Bind(R.id.change_nick_name_back)
	protected LinearLayout back;
	@Bind(R.id.change_nick_name_cet)
	protected ClearEditText cet;
	@Bind(R.id.change_nick_name_finish)
	protected RelativeLayout finish;
	private String nick_name;
	private String nickName;

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.activity_change_nick_name);
	}

	@Override
	protected void initDate() {
		nick_name = getIntent().getStringExtra("nick_name");
		cet.setText(nick_name + "");

		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		// this.finish is the RelativeLayout field; the bare finish() in the back listener is the
		// Activity method.
		this.finish.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// Checks run in the order empty, unchanged, too short, too long, and only lengths
				// 2 to 10 inclusive pass; "a" and an 11-character name each get a toast and send
				// nothing.
				nickName = cet.getText().toString();

				// 先判断昵称是否为空
				if (!"".equals(nickName)) {

					// 判断昵称是否有更改
					if (!nickName.equals(nick_name)) {

						// 判断长度，昵称长度不能少于2
						if (nickName.length() < 2) {
							T.showShort(context, "昵称长度不能少于2个字");
						} else if (nickName.length() > 10) {
							T.showShort(context, "昵称长度不能超过10个字");

						} else {
							// ChangeNameTask gives the shared user object the new name once the server accepts it.
							new ChangeNameTask(mHandler).execute(nickName);
						}

					} else {
						T.showShort(context, "昵称没有更改");
					}

				} else {
					T.showShort(context, "昵称不能为空");
				}

			}
		});

		// cet焦点改变
		cet.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View arg0, boolean arg1) {

				if (arg1) {
					// The cursor goes to the end of the current text.
					cet.setSelection(cet.getText().length());
				}
			}
		});

	}

	@Override
	protected boolean handlerCallback(Message msg) {
		switch (msg.what) {
		// 昵称更改成功
		case 1002:
			T.showShort(context, "昵称修改成功");

			Intent intent = new Intent();
			intent.putExtra("nickName", nickName);
			// The caller receives result code 100 along with the name that was kept in nickName
			// when finish was clicked.
			setResult(100, intent);

			finish();
			break;
		// 昵称更改失败
		case 1003:
			T.showShort(context, "昵称修改失败");
			break;

		}
		return super.handlerCallback(msg);
	}

}
