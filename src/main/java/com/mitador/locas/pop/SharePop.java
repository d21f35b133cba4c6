/*
 * Shows a bottom share sheet that sends a ShareEntity to one of several ShareSDK platforms or
 * copies its link. A click runs the chosen share method and then closes the sheet. Each platform
 * method tags the entity with a platform code, attaches the one shared callback listener and
 * starts the share. When ShareSDK reports completion, the listener forwards the tagged entity to
 * an optional ShowShareListener. showPopupWindow dims the host activity while the sheet is open
 * and restores it when the sheet is dismissed.
 */
package com.mitador.locas.pop;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.Bind;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.dravoto.library.utils.L;
import com.dravoto.library.utils.T;
import com.mitador.locas.R;
import com.mitador.locas.bean.ShareEntity;

import java.util.HashMap;

public class SharePop extends BasePop {
	/**
	 * Read by every share method and by the completion callback, so it must not be null.
	 */
	protected ShareEntity shareEntity;
	
	@Bind(R.id.share_item_sina)	protected LinearLayout sina;
	@Bind(R.id.share_item_wechat)protected LinearLayout wechat;
	@Bind(R.id.share_item_moments)protected LinearLayout moments;
	@Bind(R.id.share_item_copy)protected LinearLayout copy;
	@Bind(R.id.share_item_cancel)protected Button cancel;
	@Bind(R.id.share_item_all)protected RelativeLayout all;
	@Bind(R.id.share_item_qq)protected LinearLayout qq;
	@Bind(R.id.share_item_qzone)protected LinearLayout qzone;
	/**
	 * A single listener instance is reused for every platform share started from this popup.
	 */
	private MyPlatformListener listener;
	
	/**
	 * initClick uses the fields bound during the base constructor, so its call must stay after
	 * super.
	 */
	public SharePop(Activity context, ShareEntity shareEntity) {
		super(context, R.layout.share_pop);
		this.shareEntity = shareEntity;
		initClick();
		listener = new MyPlatformListener();
	}
	
