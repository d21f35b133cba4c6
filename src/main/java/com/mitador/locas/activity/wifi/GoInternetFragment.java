/*
 * Fragment that inflates the go-internet layout and has four of its views bound; initData adds no
 * behaviour, so the screen shows the layout as defined.
 */
package com.mitador.locas.activity.wifi;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.mitador.locas.R;
import com.mitador.locas.base.BaseFragment;
import com.mitador.locas.view.TasksCompletedView;

public class GoInternetFragment extends BaseFragment {

    /**
     * These fields are protected rather than private because the generated binder in this package
     * assigns them directly.
     */
    @Bind(R.id.not_my_wifi_ssid)
    protected TextView ssid;

    @Bind(R.id.wifi_login_progress)
    protected TasksCompletedView progress;

    @Bind(R.id.bt_favorable)
    protected Button favorable;

    @Bind(R.id.not_my_wifi_image)
    protected ImageView image;

    public GoInternetFragment() {

    }

    @Override
    protected View loadViewLayout(Bundle savedInstanceState) {
        return getLayoutById(R.layout.fragment_go_internet);
    }

    @Override
    protected void initData() {
    }
}
