/*
 * Lets a user request a password by SMS for a phone number. getPassword checks the number with
 * PatternUtil and clears the field when the check fails. Otherwise it asks for confirmation in a
 * dialog whose confirm action calls submit. submit posts the number to the server and maps the
 * returned flag to a message, showing a progress indicator on start and closing it when the
 * request finishes.
 */
package com.mitador.locas.activity;

import butterknife.Bind;
import butterknife.OnClick;

import com.dravoto.library.ui.contact.ClearEditText;
import com.dravoto.library.utils.T;
import com.mitador.locas.R;
import com.mitador.locas.base.BaseActivity;
import com.mitador.locas.utils.CallBack;
import com.mitador.locas.utils.Info;
import com.mitador.locas.utils.KJHttpUtils;
import com.mitador.locas.utils.PatternUtil;
import com.mitador.locas.widget.MyCustomDialog;
import com.mitador.locas.widget.ProgressHUD;

import org.json.JSONObject;

public class ForgetActivity extends BaseActivity {


    @Bind(R.id.foeget_password_phone)
    protected ClearEditText phone;
    /**
     * Created in onPreStart and dismissed in onFinish; null until the first request starts.
     */
    protected ProgressHUD mProgressHUD;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_forget);
    }

    /**
     * Nothing is loaded up front; all work starts from the confirm button.
     */
    @Override
    protected void initDate() {

    }

    @OnClick(R.id.foeget_password_back)
    protected void back() {
        finish();
    }

    @OnClick(R.id.foeget_password_confirm)
    protected void getPassword() {
        // Surrounding spaces are trimmed before the number is checked and sent.
        final String phoneNumber = phone.getText().toString().trim();
        if (!PatternUtil.patternPhone(phoneNumber)) {
            T.showShort(context, "您输入的手机号码有误，请重新输入");
            phone.setText("");
        } else {
            // The number is held in a final local, so the dialog's confirm callback sends exactly
            // the value that passed the check.
            final String content = "即将向您的手机" + phoneNumber + "发送LOCAS密码,是否确认? ";
            final MyCustomDialog myDialog = new MyCustomDialog(context, content);
            myDialog.setConfirmClickListener(new MyCustomDialog.ConfirmClickListener() {
                @Override
                public void doConfirm() {
                    submit(phoneNumber);
                }
            });
            myDialog.show();

        }
    }

    protected void submit(String phone) {

        try {
            // The phone is added to the request parameters obtained from Info.getParam.
            final JSONObject param = Info.getParam();
            param.put("phone", phone);
            KJHttpUtils httpUtils = new KJHttpUtils();
            httpUtils.post(param, R.string.url_app_rec, new CallBack() {

                @Override
                public void onPreStart() {
                    mProgressHUD = ProgressHUD
                            .show(context, "正在提交...", true);
                }

                @Override
                public void onSuccess(JSONObject response, final String flag) {
                    // The flag is read as an integer code: 0 means sent, 2 an earlier password
                    // still valid, 3 an unregistered number, and 4 the daily limit reached. Any
                    // other code shows the generic failure text.
                    Integer result = Integer.parseInt(flag);
                    switch (result) {
                        case 0:
                            T.showShort(context, "短信已发送");
                            break;
                        case 2:// 已有通知处理
                            T.showShort(context, "短信尚未过期,请用之前的密码");
                            break;
                        case 3:// 此用户不是本系统用户
                            T.showShort(context, "您尚未注册乐逛街");
                            break;
                        case 4:
                            T.showShort(context, "找回密码功能一天最多只能用2次，明天再来吧");
                            break;
                        default:
                            T.showShort(context, "短信发送失败,请稍后再试!");
                            break;
                    }
                }

                @Override
                public void onFailure(int errorNo, String strMsg) {
                    //链接错误和服务器错误
                    T.showShort(context, "短信发送失败,请稍后再试!");
                }

                @Override
                public void onFinish() {
                    //结束之后的工作
                    if (mProgressHUD != null)
                        mProgressHUD.dismiss();
                }


            });
        } catch (Exception e) {
            // The catch covers building the parameters and starting the post, and reports such
            // errors with the same failure text as a network error.
            e.printStackTrace();
            T.showShort(context, "短信发送失败,请稍后再试!");
        }

    }

}