	private void initClick() {
		all.setOnClickListener(this);
		wechat.setOnClickListener(this);
		moments.setOnClickListener(this);
		sina.setOnClickListener(this);
		copy.setOnClickListener(this);
		qzone.setOnClickListener(this);
		qq.setOnClickListener(this);
		cancel.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// A tap that reaches the outer container only closes the sheet.
		case R.id.share_item_all:
			disPop();
			break;
		case R.id.share_item_moments:
			showShareMoments();
			// The share is started before dismissal, and the dismiss listener then undoes the
			// dimming.
			disPop();
			break;
		case R.id.share_item_wechat:
			showShareWechat();
			disPop();
			break;
		case R.id.share_item_sina:
			showShareSina();
			disPop();
			break;
		case R.id.share_item_qzone:
			showShareQZone();
			disPop();
			break;
		case R.id.share_item_qq:
			showShareQQ();
			disPop();
			break;
		case R.id.share_item_copy:
			showShareCopy();
			disPop();
			break;
		case R.id.share_item_cancel:
			disPop();
			break;
		default:
			break;
		}
		
	}
	
	private void disPop() {
		// The check keeps dismiss from running again when the sheet is already closed.
		if (popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}
	
	
	private void showShareSina(){
		Platform.ShareParams sp = new Platform.ShareParams();
		// Sina gets the link appended to the text instead of a separate URL field; for example,
		// content "Hi " and link "x" give "Hi x".
		sp.setText(shareEntity.getContent()+shareEntity.getLink());
		sp.setImageUrl(shareEntity.getImg());
		// The code set here is what onComplete later compares with "0" and what ShowShareListener
		// receives.
		shareEntity.setPlat("6");
		L.e("分享。。。", SinaWeibo.NAME);
		Platform platform = ShareSDK.getPlatform(SinaWeibo.NAME);
		platform.setPlatformActionListener(listener);
		platform.share(sp);
		showT();
	}
	
	private void showShareWechat(){
		Platform.ShareParams sp = new Platform.ShareParams();
		// The webpage share type sends title, text, image and URL together as one link share.
		sp.setShareType(Platform.SHARE_WEBPAGE);
		sp.setTitle(shareEntity.getTitle());
		sp.setText(shareEntity.getContent());
		sp.setImageUrl(shareEntity.getImg());
		sp.setUrl(shareEntity.getLink());
		shareEntity.setPlat("2");
		L.e("分享。。。", Wechat.NAME);
		Platform platform = ShareSDK.getPlatform(Wechat.NAME);
		platform.setPlatformActionListener(listener);
		platform.share(sp);
		showT();
	}
	
	private void showShareMoments(){
		Platform.ShareParams sp = new Platform.ShareParams();
		sp.setShareType(Platform.SHARE_WEBPAGE);
		// Moments uses the content as the title as well as the text.
		sp.setTitle(shareEntity.getContent());
		sp.setText(shareEntity.getContent());
		sp.setImageUrl(shareEntity.getImg());
		sp.setUrl(shareEntity.getLink());
		shareEntity.setPlat("1");
		L.e("分享。。。", WechatMoments.NAME);
		Platform platform = ShareSDK.getPlatform(WechatMoments.NAME);
		platform.setPlatformActionListener(listener);
		platform.share(sp);
		showT();
	}
	
	private void showShareQZone(){
		Platform.ShareParams sp = new Platform.ShareParams();
		sp.setTitle(shareEntity.getTitle());
		sp.setTitleUrl(shareEntity.getLink());  //网友点进链接后，可以看到分享的详细内容的url
		sp.setText(shareEntity.getContent());
		sp.setImageUrl(shareEntity.getImg());
		// The site name and site URL are fixed values, not taken from the entity.
		sp.setSite("乐逛街");
		sp.setSiteUrl("http://download.example/app/download");
		shareEntity.setPlat("5");
		L.e("分享。。。", QZone.NAME);
		Platform platform = ShareSDK.getPlatform(QZone.NAME);
		platform.setPlatformActionListener(listener);
		platform.share(sp);
		showT();
	}
	
	private void showShareCopy(){
		// Copying skips ShareSDK and sets no platform code, so ShowShareListener is never told
		// about it.
		ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText(shareEntity.getLink());
        T.showShort(mContext, "复制成功");
	}
	
	private void showShareQQ(){
		Platform.ShareParams sp = new Platform.ShareParams();
		sp.setTitle(shareEntity.getTitle());
		sp.setTitleUrl(shareEntity.getLink());  //网友点进链接后，可以看到分享的详细内容的url
		sp.setText(shareEntity.getContent());
		sp.setImageUrl(shareEntity.getImg());
		shareEntity.setPlat("3");
		L.e("分享。。。", QQ.NAME);
		Platform platform = ShareSDK.getPlatform(QQ.NAME);
		platform.setPlatformActionListener(listener);
		platform.share(sp);
		showT();
	}
	
	/**
	 * Shown right after each share call, before ShareSDK reports any result.
	 */
	private void showT(){
		T.showLong(mContext, "正在启动分享,请稍等...");
	}
	
	
	/**
	 * Must be called for the sheet to appear. It sets the background, dims the window, sets the
	 * animation and shows the sheet, in that order.
	 */
	public void showPopupWindow(){
		// 实例化一个透明的ColorDrawable
		ColorDrawable cd = new ColorDrawable(0); 
		
		// A non-null background is set before showing so that the outside-touchable setting can
		// take effect.
		popupWindow.setBackgroundDrawable(cd);
		// 调暗窗口背景
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
		// An alpha of 0.6 dims the whole activity window behind the sheet; the dismiss listener
		// resets it to 1.
		lp.alpha=0.6f;
		mContext.getWindow().setAttributes(lp);
		
		// 设置Popwindow动画
		popupWindow.setAnimationStyle(R.style.PopupAnimation);

		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		// Anchored to baseView from the base class, at the bottom-right with no offset.
		popupWindow.showAtLocation(baseView, Gravity.BOTTOM| Gravity.RIGHT, 0, 0);
		// update applies the focus and touch settings to the window that is already on screen.
		popupWindow.update();
		// Each call replaces the previous dismiss listener, so closing the sheet by any route
		// restores full brightness.
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				WindowManager.LayoutParams lp = mContext.getWindow()
						.getAttributes();
				lp.alpha = 1f;
				mContext.getWindow().setAttributes(lp);
			}
		});

	}
	
	
	
	
	/**
	 * Receives ShareSDK results for every platform share started from this popup.
	 */
	private class MyPlatformListener implements PlatformActionListener{

		@Override
		public void onCancel(Platform platform, int action) {
			L.e("onCancel", "onCancel");
		}

		@Override
		public void onComplete(Platform platform, int action,
				HashMap<String, Object> map) {
			// Completion is forwarded only when a platform code other than "0" is set on the
			// entity.
			if(!shareEntity.getPlat().equals("0")){
				if(showShareListener != null){
					showShareListener.onComplete(shareEntity);
				}
			}
		}

		@Override
		public void onError(Platform platform, int action, Throwable tr) {
			// Errors only show a toast and log; ShowShareListener is not called.
			T.showShort(mContext, "对不起，出错咯...");
			L.e("Throwable", "Throwable", tr);
		}
		
	}
	
	/**
	 * Optional: while it is null, completed shares are not reported to anyone.
	 */
	protected ShowShareListener showShareListener;
	public void setShowShareListener(ShowShareListener showShareListener){
		this.showShareListener = showShareListener;
	}
	/**
	 * Lets a host learn which platform a completed share went to, through the entity's plat code.
	 */
	public interface ShowShareListener{
		public void onComplete(ShareEntity shareEntity);
	}
}
