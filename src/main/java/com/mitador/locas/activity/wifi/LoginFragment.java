/*
 * Shows which Wi-Fi network the device is on and runs a looping progress animation while login
 * proceeds. initData sets the SSID text, starts one ProgressRunable thread and creates a handler.
 * onDestroy clears isRun, which lets the thread's loop end.
 */
package com.mitador.locas.activity.wifi;

import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.dravoto.library.utils.L;
import com.mitador.locas.R;
import com.mitador.locas.base.BaseFragment;
import com.mitador.locas.view.TasksCompletedView;

public class LoginFragment extends BaseFragment {

    private Thread animationThread;

    @Bind(R.id.wifi_login_progress)
    protected TasksCompletedView progress;

    @Bind(R.id.not_my_wifi_ssid)
    protected TextView ssid;

    protected String phone;

    protected Handler mHandler;

    /**
     * volatile so the animation thread sees the false written by onDestroy on the main thread.
     */
    protected volatile boolean isRun = true;

    public LoginFragment() {

    }

    @Override
    protected View loadViewLayout(Bundle savedInstanceState) {
        return getLayoutById(R.layout.fragment_wifi_login);
    }


    @Override
    protected void initData() {

        ssid.setText("已连接到" + getConnectWifiSsid());
        // Guards against starting a second animation thread if initData runs again while the first
        // is still alive.
        if (animationThread != null && animationThread.isAlive()) {
            L.e("animationThread", "线程正在运行");
        } else {
            animationThread = new Thread(new ProgressRunable());
            animationThread.start();
        }
        initHandler();
    }

    private void initHandler() {
        // The callback returns false for every message, so nothing sent to mHandler is handled
        // here.
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    default:
                        return false;
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Cleared before super.onDestroy. The loop exits on its next check, after at most one
        // sleep of 20 or 1000 ms.
        isRun = false;
        super.onDestroy();
    }

    private String getConnectWifiSsid() {
        WifiManager wifiManager = (WifiManager) getActivity()
                .getSystemService(getActivity().WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        // Android usually returns the SSID wrapped in double quotes, so the label reads like
        // "已连接到" followed by "MyNet" in quotes.
        return wifiInfo.getSSID();
    }


    class ProgressRunable implements Runnable {

        /**
         * The value steps 1 to 100 every 20 ms, about 2 s, then resets to 0 and pauses 1 s, so
         * each cycle lasts about 3 s.
         */
        int mCurrentProgress = 0;

        @Override
        public void run() {
            try {
                while (isRun) {
                    mCurrentProgress++;
                    progress.setProgress(mCurrentProgress);
                    Thread.sleep(20);
                    if (mCurrentProgress == 100) {
                        mCurrentProgress = 0;
                        Thread.sleep(1000);
                    }
                }

            } catch (Exception e) {
                // An interrupt during either sleep lands here and ends the animation for good.
                e.printStackTrace();
            }
        }
    }


}
