/*
 * Sets up the shared select screen for markets. A picked item is returned as m_name and its muid
 * as m_uid with result code 101, the same keys and code SelectMarketNewActivity uses.
 */
package com.mitador.locas.activity;

import android.content.Intent;

import com.mitador.locas.base.BaseSelectActivity;
import com.mitador.locas.bean.Select;

public class SelectMarketActivity extends BaseSelectActivity {

	@Override
	public String setTitle() {
		return "选择所属商场";
	}

	@Override
	public String setClearHint() {
		return "搜索商场";
	}

	@Override
	public Type setType() {
		return Type.Market;
	}

	@Override
	public void onItemClick(Select select) {
		Intent intent = new Intent();
		intent.putExtra("m_name", select.getName());
		intent.putExtra("m_uid", select.getMuid());
		setResult(101, intent);
		finish();
	}

}
