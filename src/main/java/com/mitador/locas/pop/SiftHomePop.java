/*
 * Builds a dropdown menu popup for an Activity and routes item taps to other screens. getInstance
 * keeps one static popup per Activity. It rebuilds the popup when a different Activity asks. The
 * private constructor inflates the layout, binds listView through Butter Knife and then fills the
 * list, in that order. Item clicks compare the item's type string and start the matching Activity
 * through the shared skip helper or a plain Intent. The popup is then dismissed.
 */
package com.mitador.locas.pop;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dravoto.library.ui.I_SkipActivity;
import com.dravoto.library.ui.SkipActivity;
import com.dravoto.library.zxing.CaptureActivity;
import com.mitador.locas.AppContext;
import com.mitador.locas.R;
import com.mitador.locas.activity.MapActivity;
import com.mitador.locas.activity.MyCollectActivity;
import com.mitador.locas.activity.NearbWifiActivity;
import com.mitador.locas.activity.web.WebViewActivity;
import com.mitador.locas.activity.wifi.WifiActivity;
import com.mitador.locas.adapter.HomePopAdapter;
import com.mitador.locas.bean.database.Pop;
import com.mitador.locas.utils.Info;

import java.util.ArrayList;
import java.util.List;

public class SiftHomePop {

	/**
	 * The cached popup; it stays tied to the Activity held in mContext.
	 */
	private static SiftHomePop pop = null;
	/**
	 * Created once on first getInstance and shared by every later popup, even across Activities.
	 */
	protected static I_SkipActivity skip = null;
	/**
	 * Static because the private constructor and the click listener read it instead of taking a
	 * parameter; set before each construction.
	 */
	private static Activity mContext;
	@Bind(R.id.pop_more_listView)
	protected ListView listView;
	private PopupWindow popupWindow;

	/**
	 * The popup is rebuilt for the given Activity when it differs from the stored one. Calls with
	 * the same Activity return the same popup.
	 */
	public static SiftHomePop getInstance(Activity context) {
		// Activities are compared by reference, so a new instance of the same Activity class still
		// causes a rebuild.
		if (pop == null || mContext != context) {
			mContext = context;
			pop = new SiftHomePop();
			if (skip == null) {
				skip = new SkipActivity();
			}
		}
		return pop;
	}

	@SuppressLint("InflateParams") private SiftHomePop() {
		// Inflated with a null parent, because the PopupWindow supplies the window; the view is
		// sized by WRAP_CONTENT below.
		View view = LayoutInflater.from(mContext).inflate(R.layout.pop_more, null);
		popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// Binding must come before initView, which calls listView.setAdapter and would fail on a
		// null field.
		ButterKnife.bind(this, view);
		initView();
	}

	/**
	 * 显示弹窗
	 * 
	 * @param loc
	 */
	public void ShowPopupWindow(View loc) {
		// The colour has zero alpha, so the window background is invisible and only the inflated
		// layout shows.
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
		popupWindow.setAnimationStyle(R.style.popwin_anim_style);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.update();
		// Anchors the popup under loc, shifted 2 pixels down and not shifted sideways.
		popupWindow.showAsDropDown(loc, 0, 2);
	}
	
	private void initView(){
		List<Pop> list = new ArrayList<Pop>();
		// The type strings set here are what onItemClick compares; a new menu entry needs a
		// matching branch there.
		list.add(getModle("我的收藏", "1", "drawable://2130837967"));
		list.add(getModle("扫一扫", "2", "drawable://2130837966"));
		list.add(getModle("附近商场", "3", "drawable://2130837970"));
		list.add(getModle("一键上网", "5", "drawable://2130837971"));
		
		HomePopAdapter adapter = new HomePopAdapter(mContext, list, true);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Reads the item back from the adapter rather than the local list, so it uses
				// whatever HomePopAdapter returns for this position.
				Pop pop = (Pop) parent.getAdapter().getItem(position);
				if ("1".equals(pop.getType())) {
					// When the login check fails, the method returns before dismiss, so the popup
					// stays open.
					if (!AppContext.login()) return;
					skip.showActivity(mContext, MyCollectActivity.class);
				} else if ("2".equals(pop.getType())) {
					skip.showActivity(mContext, CaptureActivity.class);
				} else if ("3".equals(pop.getType())) {
					skip.showActivity(mContext, NearbWifiActivity.class);
				} else if ("4".equals(pop.getType())) {
					skip.showActivity(mContext, MapActivity.class);
				} else if ("5".equals(pop.getType())) {
					skip.showActivity(mContext, WifiActivity.class);
				} else if ("10".equals(pop.getType())){
					if (!AppContext.login()) return;
					Intent intent = new Intent(mContext, WebViewActivity.class);
					intent.putExtra("url", Info.getDataUrl(pop.getLink()));
					mContext.startActivity(intent);
				}
				// Reached for every type that passes its checks, including types with no matching
				// branch.
				popupWindow.dismiss();
			}
		});
	}
	
	/**
	 * Builds one menu entry holding only name, type and icon; no link is set here.
	 */
	private Pop getModle(String name, String type, String url){
		Pop modle = new Pop();
		modle.setName(name);
		modle.setType(type);
		modle.setIcon_url(url);
		return modle;
	}

}
