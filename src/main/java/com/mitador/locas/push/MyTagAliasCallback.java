/*
 * Gives JPush a reusable tag and alias callback that does nothing with the result except log a
 * message for known error codes in debug builds. It can be passed to any JPushInterface call that
 * takes a TagAliasCallback, without writing an anonymous class each time.
 */
package com.mitador.locas.push;

import cn.jpush.android.api.TagAliasCallback;

import com.dravoto.library.utils.L;
import com.mitador.locas.AppContext;

import java.util.Set;

public class MyTagAliasCallback implements TagAliasCallback{

	/**
	 * The alias and tag arguments are ignored; only the result code is used.
	 */
	@Override
	public void gotResult(int code, String arg1, Set<String> arg2) {
		showLog(code);
	}
	
	/**
	 * Has the same code-to-message table as JPush.showLog. Nothing is logged unless
	 * AppContext.isDebug is set, and code 0 or any unlisted code prints nothing, so a change to
	 * one table should be copied to the other.
	 */
	private void showLog(int result){
		if(AppContext.isDebug){
			switch (result) {
			case 6001:
				L.e("JPush_result", "无效的设置，tag/alias 不应参数都为 null");
					break;
			case 6002:
				L.e("JPush_result", "设置超时 建议重试");
				break;
			case 6003:
				L.e("JPush_result", "alias 字符串不合法 有效的别名、标签组成：字母（区分大小写）、数字、下划线、汉字。");
				break;
			case 6004:
				L.e("JPush_result", "alias超长。最多 40个字节 中文 UTF-8 是 3 个字节");
				break;
			case 6005:
				L.e("JPush_result", "某一个 tag 字符串不合法 有效的别名、标签组成：字母（区分大小写）、数字、下划线、汉字。");
				break;
			case 6006:
				L.e("JPush_result", "某一个 tag 超长。一个 tag 最多 40个字节 中文 UTF-8 是 3 个字节");
				break;
			case 6007:
				L.e("JPush_result", "tags 数量超出限制。最多 100个 这是一台设备的限制。一个应用全局的标签数量无限制。");
				break;
			case 6008:
				L.e("JPush_result", "tag 超出总长度限制 总长度最多 1K 字节");
				break;
			case 6011:
				L.e("JPush_result", "10s内设置tag或alias大于10次 短时间内操作过于频繁");
				break;
			}
		}
	}

}
