/*
 * Shows one store's page as a pull-to-refresh list. The list header holds the store image,
 * address, hours, phone, favorite toggle and discounts; its rows show at most two branches; its
 * footer opens the full branch list. initDate builds the header and footer, reads store_id, draws
 * any cached JSON from the "loc" preferences, then starts BrandHomePageTask. Replies arrive in
 * handlerCallback: code 1003 replaces brandHomePage, redraws the header and chains
 * SubbranchListTask, while 1010 and 1011 show or hide the branch section. Index 0 of brandHomePage
 * drives the header, sharing and favorite toggling.
 */
package com.mitador.locas.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.baidu.location.BDLocation;
import com.dravoto.library.pulltorefresh.PullToRefreshBase;
import com.dravoto.library.pulltorefresh.PullToRefreshBase.OnRefreshListener2;
import com.dravoto.library.pulltorefresh.PullToRefreshListView;
import com.dravoto.library.utils.T;
import com.mitador.locas.AppContext;
import com.mitador.locas.R;
import com.mitador.locas.adapter.BrandHomePageFavorAdapter;
import com.mitador.locas.adapter.BrandHomePageSubbranchAdapter;
import com.mitador.locas.base.BaseActivity;
import com.mitador.locas.bean.BrandHomePage;
import com.mitador.locas.bean.BrandHomePage.DiscountInfo;
import com.mitador.locas.bean.BrandHomePage.OtherStoreInfo;
import com.mitador.locas.bean.ShareEntity;
import com.mitador.locas.bean.SubbranchList;
import com.mitador.locas.task.BrandHomePageTask;
import com.mitador.locas.task.CancleFavorTask;
import com.mitador.locas.task.SubbranchListTask;
import com.mitador.locas.utils.BaiDuUtils;
import com.mitador.locas.utils.GlideUtils;
import com.mitador.locas.view.TextViewListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 品牌主页
 * 
 */
public class BrandHomePageActivity extends BaseActivity
{

	/**
	 * Its inner ListView carries the header and footer added in setDate plus the branch rows from
	 * brandHomePageSubbranchAdapter.
	 */
	@Bind(R.id.lv_subbranch)
	protected PullToRefreshListView subbranch;

	/**
	 * Shown or hidden together with nearby sections: view1 with the discounts in setInfo, view2
	 * and view3 with the branches in handlerCallback.
	 */
	protected View view1;
	protected View view2;
	protected View view3;
	private View view;
	private View viewFooter;

	/**
	 * Stay 0.0 unless initDate gets a GPS or network fix. They are sent to tasks as strings such
	 * as "0.0", longitude before latitude.
	 */
	private double latitude = 0.0;
	private double longitude = 0.0;

	protected ImageView homepage_brand_image;
	protected ImageView brand_homepage_favor_img;
	protected TextView brand_homepage_favor_text;
	protected TextView homepage_brand_address;
	protected TextView address;
	protected TextView time;
	protected TextView telephone;
	/**
	 * Lives in the inflated header, so it is null until setDate has run.
	 */
	protected TextViewListView favorable;
	protected TextView tv_other_store_entrance;
	protected RelativeLayout rl_collect_store;
	
	@Bind(R.id.tv_brand_homepage_title)
	protected TextView brand_homepage_title;
	@Bind(R.id.rl_brand_homepage_share)
	protected RelativeLayout brand_homepage_share;
	@Bind(R.id.ll_brand_homepage_back)
	protected LinearLayout ll_brand_homepage_back;

	protected TextView favor_message;
	protected TextView subbranch_message;

	

	private BrandHomePageFavorAdapter brandHomePageFavorAdapter;
	/**
	 * Rebuilt by each getJsonResult call and returned from it.
	 */
	private List<BrandHomePage> comments;
	/**
	 * Starts empty and is replaced only by a 1003 result. initShare and the favorite toggle read
	 * index 0, so they rely on that reply having arrived.
	 */
	private List<BrandHomePage> brandHomePage = new ArrayList<BrandHomePage>();

	private BrandHomePageSubbranchAdapter brandHomePageSubbranchAdapter;
	/**
	 * The adapter is built around this initial list. Later 1010 results reassign the field but
	 * reach the adapter only through setData.
	 */
	private List<SubbranchList> subbranchList = new ArrayList<SubbranchList>();
	/**
	 * Branch page sent to SubbranchListTask: reset to 1 on pull-down, incremented on pull-up.
	 */
	private int page = 1;
	private String store_id;
	private RelativeLayout rl_other_store_entrance;
	private String muid;

