/*
 * Hosts a single fragment in R.id.wifi_fragment and picks it from the state computed by
 * AppContext.state. Broadcasts of WifiStateReceiver.ACTION_INTERFACE make it recompute that state
 * and swap the fragment. ACTION_LOGIN starts a gateway login and shows LoginFragment. The isAction
 * flag stops any swap between onPause and onResume. wifiState remembers which state is on screen,
 * so a broadcast that brings no change commits no transaction.
 */
package com.mitador.locas.activity.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.dravoto.library.utils.L;
import com.mitador.locas.AppContext;
import com.mitador.locas.R;
import com.mitador.locas.base.BaseActivity;

public class WifiActivity extends BaseActivity implements OnClickListener
{
	@Bind(R.id.aty_wifi_back)
	protected LinearLayout back;
	
	protected ConnFragment conn;
	protected ConNotLoginFragment conNitLogin;
	protected ExtendTimeLimitFragment extendTime;
	protected ForbiddenInternetFragment forbidden;
	protected LoginFragment login;
	protected NotConnectedFragment notConnected;
	protected NotMyWifiFragment notMyWifi;
	
	FragmentManager fm;
	
	private Receiver receiver;
	
	public static final String ACTION_LOGIN = "com.mitador.locas.activity.wifi.login";
	public static final String ACTION_LOGIN_OK = "com.mitador.locas.activity.wifi.login.ok";

	/**
	 * While false, changeFragment does nothing. onResume only re-enables it, so a change that
	 * arrived during the pause is drawn by the next ACTION_INTERFACE broadcast after resume.
	 */
	protected boolean isAction = true;
	
    /**
     * The state currently shown; null forces the next changeFragment to redraw even if the state
     * is unchanged.
     */
    private WifiStateManager.WifiState wifiState;
	
	@Override
	protected void loadViewLayout(){
		setContentView(R.layout.activity_wifi);
	    fm = getSupportFragmentManager();
	}

	@Override
	protected void initDate(){
		// The click listener needs back, which must already be bound, and the receiver is
		// registered before the first fragment is chosen.
		initClick();
		initReceiver();
		changeFragment();
	}
	
	@Override
	protected void onDestroy(){
		// Pairs with registerReceiver in initReceiver; without it the activity would stay
		// registered after destruction.
		unregisterReceiver(receiver);
		super.onDestroy();
	}
	
	private void initReceiver(){
		receiver = new Receiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction(WifiStateReceiver.ACTION_INTERFACE);
		filter.addAction(ACTION_LOGIN);
		
		registerReceiver(receiver, filter);
		
	}
	
	private void initClick(){
		back.setOnClickListener(this);
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.aty_wifi_back:
				finish();
				break;
				
			default:
				break;
		}
	}
	/**
	 * Runs on the main thread, so fragment transactions can be committed directly from onReceive.
	 */
	class Receiver extends BroadcastReceiver{

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			L.e("Receiver", action);
			if(WifiStateReceiver.ACTION_INTERFACE.equals(action)){
				//改变fragment
				changeFragment();
			}else if(ACTION_LOGIN.equals(action)){
				//开启登录任务并显示login fragment
				if(AppContext.login()){
					String phone = AppContext.phone;
					// Clearing the remembered state makes the next changeFragment replace
					// LoginFragment even if the gateway state matches what was shown before login.
					wifiState = null;
					AppContext.state.loginGateway(phone);
					FragmentTransaction transaction = fm.beginTransaction();
					login = new LoginFragment();
					transaction.replace(R.id.wifi_fragment, login,"login" );
					transaction.commit();
				}
			}else if(ACTION_LOGIN_OK.equals(action)){
				changeFragment();
			}
		}
	}
	private void changeFragment() {
		// Example: if connected is shown and getState again returns connected, nothing is
		// committed; if it returns connectedLimit, ForbiddenInternetFragment replaces the current
		// one.
		if(isAction&&(wifiState==null||!wifiState.equals(AppContext.state.getState()))){
			wifiState = AppContext.state.getState();
			L.e("wifiState", wifiState.name());
			FragmentTransaction transaction = fm.beginTransaction();
			// Each getState call rereads Wi-Fi connectivity and the stored gateway values, and the
			// switch below makes its own call.
			L.e("AppContext.state.getState()", AppContext.state.getState().name());
			switch (AppContext.state.getState()) {
				case ununited:
						notConnected = new NotConnectedFragment();
					transaction.replace(R.id.wifi_fragment, notConnected,"notConnected");
					break;
				case connectedNotim:
						notMyWifi = new NotMyWifiFragment();
					transaction.replace(R.id.wifi_fragment, notMyWifi,"notMyWifi");
					break;
				case  connectedNotLogin:
						conNitLogin = new ConNotLoginFragment();
					transaction.replace(R.id.wifi_fragment, conNitLogin,"conNitLogin");
					break;
				case  connected:
					 conn = null;
						conn = new ConnFragment();
					transaction.replace(R.id.wifi_fragment, conn,"conn");
					break;
				case  connectedFilled:
						extendTime = new ExtendTimeLimitFragment();
					transaction.replace(R.id.wifi_fragment, extendTime,"extendTime");
					break;
				case  connectedLimit:
						forbidden = new ForbiddenInternetFragment();
					transaction.replace(R.id.wifi_fragment, forbidden,"forbidden");
					break;
				// accountLocked and passwordErr have no case of their own, so they also show
				// ConNotLoginFragment.
				default:
					conNitLogin = new ConNotLoginFragment();
					transaction.replace(R.id.wifi_fragment, conNitLogin,"conNitLogin");
			}
			 transaction.commit();
		}
	}


	@Override
	protected void onResume() {
		// Starts a gateway refresh on every resume, before isAction is set back to true.
		AppContext.state.updateGatewayState();
		if(!isAction){
			isAction = true;
		}
		super.onResume();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		isAction = false;
	}
	
}
