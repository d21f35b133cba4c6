/*
 * Screen that inflates the activity_my_signa layout; initDate does no further setup.
 */
package com.mitador.locas.activity;

import com.mitador.locas.R;
import com.mitador.locas.base.BaseActivity;

public class MySignaActivity extends BaseActivity {


    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_my_signa);
    }

    @Override
    protected void initDate() {

    }
}
