/*
 * Shows one coupon's details and lets the user use or collect it and share it. initDate reads the
 * coupon id, title and user id from the launching intent, wires the buttons, shows a loading
 * dialog and starts the details task. Every task is given the shared handler, and handlerCallback
 * routes each message code. The loaded list is kept in favorDetails and only its first entry is
 * read, so both click handlers return early until message 1003 fills it. Status strings on that
 * entry decide what a click does and how setStatus styles the button.
 */
package com.mitador.locas.activity;

import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dravoto.library.utils.L;
import com.dravoto.library.utils.T;
import com.mitador.locas.R;
import com.mitador.locas.base.BaseActivity;
import com.mitador.locas.bean.Coupons;
import com.mitador.locas.bean.FavorDetails;
import com.mitador.locas.bean.ShareEntity;
import com.mitador.locas.pop.ClickUsePop;
import com.mitador.locas.pop.SharePop;
import com.mitador.locas.task.FavorDetailsTask;
import com.mitador.locas.task.SumbitShareTask;
import com.mitador.locas.task.UseCouponsTask;
import com.mitador.locas.utils.GlideUtils;
import com.mitador.locas.widget.ProgressHUD;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class FavorDetailsActivity extends BaseActivity
{

	@Bind(R.id.activity_favor_details_back)
	protected LinearLayout back; // 返回
	@Bind(R.id.activity_favor_details_title)
	protected TextView title; // 标题
	@Bind(R.id.activity_favor_details_img)
	protected ImageView img; // 图片
	@Bind(R.id.activity_favor_details_tv_time)
	protected TextView time; // 有效期
	@Bind(R.id.activity_favor_details_favor_num)
	protected TextView num; // 收藏和使用人数
	@Bind(R.id.activity_favor_details_tv_desc)
	protected TextView desc; // 描述
	@Bind(R.id.activity_favor_details_bt_favor)
	protected Button favor; // 使用/收藏按钮
	@Bind(R.id.activity_favor_details_tv_desc_details)
	protected TextView details; // 详情
	@Bind(R.id.activity_favor_details_share)
	protected LinearLayout share; // 分享
	@Bind(R.id.activity_favor_details_collect)
	protected LinearLayout collect; // 收藏
	@Bind(R.id.activity_favor_details_collectImage)
	protected ImageView collectImage; // 收藏小图标
	@Bind(R.id.favor_details_mask)
	protected RelativeLayout mask; // 背景感应层

	@Bind(R.id.tv_verifyTips)
	protected TextView tv_verifyTips;

	@Bind(R.id.tv_used_time)
	protected TextView tv_used_time;

	/**
	 * Coupon id from the intent, used for the details request and the share link.
	 */
	private String cube_id;

	/**
	 * Page title from the intent, shown in the header; the coupon name goes to desc instead.
	 */
	private String title2;

	/**
	 * Passed as the first argument to every coupon use task.
	 */
	private String muid;

	/**
	 * Null until message 1003 arrives; after each use, element 0 is updated in place.
	 */
	private List<FavorDetails> favorDetails;

	/**
	 * Dismissed on either details result, 1003 or 1005.
	 */
	protected ProgressHUD mProgressHUD;

	@Override
	protected void loadViewLayout()
	{
		setContentView(R.layout.activity_favor_details);
	}

	@Override
	protected void initDate()
	{
		cube_id = getIntent().getStringExtra("cube_id");
		title2 = getIntent().getStringExtra("title");
		muid = getIntent().getStringExtra("muid");

		back.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				finish();
			}
		});

		// 使用的点击事件
		favor.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				MobclickAgent.onEvent(context, "click41");
				if (null == favorDetails)
				{
					return;
				}
				// 判断是否可以使用优惠券
				if ("1".equals(favorDetails.get(0).getStatus()))
				{
					// 可以使用
					if ("1".equals(favorDetails.get(0).getMark1()))
					{
						// Status "1" with mark1 "1" opens a confirmation popup showing the
						// coupon's usage tips. The use task starts only when the user confirms,
						// not on this click.
						final ClickUsePop clickUsePop = new ClickUsePop(context, favorDetails.get(0).getUseTips());
						// 显示弹出框
						clickUsePop.showPopuWindowCenter(mask);
						// 监听使用并收藏
						clickUsePop.setClickUseListener(new ClickUsePop.ClickUseListener()
						{
							@Override
							public void OnClickUse()
							{
								// The current status is sent to the task, so the server gets "1"
								// here, "0" for a collect and "3" in the last branch.
								new UseCouponsTask(mHandler).execute(muid, favorDetails.get(0).getCube_id(), favorDetails.get(0).getStatus());
							}
						});

					}
					else
					{
						T.showShort(context, "不在使用日期范围");
					}

				}
				else if ("0".equals(favorDetails.get(0).getStatus()))
				{
					// For status "0", mark1 "2" blocks the action with an expiry toast; any other
					// mark1 starts the task at once, without a popup.
					if ("2".equals(favorDetails.get(0).getMark1()))
					{
						T.showShort(context, "优惠劵已过期,期待下次活动");
					}
					else
					{
						new UseCouponsTask(mHandler).execute(muid, favorDetails.get(0).getCube_id(), favorDetails.get(0).getStatus());
					}

				}
				else if ("3".equals(favorDetails.get(0).getStatus()))
				{
					// Status "3" also skips the popup; any other status does nothing on click.
					new UseCouponsTask(mHandler).execute(muid, favorDetails.get(0).getCube_id(), favorDetails.get(0).getStatus());
				}
			}
		});

		// 监听分享的点击事件
		share.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				MobclickAgent.onEvent(context, "click42");
				if (null == favorDetails)
				{
					return;
				}
				// initShare builds the share data from the loaded first entry before the popup is
				// shown.
				final SharePop sharePop = new SharePop(context, initShare(cube_id));
				// 显示
				sharePop.showPopupWindow();
				sharePop.setShowShareListener(new SharePop.ShowShareListener()
				{
					@Override
					public void onComplete(ShareEntity share)
					{
						T.showShort(context, "分享成功");
						new SumbitShareTask(mHandler, share).execute();
					}
				});
			}
		});
		// Shown before the task starts, so it is up by the time 1003 or 1005 dismisses it.
		mProgressHUD = ProgressHUD.show(context, "加载中", false);
		new FavorDetailsTask(mHandler).execute(cube_id);
	}

	/**
	 * Each share field falls back only when the coupon's own share value is exactly an empty
	 * string: the title falls back to the coupon name, the content to the description, and the
	 * image to the store logo when is_store_img is "1", otherwise to the coupon image. The link
	 * embeds the cube_id argument.
	 */
	protected ShareEntity initShare(String cube_id)
	{
		FavorDetails favor = favorDetails.get(0);
		final ShareEntity shareOld = new ShareEntity();
		share.setVisibility(View.VISIBLE);
		shareOld.setLink("http://shop.example:9000/shop/front/loadCoupons.do?form.mallCoupons.couponId=" + cube_id);
		shareOld.setType("1");
		if ("".equals(favor.getShareTitle()))
		{
			shareOld.setTitle(favor.getCube_name());
		}
		else
		{
			shareOld.setTitle(favor.getShareTitle());
		}

		if ("".equals(favor.getShareContent()))
		{
			shareOld.setContent(favor.getCube_desc() + "");
		}
		else
		{
			shareOld.setContent(favor.getShareContent() + "");
		}

		if ("".equals(favor.getShareImg()))
		{
			if ("1".equals(favor.getIs_store_img()))
			{
				// 获取商家的logo
				shareOld.setImg(favor.getStore_index_img());
			}
			else
			{
				shareOld.setImg(favor.getImg_url());
			}
		}
		else
		{
			// 获取活动的logo
			shareOld.setImg(favor.getShareImg());
		}
		L.e("shareOld", shareOld.getImg());
		return shareOld;
	}

	@Override
	protected boolean handlerCallback(Message msg)
	{
		switch (msg.what)
		{

		case 1003:
			// setData reads element 0, so the list placed in obj needs at least one entry.
			favorDetails = (List<FavorDetails>) msg.obj;
			setData(favorDetails);
			if (null != mProgressHUD)
			{
				mProgressHUD.dismiss();
			}
			break;

		case 1005:
			if (null != mProgressHUD)
			{
				mProgressHUD.dismiss();
			}
			break;

		// 优惠劵使用并收藏
		case 3001:
			// The toasts and count updates below read the status from before the use. The server's
			// new status is copied in only further down.
			if ("1".equals(favorDetails.get(0).getStatus()))
			{
				T.showShort(context, "使用成功");
			}
			else if ("0".equals(favorDetails.get(0).getStatus()))
			{
				T.showShort(context, "收藏成功");
			}

			List<Coupons> couponsList = (List<Coupons>) msg.obj;
			// The reply list's first coupon supplies the new button text, use time and status.
			favor.setText(couponsList.get(0).getButton_text() + "");
			// 传过来的详情的时间给details
			favorDetails.get(0).setUse_time(couponsList.get(0).getUse_time());

			// 根据使用和收藏的状态，判断展示使用人数还是收藏人数
			if ("1".equals(favorDetails.get(0).getStatus()))
			{
				if (!"5".equals(couponsList.get(0).getStatus()))
				{
					// Use case: the used count "7" shows as 8, but the stored value stays "7". If
					// the returned status is "5", the counts are not redrawn. parseInt needs the
					// count to be a decimal integer string.
					num.setText(Html.fromHtml("<font color='#ff6600'>" + favorDetails.get(0).getCollect_count() + "</font>人收藏,<font color='#ff6600'>" + (Integer.parseInt((favorDetails.get(0).getUsed_count())) + 1)
							+ "</font>人使用"));
				}
			}
			else if ("0".equals(favorDetails.get(0).getStatus()))
			{
				// Collect case: collect count "12" shows as 13 and is also saved back as "13", so
				// later redraws keep it.
				num.setText(Html.fromHtml("<font color='#ff6600'>" + (Integer.parseInt((favorDetails.get(0).getCollect_count())) + 1) + "</font>人收藏,<font color='#ff6600'>"
						+ favorDetails.get(0).getUsed_count() + "</font>人使用"));
				favorDetails.get(0).setCollect_count((Integer.parseInt(favorDetails.get(0).getCollect_count()) + 1) + "");
			}

			// Replacing the status only after the counts lets setStatus style the button for the
			// returned state.
			favorDetails.get(0).setStatus(couponsList.get(0).getStatus());
			setStatus(favorDetails);

			break;

		case 3002:
			T.showShort(context, "优惠券已经用完");
			break;

		default:
			break;
		}
		// The base class still handles every code, including those handled above.
		return super.handlerCallback(msg);
	}

	/**
	 * 根据Status，设置的颜色状态
	 * 
	 * @param favorDetails2 优惠详情
	 */
	private void setStatus(List<FavorDetails> favorDetails2)
	{
		// Statuses "5", "2" and "4" grey the button with white text. Any other status does not
		// reset the button's background here.
		if ("5".equals(favorDetails2.get(0).getStatus()))
		{
			// 不可用，将verify的值赋值给TV_verify，Verify_tips显示出来
			tv_verifyTips.setVisibility(View.VISIBLE);
			// INVISIBLE keeps the used-time view's space in the layout, whereas the tips view uses
			// GONE and gives its space up when hidden.
			tv_used_time.setVisibility(View.INVISIBLE);
			tv_verifyTips.setText(favorDetails2.get(0).getVerifyTips() + "");
			favor.setBackgroundResource(R.drawable.bg_click_grey);
			favor.setTextColor(getResources().getColor(R.color.white));
		}
		else if ("2".equals(favorDetails2.get(0).getStatus()))
		{
			// 已使用按钮是灰色
			favor.setBackgroundResource(R.drawable.bg_click_grey);
			favor.setTextColor(getResources().getColor(R.color.white));
			tv_verifyTips.setVisibility(View.GONE);
			tv_used_time.setVisibility(View.VISIBLE);
			// Holds the use time copied from the use reply in handlerCallback, or the loaded value
			// on first display.
			tv_used_time.setText(favorDetails2.get(0).getUse_time());

		}
		else if ("4".equals(favorDetails2.get(0).getStatus()))
		{
			// 已收藏按钮颜色是灰色，不允许点击
			favor.setBackgroundResource(R.drawable.bg_click_grey);
			favor.setTextColor(getResources().getColor(R.color.white));
			tv_verifyTips.setVisibility(View.GONE);
			tv_used_time.setVisibility(View.INVISIBLE);

		}
		else
		{
			tv_verifyTips.setVisibility(View.GONE);
			tv_used_time.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * 为各个控件设置参数
	 * 
	 * @param favorDetails2 优惠详情
	 */
	private void setData(List<FavorDetails> favorDetails2)
	{
		title.setText(title2 + "");
		desc.setText(favorDetails2.get(0).getCube_name() + "");
		// The image follows is_store_img: "1" loads the store logo and "0" the coupon image. An
		// empty URL or any other flag loads nothing into the view.
		if ("1".equals(favorDetails2.get(0).getIs_store_img()))
		{
			if (!"".equals(favorDetails2.get(0).getStore_index_img()))
			{
				GlideUtils.Glide(context, favorDetails2.get(0).getStore_index_img()).into(img);
			}
		}
		else if ("0".equals(favorDetails2.get(0).getIs_store_img()))
		{
			if (!"".equals(favorDetails2.get(0).getImg_url()))
			{
				GlideUtils.Glide(context, favorDetails2.get(0).getImg_url()).into(img);
			}
		}
		time.setText(favorDetails2.get(0).getValid_start() + "至" + favorDetails2.get(0).getValid_end());
		// Shows both counts exactly as loaded, in orange.
		num.setText(Html.fromHtml("<font color='#ff6600'>" + favorDetails2.get(0).getCollect_count() + "</font>人收藏,<font color='#ff6600'>" + favorDetails2.get(0).getUsed_count() + "</font>人使用"));
		favor.setText(favorDetails2.get(0).getButton_text() + "");
		details.setText(favorDetails2.get(0).getCube_desc());

		// Styling runs last, after the button text has been set.
		setStatus(favorDetails2);

	}

}