	@Override
	protected void loadViewLayout()
	{
		setContentView(R.layout.activity_homepage_brand);
	}

	/**
	 * Both directions reload the store with BrandHomePageTask, which is not given the page. The
	 * page is read when the 1003 reply starts SubbranchListTask, so a first pull-up makes that
	 * branch request use page 2.
	 */
	private void initPull()
	{
		subbranch
				.setOnRefreshListener(new OnRefreshListener2<ListView>()
				{

					@Override
					public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
					{
						page = page + 1;
						BrandHomePageTask pageTask = new BrandHomePageTask(mHandler,
								context);
						pageTask.execute(new String[]
								{ store_id, longitude + "", latitude + "" });
					}

					@Override
					public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
					{
						page = 1;
						BrandHomePageTask pageTask = new BrandHomePageTask(mHandler,
								context);
						pageTask.execute(new String[]
								{ store_id, longitude + "", latitude + "" });
					}
				});

	}

	/**
	 * Only read here: initDate looks up cached JSON under the key store_id in the "loc" file.
	 */
	SharedPreferences share;

	@Override
	protected void initDate()
	{
		// setDate must run before the adapters below are set. favorable only exists once the
		// header is inflated, and ListView headers and footers are added before setAdapter at 202.
		setDate();
		initPull();
		share = getSharedPreferences("loc",MODE_PRIVATE);
		Intent intent = getIntent();
		store_id = intent.getStringExtra("store_id");
		muid = intent.getStringExtra("muid");

		BDLocation bdLocation = AppContext.getAppContext().getLocation();
		// Only GPS or network fixes are used; any other location type leaves both coordinates at
		// 0.0.
		if (bdLocation != null
				&& (bdLocation.getLocType() == BDLocation.TypeGpsLocation || bdLocation
						.getLocType() == BDLocation.TypeNetWorkLocation))
		{
			latitude = BaiDuUtils.isLatLng(bdLocation.getLatitude());
			longitude = BaiDuUtils.isLatLng(bdLocation.getLongitude());
		}

		// discount_info is still the empty list here; setInfo later swaps in the store's
		// discounts.
		brandHomePageFavorAdapter = new BrandHomePageFavorAdapter(context, discount_info);
		favorable.setAdapter(brandHomePageFavorAdapter);

		brandHomePageSubbranchAdapter = new BrandHomePageSubbranchAdapter(context,
				subbranchList);
		subbranch.setAdapter(brandHomePageSubbranchAdapter);

		// A cached copy draws the page before the request returns. setInfo needs at least one
		// parsed entry. This fills the views but not brandHomePage, so the favorite toggle stays
		// inactive until the network reply arrives.
		String brand = share.getString(store_id, "");
		if (!"".equals(brand))
		{
			List<BrandHomePage> jsonResult = getJsonResult(brand);
			setInfo(jsonResult);
		}
		BrandHomePageTask pageTask = new BrandHomePageTask(mHandler, context);
		pageTask.execute(new String[]
				{ store_id, longitude + "", latitude + "" });

		favorable.setDividerHeight(0);

		ll_brand_homepage_back.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				finish();
			}
		});

		ListView mListView = subbranch.getRefreshableView();
		mListView.setSelector(new ColorDrawable(Color.WHITE));
		subbranch.setOnItemClickListener(new OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				// Header and footer rows yield null items and are skipped. A branch tap opens a
				// new instance of this screen for that branch, passing only store_id, and finishes
				// this one so the back stack does not grow.
				SubbranchList branch = (SubbranchList) parent.getAdapter().getItem(
						position);
				if (branch != null)
				{
					Intent intent = new Intent(context, BrandHomePageActivity.class);
					intent.putExtra("store_id", branch.getStore_id());
					startActivity(intent);
					finish();
				}
			}
		});

		favorable.setOnItemClickListener(new OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				// Opens the discount's detail page with its cube_id, and its name as the title.
				// muid is passed empty, not this screen's muid.
				DiscountInfo favorEntity = (DiscountInfo) parent.getAdapter().getItem(
						position);
				if (favorEntity != null)
				{
					Intent intent = new Intent(context, FavorDetailsActivity.class);
					intent.putExtra("cube_id", favorEntity.getCube_id());
					intent.putExtra("title", favorEntity.getName());
					intent.putExtra("muid", "");
					context.startActivity(intent);
				}
			}
		});

	}

	/**
	 * 获取分享的信息
	 */
	protected ShareEntity initShare(String store_id)
	{
		// Makes the share button visible as a side effect. It fills the entry from index 0 of
		// brandHomePage; a null address becomes the text "null" through the "" concatenation.
		ShareEntity share = new ShareEntity();
		brand_homepage_share.setVisibility(View.VISIBLE);
		share.setLink("http://shop.example:9000/app/front/app_shart_store_page.do?store_id="
				+ store_id);
		share.setType("7");

		share.setTitle(brandHomePage.get(0).getMall_name());
		share.setContent(brandHomePage.get(0).getAddress() + "");
		share.setImg(brandHomePage.get(0).getStore_img());

		return share;
	}

	private List<DiscountInfo> discount_info = new ArrayList<DiscountInfo>();

	/**
	 * Parses a JSON object whose "data" array holds store entries, each with nested
	 * "discount_info" and "other_store_info" arrays. getString and getJSONArray throw on any
	 * missing key. The exception is printed, and the entries completed before it are returned.
	 */
	private List<BrandHomePage> getJsonResult(String jsons)
	{
		try
		{
			JSONObject jsonObject = new JSONObject(jsons);
			JSONArray jsonArray = jsonObject.getJSONArray("data");
			comments = new ArrayList<BrandHomePage>();
			if (jsonArray != null && jsonArray.length() > 0)
			{
				for (int i = 0; i < jsonArray.length(); i++)
				{
					BrandHomePage brandHomePage = new BrandHomePage();
					JSONObject jsonObject2 = jsonArray.getJSONObject(i);
					brandHomePage.setBusiness_hours(jsonObject2
							.getString("business_hours"));
					brandHomePage.setAddress(jsonObject2.getString("address"));
					brandHomePage.setMall_name(jsonObject2.getString("mall_name"));
					brandHomePage.setName(jsonObject2.getString("name"));
					brandHomePage.setOther_store_count(jsonObject2
							.getString("other_store_count"));
					brandHomePage.setStore_img(jsonObject2.getString("store_img"));
					brandHomePage.setTel(jsonObject2.getString("tel"));
					brandHomePage.setIf_collect(jsonObject2.getString("if_collect"));

					JSONArray jsonArray2 = jsonObject2.getJSONArray("discount_info");
					// An empty array leaves the entry's discount list unset, so setInfo's null
					// check decides whether the discount section shows.
					if (jsonArray2 != null && jsonArray2.length() > 0)
					{
						List<DiscountInfo> discountInfos = new ArrayList<BrandHomePage.DiscountInfo>();
						for (int j = 0; j < jsonArray2.length(); j++)
						{
							// DiscountInfo and OtherStoreInfo are inner classes, so each is
							// created through the entry that owns it.
							DiscountInfo discountInfo = brandHomePage.new DiscountInfo();
							JSONObject jsonObject3 = jsonArray2.getJSONObject(j);
							discountInfo.setAd_click_link(jsonObject3
									.getString("ad_click_link"));
							discountInfo.setCube_id(jsonObject3.getString("cube_id"));
							discountInfo.setStore_index_img(jsonObject3
									.getString("store_index_img"));
							discountInfo.setAd_monitor(jsonObject3.getString("ad_monitor"));
							discountInfo.setAd_monitor_link(jsonObject3
									.getString("ad_monitor_link"));
							discountInfo.setSort(jsonObject3.getString("sort"));
							discountInfo.setUrl(jsonObject3.getString("url"));
							discountInfo.setName(jsonObject3.getString("name"));
							discountInfos.add(discountInfo);
						}
						brandHomePage.setDiscount_info(discountInfos);
					}

					JSONArray jsonArray3 = jsonObject2.getJSONArray("other_store_info");
					if (jsonArray3 != null && jsonArray3.length() > 0)
					{
						List<OtherStoreInfo> otherStoreInfos = new ArrayList<BrandHomePage.OtherStoreInfo>();
						for (int k = 0; k < jsonArray3.length(); k++)
						{
							OtherStoreInfo otherStoreInfo = brandHomePage.new OtherStoreInfo();
							JSONObject jsonObject4 = jsonArray3.getJSONObject(k);
							// The JSON key is "id", but it is stored as the store id.
							otherStoreInfo.setStore_id(jsonObject4.getString("id"));
							otherStoreInfo.setName(jsonObject4.getString("name"));
							otherStoreInfo
									.setStore_img(jsonObject4.getString("store_img"));
							otherStoreInfo.setDistance(jsonObject4.getString("distance"));
							otherStoreInfos.add(otherStoreInfo);
						}
						brandHomePage.setOther_store_info(otherStoreInfos);
					}
					comments.add(brandHomePage);
				}
			}
		} catch (JSONException e)
		{
			e.printStackTrace();
		}

		return comments;

	}

	/**
	 * Inflates the header and footer, attaches them to the list and wires their click handlers.
	 * Everything that reads the header views depends on this having run.
	 */
	private void setDate()
	{
		view = getLayoutInflater().inflate(R.layout.activity_homepage_brand_head, null,
				false);
		favor_message = (TextView) view.findViewById(R.id.tv_favor_message);
		subbranch_message = (TextView) view.findViewById(R.id.tv_subbranch_message);
		view1 = view.findViewById(R.id.view1);
		view2 = view.findViewById(R.id.view2);
		view3 = view.findViewById(R.id.view3);
		homepage_brand_image = (ImageView) view.findViewById(R.id.homepage_brand_image);
		brand_homepage_favor_img = (ImageView) view.findViewById(R.id.iv_brand_homepage_favor_img);
		brand_homepage_favor_text = (TextView) view.findViewById(R.id.tv_brand_homepage_favor_text);
		homepage_brand_address = (TextView) view
				.findViewById(R.id.homepage_brand_address);
		address = (TextView) view.findViewById(R.id.tv_address);
		time = (TextView) view.findViewById(R.id.tv_time);
		telephone = (TextView) view.findViewById(R.id.tv_telephone);
		favorable = (TextViewListView) view.findViewById(R.id.lv_favorable);
		rl_collect_store = (RelativeLayout) view.findViewById(R.id.rl_collect_store);

		// AbsListView.LayoutParams are used because the header becomes a ListView child; the
		// footer gets the same treatment.
		AbsListView.LayoutParams lp11 = new AbsListView.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		view.setLayoutParams(lp11);
		ListView subbranchListView = subbranch.getRefreshableView();
		subbranchListView.addHeaderView(view);
		subbranchListView.setDividerHeight(0);

		viewFooter = getLayoutInflater().inflate(R.layout.activity_homepage_brand_footer,
				null, false);
		tv_other_store_entrance = (TextView) viewFooter
				.findViewById(R.id.tv_other_store_entrance);
		rl_other_store_entrance = (RelativeLayout) viewFooter.findViewById(R.id.rl_other_store_entrance);
		AbsListView.LayoutParams lp12 = new AbsListView.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		viewFooter.setLayoutParams(lp12);
		subbranchListView.addFooterView(viewFooter);

		rl_other_store_entrance.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				openAllBranches();
			}
		});
		
		// Toggles only when the user is logged in, an entry is loaded and if_collect is non-empty.
		// "0" becomes "1" with the selected icon; any other value becomes "0". The flag and the UI
		// change before CancleFavorTask runs, and that task receives store_id in both directions.
		rl_collect_store.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
			if(AppContext.login()){
				if(!brandHomePage.isEmpty() && brandHomePage.get(0)!=null){
					if(!"".equals(brandHomePage.get(0).getIf_collect())){
					if("0".equals(brandHomePage.get(0).getIf_collect())){
						brandHomePage.get(0).setIf_collect("1");
						brand_homepage_favor_img.setBackgroundResource(R.drawable.market_collect_select);
						brand_homepage_favor_text.setText("已收藏");
						T.showShort(context, "收藏成功");
					}else{
						brandHomePage.get(0).setIf_collect("0");
						brand_homepage_favor_img.setBackgroundResource(R.drawable.market_collect_normal);
						brand_homepage_favor_text.setText("收藏");
						 T.showShort(context, "取消收藏");
					}
					CancleFavorTask favorTask= new CancleFavorTask(mHandler);
					favorTask.execute(store_id);
				}}
			 }
				
			
			}
		});

		telephone.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// ACTION_DIAL opens the dialer with the number filled in but does not place the
				// call. The number is whatever setInfo last wrote into the text view.
				Intent intentDial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
						+ telephone.getText().toString()));
				startActivity(intentDial);
			}
		});
	}

	private void openAllBranches()
	{
		// Passes only store_id, not muid or the coordinates.
		Intent intent = new Intent(context, AllSubbranchMessageActivity.class);
		intent.putExtra("store_id", store_id);
		startActivity(intent);
	}

	/**
	 * Each case handles one message code. Every message, handled or not, is still passed to the
	 * base class, and its result is returned.
	 */
	@Override
	protected boolean handlerCallback(Message msg)
	{
		switch (msg.what)
		{
		case 1003:
			brandHomePage = (List<BrandHomePage>) msg.obj;		
			setInfo(brandHomePage);	
			// other_store_count must be numeric, or parseInt throws. Adding one counts this store
			// too, so "4" makes the footer offer 5 branches.
			int other_store_count=Integer.parseInt(brandHomePage.get(0).getOther_store_count());
			other_store_count=other_store_count+1;
			tv_other_store_entrance.setText("查看全部"+other_store_count+"家分店");
			// Branches are requested only after store data arrives, using the page set by the last
			// pull.
			SubbranchListTask storeTask = new SubbranchListTask(mHandler);
			storeTask.execute(new String[]
					{ store_id, longitude + "", latitude + "", page + "" });
			// Stops the pull-to-refresh indicator; code 1005 does only this.
			subbranch.onRefreshComplete();
			break;
		case 1005:
			subbranch.onRefreshComplete();
			break;
		case 1010:
			view2.setVisibility(View.VISIBLE);
			view3.setVisibility(View.VISIBLE);
			subbranch_message.setVisibility(View.VISIBLE);
			tv_other_store_entrance.setVisibility(View.VISIBLE);
			rl_other_store_entrance.setVisibility(View.VISIBLE);
			// The full list is kept in the field, but at most its first two rows reach the
			// adapter. With 5 branches, indices 0 and 1 are shown and the footer leads to all of
			// them.
			subbranchList = (List<SubbranchList>) msg.obj;
			
			// only the first two branches are shown here
			if(subbranchList.size()>2){
				List<SubbranchList> entities = new ArrayList<SubbranchList>();
				for (int i = 0; i < 2; i++)
				{
					entities.add(subbranchList.get(i));			
				}
				setSubbranchListInfo(entities);
			}else{
				setSubbranchListInfo(subbranchList);
			}
			
					
			break;
		case 1011:
			// Hides the branch section. tv_other_store_entrance itself is not changed here.
			view2.setVisibility(View.GONE);
			subbranch_message.setVisibility(View.GONE);
			rl_other_store_entrance.setVisibility(View.GONE);
			view3.setVisibility(View.GONE);
			break;
		}
		return super.handlerCallback(msg);
	}

	private void setSubbranchListInfo(List<SubbranchList> entities)
	{
		brandHomePageSubbranchAdapter.setData(entities);
		brandHomePageSubbranchAdapter.notifyDataSetChanged();
	}

	/**
	 * Needs at least one entry, and only index 0 is drawn. Fields are concatenated with "" so a
	 * null shows as "null". An empty store_img skips loading and keeps whatever image was there.
	 */
	private void setInfo(List<BrandHomePage> entities)
	{
		brand_homepage_title.setText(entities.get(0).getName() + "");
		homepage_brand_address.setText(entities.get(0).getMall_name() + "");
		address.setText(entities.get(0).getAddress() + "");
		time.setText(entities.get(0).getBusiness_hours() + "");
		telephone.setText(entities.get(0).getTel() + "");
		if (!"".equals(entities.get(0).getStore_img()))
		{

			GlideUtils.Glide(context, entities.get(0).getStore_img())
					.into(homepage_brand_image);

		}
		// An empty if_collect leaves the favorite icon and text unchanged. "0" shows the
		// unselected state; any other value shows the selected one.
		if(!"".equals(entities.get(0).getIf_collect())){
			if("0".equals(entities.get(0).getIf_collect())){
				brand_homepage_favor_img.setBackgroundResource(R.drawable.market_collect_normal);
				brand_homepage_favor_text.setText("收藏");
			}else{
				brand_homepage_favor_img.setBackgroundResource(R.drawable.market_collect_select);
				brand_homepage_favor_text.setText("已收藏");
			}
		
		}
		

		// The field is replaced even with null. Only a non-null list is pushed to the adapter;
		// otherwise the discount section is hidden and the adapter keeps its previous data.
		discount_info = entities.get(0).getDiscount_info();
		if (entities.get(0).getDiscount_info() != null)
		{
			view1.setVisibility(View.VISIBLE);
			favor_message.setVisibility(View.VISIBLE);
			brandHomePageFavorAdapter.setData(discount_info);
			brandHomePageFavorAdapter.notifyDataSetChanged();
		} else
		{
			view1.setVisibility(View.GONE);
			favor_message.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Umeng page tracking for "stay5" starts here and ends in onPause, so the pair brackets
		// the time the screen is in the foreground.
		MobclickAgent.onPageStart("stay5");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		MobclickAgent.onPageEnd("stay5");
		MobclickAgent.onPause(this);
	}

}
