/*
 * Collects a password, nickname, gender and attribute tag, checks them, and submits them with the
 * phone number from the starting Intent. SubmitInfoAsyncTask and LoginAsyncTask report back
 * through mHandler to handlerCallback. Code 1004 starts a login with the MD5 of the same password,
 * and code 1000 opens HomeActivity. type holds the gender as "1" or "2" and tag_id holds the
 * picked tag. Changing gender clears the tag, so the user has to pick a tag again before confirm
 * will accept.
 */
package com.mitador.locas.activity;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dravoto.library.utils.L;
import com.dravoto.library.utils.MD5Util;
import com.dravoto.library.utils.T;
import com.mitador.locas.R;
import com.mitador.locas.activity.wifi.GatewayLoginTask;
import com.mitador.locas.base.BaseActivity;
import com.mitador.locas.bean.database.Tag;
import com.mitador.locas.task.LoginAsyncTask;
import com.mitador.locas.task.SubmitInfoAsyncTask;
import com.mitador.locas.utils.GlideUtils;
import com.mitador.locas.widget.TagDialog;

public class RegisterInfoActivity extends BaseActivity {

	@Bind(R.id.register_info_password)
	protected EditText password;

	@Bind(R.id.register_info_attributeImage)
	protected ImageView attributeImage;

	@Bind(R.id.register_info_name)
	protected EditText name;

	@Bind(R.id.register_info_sexImage)
	protected ImageView sexImage;

	/**
	 * "1" pairs with the sex_man icon and "2" with sex_women in selectSex; it is also passed to
	 * TagDialog and submitted with the form.
	 */
	private String type = "1";

	private String phone = null;

	private String tag_id = null;

	/**
	 * Comes from the "iswifi" extra and decides both what back does and whether a gateway login
	 * follows registration.
	 */
	private boolean iswifi = false;

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.activity_register_info);
	}

	@Override
	protected void initDate() {
		phone = getIntent().getStringExtra("phone");
		iswifi = getIntent().getBooleanExtra("iswifi", false);
	}

	@OnClick(R.id.register_info_back)
	protected void back() {
		// In the wifi flow this screen just closes; otherwise it opens LoginActivity without
		// finishing itself.
		if (iswifi) {
			finish();
		} else {
			startActivity(new Intent(context, LoginActivity.class));
		}
	}

	@OnClick(R.id.register_info_selectAttribute)
	protected void selectAttribute() {
		TagDialog dialog = new TagDialog(context, type);
		dialog.setLitener(new TagDialog.SelectLitener() {

			@Override
			public void OnItemClickListener(Tag tag) {
				GlideUtils.Glide(context, tag.getUrl()).into(attributeImage);
				tag_id = tag.getTag_id();
			}
		});
		dialog.show();
	}

	@OnClick(R.id.register_info_confirm)
	protected void confirm() {
		// Checks run in order and the first failure shows a toast and stops. For example, input "
		// abc12 " trims to "abc12", length 5, so it is rejected before the nickname is checked. A
		// nickname must be 2 to 10 characters after trimming.
		String pass = password.getText().toString().trim();
		if (pass.length()<6) {
			T.showShort(context, "密码长度不够");
			return;
		}
		String nameStr=name.getText().toString().trim();
		if (TextUtils.isEmpty(nameStr)) {
			T.showShort(context, "昵称不能为空");
			return;
		}
		if (nameStr.length() > 10) {
			T.showShort(context, "昵称字数不能超过10个");
			return;
		}
		if (nameStr.length() < 2) {
			T.showShort(context, "昵称字数不能少于2个");
			return;
		}
		if (TextUtils.isEmpty(tag_id)) {
			T.showShort(context, "请选择特征属性");
			return;
		}
		// Argument order is phone, plain trimmed password, gender type, tag id, nickname; phone is
		// null if the extra was not supplied.
		new SubmitInfoAsyncTask(mHandler).execute(phone, pass, type, tag_id, nameStr);
	}

	@OnClick(R.id.register_info_selectSex)
	protected void selectSex() {
		if ("1".equals(type)) {
			type = "2";
			sexImage.setImageResource(R.drawable.sex_women);
			
		} else {
			type = "1";
			sexImage.setImageResource(R.drawable.sex_man);
		}
		// The empty string makes confirm's isEmpty check fail until a tag for the new gender is
		// chosen.
		tag_id = "";
		attributeImage.setImageResource(R.drawable.attribute_null);
	}

	@Override
	protected boolean handlerCallback(Message msg) {
		switch (msg.what) {
		case 1000:
			startActivity(new Intent(context, HomeActivity.class));
			break;
		case 1004:
			// The password is read again from the field when the response arrives, not saved from
			// confirm, and is hashed before login.
			String pass = password.getText().toString().trim();
			new LoginAsyncTask(mHandler).execute(phone, MD5Util.getMD5String(pass));
			if (iswifi) {
				new GatewayLoginTask(context).execute(phone);
			}
			T.showShort(context, "注册成功,正在登录…");
			break;
		case 1005:
			L.e("RegisterInfoActivity", "验证错误");
			break;
		default:
			break;
		}
		// Every case, handled or not, is also passed to the base handler.
		return super.handlerCallback(msg);
	}

}
