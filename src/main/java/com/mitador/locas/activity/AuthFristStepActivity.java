/*
 * Lets the user choose which kind of staff authentication to start. Back finishes the screen. riv1
 * records the analytics event "click52" and opens ShopAssistantAuthenticationActivity with type
 * "1". riv2 only shows a short toast and opens nothing.
 */
package com.mitador.locas.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.dravoto.library.utils.T;
import com.mitador.locas.R;
import com.mitador.locas.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * 店员认证 选择店主、店员
 */
public class AuthFristStepActivity extends BaseActivity {
    @Bind(R.id.riv1)
    protected ImageView riv1;
    @Bind(R.id.auth_frist_step_back)
    protected LinearLayout auth_frist_step_back;
    @Bind(R.id.riv2)
    protected ImageView riv2;
    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_avth_frist_step);
    }

    @Override
    protected void initDate() {
        auth_frist_step_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AuthFristStepActivity.this.finish();
            }
        });
        //认证店员
        riv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is recorded before the next screen starts, so it is logged for every
                // tap.
                MobclickAgent.onEvent(context,"click52");
                Intent intent = new Intent(context,ShopAssistantAuthenticationActivity.class);
                intent.putExtra("type","1");
                startActivity(intent);
            }
        });
        //店长
        riv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No screen opens for this choice, and the user stays here.
                T.showShort(context,"敬请期待");
            }
        });
    }
}
