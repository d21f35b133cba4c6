/*
 * Sets up the shared select screen for brands. A picked item is returned as b_name and its sid as
 * store_id with result code 104, and then the screen closes.
 */
package com.mitador.locas.activity;

import android.content.Intent;

import com.mitador.locas.base.BaseSelectActivity;
import com.mitador.locas.bean.Select;

public class SelectBrandActivity extends BaseSelectActivity {

	@Override
	public String setTitle() {
		return "选择所属品牌";
	}

	@Override
	public String setClearHint() {
		return "搜索品牌";
	}

	@Override
	public Type setType() {
		return Type.Brand;
	}

	@Override
	public void onItemClick(Select select) {
		Intent intent = new Intent();
		intent.putExtra("b_name", select.getName());
		intent.putExtra("store_id", select.getSid());
		setResult(104, intent);
		finish();
	}

}
