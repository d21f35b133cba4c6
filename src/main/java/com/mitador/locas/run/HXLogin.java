/*
 * Thread that signs the current user into the chat service, with the user id as account and the
 * MD5 of the uid as password. On success it stores those credentials on the application instance,
 * updates the nickname, loads local groups and conversations, and sets loginHx. If that loading
 * throws, it clears the flag and logs the app out; a login error is only logged.
 */
package com.mitador.locas.run;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;
import com.dravoto.library.utils.L;
import com.dravoto.library.utils.MD5Util;
import com.mitador.locas.AppContext;

public class HXLogin extends Thread {

	@Override
	public void run() {
		loginXH();
	}

	private void loginXH() {
		// Requires AppContext.user to be set; an empty uid skips the login entirely.
		if (!"".equals(AppContext.user.getUid())) {
			EMChatManager.getInstance().login(AppContext.user.getUserId(), MD5Util.getMD5String(AppContext.user.getUid()), new EMCallBack() {
				@Override
				public void onSuccess() {
					L.e("uid", AppContext.user.getUserId());
					AppContext.getInstance().setUserName(AppContext.user.getUserId());
					AppContext.getInstance().setPassword(MD5Util.getMD5String(AppContext.user.getUid()));
					try {
						// ** 第一次登录或者之前logout后再登录，加载所有本地群和回话

						boolean updatenick = EMChatManager.getInstance().updateCurrentUserNick(AppContext.user.getNickname());
						if (!updatenick) {
							L.e("LoginActivity", "update current user nick fail");
						}
						EMGroupManager.getInstance().loadAllGroups();
						EMChatManager.getInstance().loadAllConversations();
						L.e("xh", "-------------------------------------");
						AppContext.loginHx = true;
					} catch (Exception e) {
						e.printStackTrace();
						AppContext.loginHx = false;
						AppContext.getInstance().logout(null);
					}

				}

				@Override
				public void onProgress(int progress, String status) {

				}

				@Override
				public void onError(int code, String message) {
					L.e("xh", "-------------------------------------error");
				}
			});
		}
	}

}
