/*
 * Login screen for the phone number stored in AppContext.gatPhone by the gateway check. On start
 * it runs GetRegisterOldAsyncTask, which reports back through mHandler. handlerCallback then shows
 * the nickname with a login button, shows an activate button, or hides both. A click on the login
 * area either opens registration or starts the gateway and account login tasks. Their result codes
 * close this screen or send the user to the normal LoginActivity.
 */
package com.mitador.locas.activity.wifi;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dravoto.library.utils.T;
import com.mitador.locas.AppContext;
import com.mitador.locas.R;
import com.mitador.locas.activity.LoginActivity;
import com.mitador.locas.activity.RegisterInfoActivity;
import com.mitador.locas.base.BaseActivity;
import com.mitador.locas.bean.WifiLogin;
import com.mitador.locas.task.GetRegisterOldAsyncTask;
import com.mitador.locas.task.LoginAsyncTask;
import com.mitador.locas.widget.ProgressHUD;

public class LoginWiFiActivity extends BaseActivity {

    @Bind(R.id.tv_namelogin)
    protected TextView namelogin;
    @Bind(R.id.tv_phonelogin)
    protected TextView phonelogin;
    @Bind(R.id.my_add_photo_back)
    protected LinearLayout my_add_photo_back;
    @Bind(R.id.tv_send)
    protected TextView send;

    @Bind(R.id.ll_login)
    protected LinearLayout login;

    @Bind(R.id.tv_otherphone)
    protected TextView otherphone;

    /**
     * Set only by message 1006, which is also the only place isRegister becomes true, so the login
     * branch can read its code.
     */
    private WifiLogin wifiLogin;
    private boolean isRegister = false;
    /**
     * Read from the "isgat" extra, which defaults to true when the extra is absent.
     */
    protected boolean isGat = true;
    private ProgressHUD mProgressHUD;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_login_wifi);
    }

    @Override
    protected void initDate() {
        isGat = getIntent().getBooleanExtra("isgat", true);

        phonelogin.setText("手机号码:  " + AppContext.gatPhone);

        // The reply arrives as a Message with code 1005, 1006 or 1007 in handlerCallback.
        new GetRegisterOldAsyncTask(mHandler).execute(AppContext.gatPhone);

        login.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Until message 1006 arrives, a click opens registration with the phone and an
                // "iswifi" flag.
                if (!isRegister) {
                    Intent intent = new Intent(context, RegisterInfoActivity.class);
                    intent.putExtra("phone", AppContext.gatPhone);
                    intent.putExtra("iswifi", true);
                    startActivity(intent);
                } else {
                    // Dismissed by codes 1000 to 1003 in handlerCallback.
                    mProgressHUD = ProgressHUD.show(context,
                            "登录中，请稍候...", true);
                    // Both tasks start together and may finish in either order; only
                    // LoginAsyncTask reports to mHandler.
                    new GatewayLoginTask(context).execute(AppContext.gatPhone);
                    new LoginAsyncTask(mHandler).execute(
                            AppContext.gatPhone,
                            wifiLogin.getCode());
                }
            }
        });

        otherphone.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, LoginActivity.class);
                startActivity(intent);
            }
        });

        my_add_photo_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected boolean handlerCallback(Message msg) {
        switch (msg.what) {
            // Success closes this screen and returns to whatever opened it.
            case 1000:
                com.dravoto.library.utils.T.showShort(context, "登录成功");
                if (mProgressHUD != null)
                    mProgressHUD.dismiss();
                finish();
                break;
            // Each failure code opens LoginActivity without finishing this activity, so Back
            // returns here.
            case 1001:
                com.dravoto.library.utils.T.showShort(context, "自动登录出错");
                if (mProgressHUD != null)
                    mProgressHUD.dismiss();
                Intent intent = new Intent(LoginWiFiActivity.this, LoginActivity.class);
                startActivity(intent);
                break;
            case 1002:
                com.dravoto.library.utils.T.showShort(context, "登录出错");
                if (mProgressHUD != null)
                    mProgressHUD.dismiss();
                Intent intent2 = new Intent(LoginWiFiActivity.this, LoginActivity.class);
                startActivity(intent2);
                break;

            case 1003:
                com.dravoto.library.utils.T.showShort(context, "登录出错");
                if (mProgressHUD != null)
                    mProgressHUD.dismiss();
                Intent loginIntent = new Intent(LoginWiFiActivity.this, LoginActivity.class);
                startActivity(loginIntent);
                break;
            // The null checks matter because this code can arrive when a view is not bound; both
            // login controls are hidden, which leaves only the other-phone option.
            case 1005:
                com.dravoto.library.utils.T.showShort(context, "获取状态出错，\n请手动登录。");
                if (login != null)
                    login.setVisibility(View.INVISIBLE);

                if (namelogin != null)
                    namelogin.setVisibility(View.INVISIBLE);
                break;
            case 1006:
                // Enables the login branch of the click handler and labels the button as login.
                isRegister = true;
                wifiLogin = (WifiLogin) msg.obj;
                login.setVisibility(View.VISIBLE);
                namelogin.setVisibility(View.VISIBLE);
                namelogin.setText("昵称: " + wifiLogin.getNickName());
                send.setText("登录");
                break;
            case 1007:

                // The nickname stays hidden and isRegister stays false, so pressing the relabelled
                // button still opens registration.
                login.setVisibility(View.VISIBLE);
                namelogin.setVisibility(View.INVISIBLE);

                send.setText("激活");

                break;

            default:
                break;
        }

        // Every message, handled or not, is also passed to the base class.
        return super.handlerCallback(msg);
    }
}
