/*
 * Builds a full-screen mall home page. The constructor inflates activity_home_market, binds its
 * widgets, wires every click handler and attaches adapters that start out empty; later calls to
 * setData fill those widgets from a MallMain. The mall kept in mallMainList is shared by the click
 * handlers, which read its id, name and coordinates when they start activities, so those handlers
 * expect setData or setMall to have run first. Taps either start activities directly, often only
 * when AppContext.login() is true, or are forwarded to a MarketListener set by the host. Toggling
 * the favourite changes the mall's flag locally, redraws the page, starts ChangeMarketTask and
 * posts an EventMarket on EventBus; setCollect applies such an event to the button.
 */
package com.mitador.locas.framelayout;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dravoto.library.utils.T;
import com.mitador.locas.AppContext;
import com.mitador.locas.R;
import com.mitador.locas.activity.BrandSearchActivity;
import com.mitador.locas.activity.FavorActivity;
import com.mitador.locas.activity.FavorDetailsActivity;
import com.mitador.locas.activity.HotActivity;
import com.mitador.locas.activity.MarketFindActivity;
import com.mitador.locas.activity.MarketMapActivity;
import com.mitador.locas.activity.NearbyActivity;
import com.mitador.locas.activity.PublishCommentActivity;
import com.mitador.locas.activity.web.WebViewActivity;
import com.mitador.locas.activity.wifi.WifiActivity;
import com.mitador.locas.adapter.MallDiscountAdapter;
import com.mitador.locas.adapter.MarketHomePageHotAdapter;
import com.mitador.locas.bean.MallMain;
import com.mitador.locas.bean.MarketItem;
import com.mitador.locas.bean.MarketList;
import com.mitador.locas.eventbus.EventMarket;
import com.mitador.locas.task.ChangeMarketTask;
import com.mitador.locas.utils.GlideUtils;
import com.mitador.locas.utils.Info;
import com.mitador.locas.view.MyGridView;
import com.mitador.locas.view.TextViewListView;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MarketLayout extends FrameLayout {

	/**
	 * The bound fields must not be private, because MarketLayout$$ViewBinder in the same package
	 * assigns them directly during initView.
	 */
	@Bind(R.id.activity_home_market_title)
	protected RelativeLayout layout;
	@Bind(R.id.activity_home_market_wifi_time)
	protected TextView time;
	@Bind(R.id.activity_home_market_rel)
	protected RelativeLayout rel;
	@Bind(R.id.activity_home_market_collectBg)
	protected LinearLayout collectBg;
	@Bind(R.id.activity_home_market_collectImage)
	protected ImageView collectImage;
	@Bind(R.id.activity_home_market_wifi_wifi)
	protected ImageView wifi;
	@Bind(R.id.activity_home_market_wifi_tv)
	protected TextView tv;
	@Bind(R.id.activity_home_market_view)
	protected LinearLayout view;
	@Bind(R.id.activity_home_market_gridview)
	protected MyGridView gridview;
	@Bind(R.id.tvlv_hot)
	protected TextViewListView tvlv_hot;
	@Bind(R.id.tvlv_favor)
	protected TextViewListView tvlv_favor;
	@Bind(R.id.factivity_home_market_title)
	protected TextView title;
	@Bind(R.id.activity_home_market_collectTv)
	protected TextView collectTv;
	@Bind(R.id.activity_home_market_address)
	protected TextView address;
	@Bind(R.id.ll_all_hot)
	protected LinearLayout ll_all_hot;
	@Bind(R.id.ll_all_favor)
	protected LinearLayout ll_all_favor;
	@Bind(R.id.item_market_foot_tv)
	protected TextView comment;
	@Bind(R.id.ll_comment)
	protected LinearLayout ll_comment;
	@Bind(R.id.activity_home_market_back_no)
	protected LinearLayout activity_home_market_back_no;
	@Bind(R.id.iv_hot_more)
	protected RelativeLayout iv_hot_more;
	@Bind(R.id.iv_favor_more)
	protected RelativeLayout iv_favor_more;
	@Bind(R.id.activity_home_market_image)
	protected ImageView image;
	@Bind(R.id.activity_home_market_more)
	protected RelativeLayout more;
	@Bind(R.id.activity_home_market_back)
	protected LinearLayout back;
	/**
	 * The mall currently shown. It is null until setData or setMall runs, and the favourite toggle
	 * changes this same object in place.
	 */
	MallMain mallMainList;

	protected Context context;
	/**
	 * These are copied from the mall in setData; the address click checks the two coordinates
	 * before it opens the map.
	 */
	protected String longitude, latitude, titleStr;
	protected MarketListener listener = null;
	private MarketHomePageHotAdapter marketHomePageHotAdapter;
	private MallDiscountAdapter mallDiscountAdapter;
	private GridAdapter adapter;
	/**
	 * Read by setClick, which runs from the constructor while this is still 0; setType later sets
	 * the more/back visibility again.
	 */
	private int type = 0;
	/**
	 * Both lists start empty and are replaced, not refilled, by setData when the mall supplies a
	 * non-empty list; each new list is then handed to its adapter.
	 */
	private List<MallMain.HotArray> hot_array = new ArrayList<MallMain.HotArray>();
	private List<MallMain.DiscountArray> discount_array = new ArrayList<MallMain.DiscountArray>();
	/**
	 * Backing list for the grid; setData clears and refills it in place instead of assigning a new
	 * list.
	 */
	private List<MarketItem> items = new ArrayList<MarketItem>();

	public MarketLayout(Context context) {
		super(context);
		initView();
	}

	public MarketLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public MarketLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView();
	}

	/**
	 * The order matters: widgets must be bound before setClick touches them, and the grid adapter
	 * needs the bound gridview. The inflated view is bound before it is added as a child.
	 */
	private View initView() {
		context = getContext();
		this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));
		this.setBackgroundResource(R.color.background_color);
		// Inflating with a null root means the layout's own root layout params are ignored.
		View view = LayoutInflater.from(getContext()).inflate(
				R.layout.activity_home_market, null);
		ButterKnife.bind(this, view);
		setClick();
		adapter = new GridAdapter(context, items);
		gridview.setAdapter(adapter);
		this.addView(view);
		return view;
	}

	public void setWifi(boolean gray, String content, String time, boolean showTime) {
		// Concatenating "" turns a null content into the text "null" instead of passing null to
		// setText.
		tv.setText(content + "");
		this.time.setText(time);
		// The time view is visible only when showTime is true.
		this.time.setVisibility(showTime == true ? View.VISIBLE : View.GONE);

	}

	private void marketMap() {
		// With no listener set, the map grid item does nothing and no analytics event is logged.
		if (listener != null) {
			MobclickAgent.onEvent(context, "click25");
			listener.onClickmap();
		}
	}

	/**
	 * 判断是否已连接WIFI
	 * 
	 * @param icontext
	 * @return true 表示已连接
	 */
	public boolean isWifiActive(Context icontext) {
		// The application context is used for the system-service lookup instead of the caller's
		// context.
		Context context = icontext.getApplicationContext();
		ConnectivityManager connectivity = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Returns true at the first network whose type name is exactly "WIFI" and that is
		// connected; a missing manager, a null array or no match gives false.
		if (connectivity != null) {
			NetworkInfo[] info = connectivity.getAllNetworkInfo();
			if (info != null) {
				for (int i = 0; i < info.length; i++) {
					if (info[i].getTypeName().equals("WIFI")
							&& info[i].isConnected()) {
						return true;
					}
				}
			}
		}
		return false;
	}

	public TextView getTimeView() {
		return this.time;
	}

	private void setClick() {
		// An empty listener still makes the title bar clickable, so taps on it are consumed
		// instead of passing to views behind it.
		layout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});

		tvlv_favor.setDividerHeight(0);
		if (type == 1) {
			more.setVisibility(View.GONE);
			back.setVisibility(View.VISIBLE);
		} else {
			more.setVisibility(View.VISIBLE);
			back.setVisibility(View.GONE);
		}
		// Both list adapters start on the empty field lists; setData supplies real data later.
		marketHomePageHotAdapter = new MarketHomePageHotAdapter(context,
				hot_array);// 热门推荐
		tvlv_hot.setAdapter(marketHomePageHotAdapter);
		mallDiscountAdapter = new MallDiscountAdapter(context,
				discount_array);// 优惠
		tvlv_favor.setAdapter(mallDiscountAdapter);

		collectBg.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Nothing happens unless AppContext.login() returns true.
				if (AppContext.login()) {
					MobclickAgent.onEvent(context, "click27");
					/**
					 * 收藏商场
					 */
					mallMainList
							.setIsCollect("1".equals(mallMainList
									.getIsCollect()) ? "0" : "1");
					// The flip above turns "1" into "0" and any other value, including null, into
					// "1". setData then repaints the button, for example "0" becomes "1" and the
					// selected icon with 已收藏 is shown. The task receives the mall id and the new
					// flag, and the same pair is posted as an EventMarket to EventBus subscribers.
					setData(mallMainList);
					new ChangeMarketTask(null).execute(
							mallMainList.getM_uid(),
							mallMainList.getIsCollect());

					EventBus.getDefault().post(
							new EventMarket(mallMainList.getM_uid(),
									mallMainList.getIsCollect()));

				}
			}
		});
		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The item's type, assigned in getItemData, picks the branch: 0 WiFi, 1 brand
				// search (login required), 2 map through the listener, 3 nearby, 4 find. A null
				// item or any other type does nothing.
				MarketItem item = (MarketItem) parent.getAdapter().getItem(
						position);
				if (item != null)
					switch (item.getType()) {
					case 0:
						MobclickAgent.onEvent(context, "click23");
						context.startActivity(new Intent(context,
								WifiActivity.class));
						break;
					case 1:
						if (AppContext.login()) {
							MobclickAgent.onEvent(context, "click24");
							Intent bra = new Intent(context,
									BrandSearchActivity.class);
							bra.putExtra("muid", mallMainList.getM_uid());
							context.startActivity(bra);
						}
						break;
					case 2:
						marketMap();
						break;
					case 3:
						MobclickAgent.onEvent(context, "click38");
						Intent intent = new Intent(getContext(),
								NearbyActivity.class);
						intent.putExtra("mName", mallMainList.getName());
						intent.putExtra("muid", mallMainList.getM_uid());
						intent.putExtra("longitude", mallMainList.getLongitude());
						intent.putExtra("latitude", mallMainList.getLatitude());
						intent.putExtra("muid", mallMainList.getM_uid());
						getContext().startActivity(intent);
						break;
					case 4:
						MobclickAgent.onEvent(context, "click39");
						Intent marketIntent = new Intent(getContext(),
								MarketFindActivity.class);
						marketIntent.putExtra("muid", mallMainList.getM_uid());
						getContext().startActivity(marketIntent);
						break;
					}
			}
		});
		rel.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				MobclickAgent.onEvent(context, "click23");
				context.startActivity(new Intent(context, WifiActivity.class));
			}
		});
		address.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				MobclickAgent.onEvent(context, "click37");
				// The coordinates come from the last setData. If either is null or empty, a short
				// toast is shown and no map is opened.
				if (TextUtils.isEmpty(longitude) || TextUtils.isEmpty(latitude)) {
					T.showShort(context, "定位失败");
					return;
				}
				Intent intent = new Intent(getContext(), MarketMapActivity.class);
				intent.putExtra("longitude", longitude);
				intent.putExtra("latitude", latitude);
				intent.putExtra("title", titleStr);
				getContext().startActivity(intent);
			}
		});
		// more and back only forward to the host listener, and do nothing when none is set.
		more.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onClickMore();
				}
			}
		});
		back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onClickBack();
				}
			}
		});
		iv_hot_more.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (AppContext.login()) {
					MobclickAgent.onEvent(context, "click31");
					Intent intent = new Intent(context, HotActivity.class);
					intent.putExtra("muid", mallMainList.getM_uid());
					context.startActivity(intent);
				}
			}
		});
		iv_favor_more.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (AppContext.login()) {
					MobclickAgent.onEvent(context, "click32");
					Intent intent = new Intent(context, FavorActivity.class);
					intent.putExtra("muid", mallMainList.getM_uid());
					context.startActivity(intent);
				}
			}
		});
		tvlv_hot.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				if (AppContext.login()) {
					MobclickAgent.onEvent(context, "click35");
					MallMain.HotArray hotContent = (MallMain.HotArray) parent.getAdapter()
							.getItem(position);
					// Only items whose URL is not exactly the empty string open a page; the URL is
					// expanded through Info.getDataUrl first.
					if (!"".equals(hotContent.getUrl())) {
						Intent intent = new Intent(context,
								WebViewActivity.class);
						intent.putExtra("url",
								Info.getDataUrl(hotContent.getUrl()));
						intent.putExtra("title", hotContent.getName());
						context.startActivity(intent);
					}
				}
			}
		});
		tvlv_favor.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				if (AppContext.login()) {
					MobclickAgent.onEvent(context, "click36");
					MallMain.DiscountArray favor = (MallMain.DiscountArray) parent.getAdapter()
							.getItem(position);
					Intent intent = new Intent(context,
							FavorDetailsActivity.class);
					// The discount's cube id and merchant name are passed together with the id of
					// the current mall.
					intent.putExtra("cube_id", favor.getCube_id());
					intent.putExtra("title", favor.getMerchant_management_name());
					intent.putExtra("muid", mallMainList.getM_uid());
					context.startActivity(intent);
				}
			}
		});

		ll_comment.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (AppContext.login()) {
					MobclickAgent.onEvent(context, "click40");
					Intent intent = new Intent(context,
								PublishCommentActivity.class);
					intent.putExtra("muid", mallMainList.getM_uid());
					context.startActivity(intent);
				}
			}
		});
		// Like the title bar, an empty listener here makes the view absorb taps.
		activity_home_market_back_no.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
	}

	public void setListener(MarketListener listener) {
		this.listener = listener;
	}

	public interface MarketListener {
		void onClickBack();

		void onClickMore();

		void onClickmap();

		void onClickWiFi();

	}

	/**
	 * Each call rebuilds the whole page from the given mall: texts, image, favourite button,
	 * section visibility, both lists and the grid.
	 */
	public void setData(MallMain mallMainList) {
		this.mallMainList = mallMainList;
		latitude = mallMainList.getLatitude();
		longitude = mallMainList.getLongitude();
		titleStr = mallMainList.getName();
		// The title keeps its previous text when the name is null or empty.
		if (!TextUtils.isEmpty(titleStr)) {
			title.setText(mallMainList.getName() + "");
		}
		address.setText(mallMainList.getAddress() + "");
		// The image is loaded unless the value is exactly the empty string.
		if (!"".equals(mallMainList.getImage())) {
			GlideUtils.Glide(context, mallMainList.getImage())
					.into(image);
		}
		// Only "0" shows the normal icon; any other value, null included, shows the selected
		// state.
		if ("0".equals(mallMainList.getIsCollect())) {
			collectImage.setImageResource(R.drawable.market_collect_normal);
			collectTv.setText("收藏");
		} else {
			collectImage.setImageResource(R.drawable.market_collect_select);
			collectTv.setText("已收藏");
		}
		// The WiFi row is shown only when the flag is exactly "1".
		if ("1".equals(mallMainList.getWifi())) {
			rel.setVisibility(View.VISIBLE);
		} else {
			rel.setVisibility(View.GONE);
		}
		// hot_flag "0" hides the section, "1" shows it without its more button, and any other
		// value shows both; for example "2" makes the section and the more button visible. The
		// list check below can still hide the section.
		if ("0".equals(mallMainList.getHot_flag())) {
			ll_all_hot.setVisibility(View.GONE);
		} else if ("1".equals(mallMainList.getHot_flag())) {
			ll_all_hot.setVisibility(View.VISIBLE);
			iv_hot_more.setVisibility(View.GONE);
		} else {
			ll_all_hot.setVisibility(View.VISIBLE);
			iv_hot_more.setVisibility(View.VISIBLE);
		}
		if ("0".equals(mallMainList.getDiscount_flag())) {
			ll_all_favor
					.setVisibility(View.GONE);
		} else if ("1".equals(mallMainList.getDiscount_flag())) {
			ll_all_favor
					.setVisibility(View.VISIBLE);
			iv_favor_more.setVisibility(View.GONE);
		} else {
			ll_all_favor
					.setVisibility(View.VISIBLE);
			iv_favor_more.setVisibility(View.VISIBLE);
		}

		// A null or empty list hides the section whatever the flag says, and leaves the adapter
		// with its previous data.
		if (mallMainList.getHot_array() != null) {
			if (mallMainList.getHot_array().size() > 0) {
				hot_array = mallMainList.getHot_array();
				marketHomePageHotAdapter.setData(hot_array);
				marketHomePageHotAdapter.notifyDataSetChanged();
			} else {
				ll_all_hot.setVisibility(View.GONE);
			}
		} else {
			ll_all_hot.setVisibility(View.GONE);
		}

		if (mallMainList.getDiscount_array() != null) {
			if (mallMainList.getDiscount_array().size() > 0) {
				discount_array = mallMainList.getDiscount_array();
				mallDiscountAdapter.setData(discount_array);
				mallDiscountAdapter.notifyDataSetChanged();
			} else {
				ll_all_favor
						.setVisibility(View.GONE);
			}
		} else {
			ll_all_favor.setVisibility(View.GONE);
		}
		// The grid is rebuilt from the flags each time, so entries disappear when a flag becomes
		// "0".
		items.clear();
		items.addAll(getItemData(mallMainList));
		adapter.notifyDataSetChanged();
		ll_comment.setVisibility(View.VISIBLE);

		// The count is inserted into HTML so that only the number is coloured; a null count prints
		// as "null".
		comment.setText(Html.fromHtml("商场评论 （共<font color=\"#ff6600\">"
				+ mallMainList.getCommentCount() + "</font>条）"));
	}

	/**
	 * 1 shows back and hides more, 2 does the reverse, and every other value, including 0, behaves
	 * like 1.
	 */
	public void setType(int type) {
		this.type = type;
		if (type == 1) {
			more.setVisibility(View.GONE);
			back.setVisibility(View.VISIBLE);
		} else if (type == 2) {
			more.setVisibility(View.VISIBLE);
			back.setVisibility(View.GONE);
		} else {
			more.setVisibility(View.GONE);
			back.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Updates only the title, address and favourite button from a MarketList, and leaves
	 * mallMainList and the coordinates used by the click handlers unchanged. A name that is empty
	 * or the literal text "null" keeps the old title.
	 */
	public void setMarketLoc(MarketList market) {
		String name = market.getName();
		if (!TextUtils.isEmpty(name) && !"null".equals(name)) {
			title.setText(name);
		}

		address.setText(market.getAddress() + "");
		if ("0".equals(market.getIsCollect())) {
			collectImage.setImageResource(R.drawable.market_collect_normal);
			collectTv.setText("收藏");
		} else {
			collectImage.setImageResource(R.drawable.market_collect_select);
			collectTv.setText("已收藏");
		}
	}

	/**
	 * The same as setData, which stores the mall itself as well.
	 */
	public void setMall(MallMain mall) {
		this.mallMainList = mall;
		setData(mall);
	}

	/**
	 * Changes only the button; mallMainList keeps its own flag.
	 */
	public void setCollect(EventMarket market) {
		if ("0".equals(market.getCollect())) {
			collectImage.setImageResource(R.drawable.market_collect_normal);
			collectTv.setText("收藏");
		} else {
			collectImage.setImageResource(R.drawable.market_collect_select);
			collectTv.setText("已收藏");
		}
	}

	public void setTitle(String newTitle) {
		title.setText(newTitle + "");
	}

	/**
	 * Builds a new list in a fixed order: wifi, store, map, friend, discover. Each entry is added
	 * unless its flag is exactly "0", so a null flag still adds it. For example, wifi "0" with all
	 * the others "1" gives four items of types 1 to 4; a null mall gives an empty list.
	 */
	public List<MarketItem> getItemData(MallMain mall) {
		List<MarketItem> items = new ArrayList<MarketItem>();
		if (mall != null) {

			if (!"0".equals(mall.getWifi())) {
				// The WiFi entry has an empty label and icon string, and only its type 0 is used
				// by the grid click.
				MarketItem item = new MarketItem("", "", 0);
				items.add(item);
			}
			if (!"0".equals(mall.getStore())) {
				// The label includes mall.getCount(); for example, a count of 12 gives 品牌店(12).
				MarketItem item = new MarketItem("品牌店(" + mall.getCount() + ")",
						"drawable://2130837939", 1);
				items.add(item);
			}
			if (!"0".equals(mall.getMap())) {
				MarketItem item = new MarketItem("商场地图",
						"drawable://2130837960", 2);
				items.add(item);
			}
			if (!"0".equals(mall.getFriendBtn())) {
				MarketItem item = new MarketItem("找逛友",
						"drawable://2130837947", 3);
				items.add(item);
			}
			if (!"0".equals(mall.getDicoverBtn())) {
				MarketItem item = new MarketItem("发现",
						"drawable://2130837945", 4);
				items.add(item);
			}
		}

		return items;
	}
	
}
