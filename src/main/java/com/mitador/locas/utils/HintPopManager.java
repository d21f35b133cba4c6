/*
 * Shows each of four hint popups at most once. For a position it stores "hint"+pos = pos in
 * AppConfig, so a later call with the same position finds the match and shows nothing.
 */
package com.mitador.locas.utils;

import android.app.Activity;
import android.content.SharedPreferences;

import com.dravoto.frame.DataBase;
import com.mitador.locas.bean.database.AppConfig;
import com.mitador.locas.pop.FindHintPop;
import com.mitador.locas.pop.MarketLocHintPop;
import com.mitador.locas.pop.MarketUnlocHintPop;
import com.mitador.locas.pop.SitfHintPop;

public class HintPopManager {
	
	protected DataBase dataBase;
	protected SharedPreferences sp;

	private Activity mContext;

	public HintPopManager(Activity context) {
		this.mContext = context;
	}
	
	public void selectHint(final int pos) {
		String hint = AppConfig.getAppConfig("hint"+pos);
		// A stored value equal to pos, such as "hint2" holding "2", means the hint was already
		// shown.
		if (!(pos+"").equals(hint)) {
			// Positions 1 to 4 each pick a popup. Any other position shows nothing, yet it is
			// still recorded as shown below.
			switch (pos) {
			case 1:
				SitfHintPop sift_hint = new SitfHintPop(mContext);
				sift_hint.showHint();
				break;
			case 2:
				MarketUnlocHintPop unloc = new MarketUnlocHintPop(mContext);
				unloc.showHint();
				break;
			case 3:
				MarketLocHintPop loc = new MarketLocHintPop(mContext);
				loc.showHint();
				break;
			case 4:
				FindHintPop find = new FindHintPop(mContext);
				find.showHint();
				break;

			default:
				break;
			}
			// 每个提示只显示一次
			AppConfig.setAppConfig("hint"+pos, pos+"");
		}

	}

}
