/*
 * Drives phone-number registration in two steps: requesting an SMS code, then checking it. getCode
 * validates the number and starts the send task along with a 60-second countdown thread that
 * relabels the button through mHandler. confirm sends the number and code for checking. Results
 * from both tasks arrive as message codes in handlerCallback, where send failures clear isRegist
 * and so stop the countdown early. A successful check opens RegisterInfoActivity, and its result
 * can close this screen too.
 */
package com.mitador.locas.activity;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dravoto.library.ui.contact.ClearEditText;
import com.dravoto.library.utils.L;
import com.dravoto.library.utils.T;
import com.mitador.locas.AppContext;
import com.mitador.locas.R;
import com.mitador.locas.activity.web.WebViewActivity;
import com.mitador.locas.base.BaseActivity;
import com.mitador.locas.task.CodeAsyncTask;
import com.mitador.locas.task.GetRegisterAsyncTask;
import com.mitador.locas.utils.PatternUtil;
import com.mitador.locas.utils.config.Constant;

/**
 * 注册页面
 *
 */
public class RegisterActivity extends BaseActivity {

    /**
     * 电话
     */
    @Bind(R.id.register_phone)
    protected ClearEditText phone;
    /**
     * 验证码
     */
    @Bind(R.id.register_code)
    protected EditText code;

    /**
     * 获取验证码
     */
    @Bind(R.id.register_getCode)
    protected TextView getCode;

    private Thread thread;
    /**
     * Written on the main thread and read by the countdown thread each second, hence volatile;
     * false ends the countdown.
     */
    protected volatile boolean isRegist = false;

    /**
     * The number that passed validation in confirm, kept so the next step gets that number even if
     * the field is edited while the check runs.
     */
    private String checkedPhone;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_register);
    }

    @Override
    protected void initDate() {
    }

    /**
     * 返回
     */
    @OnClick(R.id.register_back)
    protected void back() {
        finish();
    }

    /**
     * 点击用户协议
     */
    @OnClick(R.id.register_agreement)
    protected void agreement(View view) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", "用户注册协议");
        intent.putExtra("isRefresh", false);
        intent.putExtra("url", Constant.BaseHTTP.concat(AppContext.resources().getString(R.string.url_reg_agreement)));
        startActivity(intent);
    }

    /**
     * 确定
     */
    @OnClick(R.id.register_confirm)
    protected void confirm() {
        String str = phone.getText().toString().trim();
        if (PatternUtil.patternPhone(str)) {
            String code_str = code.getText().toString().trim();
            if (TextUtils.isEmpty(code_str)) {
                T.showShort(context, "请输入验证码");
            } else {
                checkedPhone = str;
                new CodeAsyncTask(mHandler).execute(str, code_str);
            }
        } else {
            T.showShort(context, "请输入正确的手机号码");
        }
    }

    /**
     * 发送获取验证码请求
     */
    @OnClick(R.id.register_getCode)
    protected void getCode() {
        String str = phone.getText().toString().trim();
        if (PatternUtil.patternPhone(str)) {
            new GetRegisterAsyncTask(mHandler).execute(str);
            // Set before time() so the countdown loop's first check passes; the button stays
            // unclickable until a what=2 message re-enables it.
            isRegist = true;
            getCode.setClickable(false);
            code.setFocusable(true);
            code.setFocusableInTouchMode(true);
            code.requestFocus();
            time();
        } else {
            T.showShort(context, "请输入正确的手机号码");
        }
    }

    @Override
    protected boolean handlerCallback(Message msg) {
        switch (msg.what) {
            // Countdown tick: obj holds the seconds-left label.
            case 1:
                if (getCode != null) {
                    getCode.setText((String) msg.obj);
                }
                break;

            // End of countdown: restores the label and makes the button clickable again.
            case 2:
                if (getCode != null) {
                    getCode.setText((String) msg.obj);
                    getCode.setClickable(true);
                }
                break;

            case 1000:
                T.showShort(context, "该手机号已注册");
                isRegist = false;
                break;
            case 1001:
                isRegist = true;
                T.showShort(context, "短信已发送");
                break;
            // Send-step failures clear isRegist, so the countdown breaks at its next check and
            // re-enables the button within about a second.
            case 1002:
                isRegist = false;
                T.showShort(context, "短信发送失败,请稍后再试!");
                break;
            case 1003:
                isRegist = false;
                T.showShort(context, "短信尚未过期,请用之前的验证码");
                break;
            case 1004:
                isRegist = false;
                T.showShort(context, "该手机号已经注册为乐逛街用户,\n如忘记密码,请点\"忘记密码\"找回");
                break;
            case 1005:
                isRegist = false;
                L.e("GetRegisterAsyncTask", "系统错误");

                break;
            case 1006:
                isRegist = false;
                T.showShort(context, "该手机号已经注册为LOCAS用户,\n如忘记密码,请点\"忘记密码\"找回");

                break;
            // 1007 and 1008 come from the code check started in confirm; 1008 opens the next step
            // with request code 112.
            case 1007:
                T.showShort(context, "验证码错误");
                break;
            case 1008:
                Intent intent = new Intent(context, RegisterInfoActivity.class);
                intent.putExtra("phone", checkedPhone);
                startActivityForResult(intent, 112);

                break;
            default:
                break;
        }
        return super.handlerCallback(msg);

    }

    private void time() {
        thread = new Thread(new Runnable() {

            @Override
            public void run() {
                // Counts 60 down to 0 and sleeps one second before each message: after 1 s the
                // label reads 60, and at i=0 the reset message goes out, so a full run takes 61
                // seconds.
                for (int i = 60; i >= 0; i--) {
                    if (isRegist) {
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                            // Returning skips the final reset message, which happens when
                            // onDestroy interrupts the sleep.
                            return;
                        }
                        Message msg = Message.obtain();
                        if (i == 0) {
                            msg.what = 2;
                            msg.obj = "获取短信验证码";
                        } else {
                            msg.what = 1;
                            msg.obj = "" + i + "秒";
                        }
                        mHandler.sendMessage(msg);

                    } else {
                        break;
                    }

                }
                // Sent after the countdown ends or stops early (not after an interrupt at destroy),
                // so the button never stays disabled.
                Message msg2 = Message.obtain();
                msg2.what = 2;
                msg2.obj = "获取短信验证码";
                mHandler.sendMessage(msg2);
            }
        });
        thread.start();
    }

    @Override
    protected void onDestroy() {
        if (thread != null) {
            // Clearing the flag first also stops the loop if the interrupt lands outside the
            // sleep.
            isRegist = false;
            thread.interrupt();
            thread = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // When RegisterInfoActivity returns 113, this screen reports 112 to its own caller and
        // closes too; other results leave it open.
        if (requestCode == 112 && resultCode == 113) {
            setResult(112);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
