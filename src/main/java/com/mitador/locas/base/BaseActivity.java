/*
 * Base for the app's screens: it fixes the start-up order, keeps shared helpers and shows in-app
 * alerts for new chat messages. onCreate removes the title bar, records the activity with
 * AppManager and runs initView. initView calls the subclass's loadViewLayout, optionally sets a
 * translucent status bar, binds ButterKnife fields, creates mHandler and last calls the subclass's
 * initDate. Messages sent to mHandler are routed to handlerCallback for subclasses to override,
 * and onDestroy undoes the binding and the AppManager entry.
 */
package com.mitador.locas.base;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;

import com.easemob.chat.EMMessage;
import com.easemob.util.EasyUtils;
import com.dravoto.app.activity.XHBaseActivity;
import com.dravoto.app.utils.CommonUtils;
import com.dravoto.library.ui.I_SkipActivity;
import com.dravoto.library.ui.SkipActivity;
import com.dravoto.library.utils.AppManager;
import com.mitador.locas.AppContext;
import com.mitador.locas.R;
import com.mitador.locas.activity.InformActivity;
import com.mitador.locas.bean.database.HXUser;
import com.mitador.locas.utils.ScreenUtil;
import com.umeng.analytics.MobclickAgent;

@SuppressLint("InlinedApi")
@TargetApi(Build.VERSION_CODES.KITKAT)
public abstract class BaseActivity extends XHBaseActivity {

    /**
     * Created in initView before initDate runs, so subclasses can post to it from initDate onward.
     */
    protected Handler mHandler;
    /**
     * Set to this in onCreate before initView, so subclass setup code can already use it.
     */
    protected Activity context;
    protected NotificationManager notificationManager;

    /**
     * The same id serves as the notification id and as the PendingIntent request code, so each new
     * alert replaces the previous one.
     */
    private static final int notifiId = 11;

    /**
     * Null whenever no loading dialog is held. showLoadingDialog builds it and
     * dismissLoadingDialog drops it.
     */
    private Dialog waitDialog = null;

    protected I_SkipActivity skip = new SkipActivity();

    private void initHandler() {
        mHandler = new Handler(new Handler.Callback() {

            @Override
            public boolean handleMessage(Message msg) {
                // Returning false from the callback lets the Handler go on to its own
                // handleMessage, and returning true ends handling there.
                return handlerCallback(msg);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause so analytics can time each period the screen is in the
        // foreground.
        MobclickAgent.onResume(context);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature below must run before any content view is set, which is why it
        // comes ahead of initView and its loadViewLayout call.
        super.onCreate(savedInstanceState);
        //去除标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        context = this;
        // Registered here and removed again through finishActivity in onDestroy.
        AppManager.create().addActivity(this);
        initView();
    }

    protected void setImmerseLayout() {
        if (Build.VERSION.SDK_INT >= 19) {
            //If API ≥ 19, set translucent statusBar
            Window window = getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

//    是否沉浸
    protected boolean isImmerse(){return  false;}


    // 设置沉浸模式
    protected  void setImmerse(){
        // Pads the view with id title_bar at the top by half the status bar height. That id must
        // exist in the current layout because the view is used without a null check. For example,
        // a 50 px status bar gives 25 px of top padding.
        if (Build.VERSION.SDK_INT >= 19) {
            //If API ≥ 19, set translucent statusBar
            View view = findViewById(R.id.title_bar);
            Window window = getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            int i = ScreenUtil.getStatusBarHeight(getBaseContext());
            view.setPadding(0, i / 2, 0, 0);
        }

    }


    private void initView() {
        // Order matters here: fields can only be bound after loadViewLayout sets the content view,
        // and initDate runs last because it may use the bound views and mHandler.
        loadViewLayout();
        if (isImmerse()){
            setImmerseLayout();
        }
        Bind();
        initHandler();
        initDate();
    }




    /**
     * ButterKnife 控件绑定
     **/
    private void Bind() {
        ButterKnife.bind(this);
    }

    protected abstract void loadViewLayout();

    protected abstract void initDate();


    @Override
    protected void onDestroy() {
        // Fields are unbound before the AppManager entry is removed and before super.onDestroy
        // runs.
        ButterKnife.unbind(this);
        AppManager.create().finishActivity(this);
        super.onDestroy();
    }

    public void showLoadingDialog(String message) {
        // Reuses the held dialog if there is one. Otherwise it builds the dialog on the parent
        // activity when this screen is embedded in one, placed top-centred at the full display
        // width with wrapped height.
        if (waitDialog == null) {
            Context c = this.getParent();
            if (c == null) {
                c = this;
            }
            waitDialog = new Dialog(c, R.style.dialog);
            View v = View.inflate(c, R.layout.wait_loading, null);
            waitDialog.setContentView(v);
            Window dialogWindow = waitDialog.getWindow();
            dialogWindow.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            android.view.WindowManager m = getWindowManager();
            Display d = m.getDefaultDisplay();
            WindowManager.LayoutParams p = dialogWindow.getAttributes();
            p.width = d.getWidth() * 1;
            p.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(p);
            // The back key cannot cancel the dialog, while the next line lets a touch outside it
            // do so.
            waitDialog.setCancelable(false);
            waitDialog.setCanceledOnTouchOutside(true);
        }
        waitDialog.show();
    }

    public void dismissLoadingDialog() {
        try {
            if (waitDialog != null) {
                // The field is cleared after cancel so the next showLoadingDialog builds a fresh
                // dialog. With no dialog held the call does nothing.
                waitDialog.cancel();
                waitDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Default hook: reports every message as not handled.
     */
    protected boolean handlerCallback(Message msg) {
        return false;
    }


    @Override
    public void finish() {
        super.finish();
    }

    /**
     * 关闭键盘事件
     */
    public void closeInput() {
        // Hides the soft keyboard using the decor view's window token, and does nothing if the
        // input service is unavailable.
        InputMethodManager imm = (InputMethodManager) this
                .getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView()
                    .getWindowToken(), 0);
        }
    }

    /**
     * 收到消息之后显示通知
     */
    @Override
    protected void notifyNewMessage(EMMessage message) {
        // 判断app是否在前台
        if (!EasyUtils.isAppRunningForeground(this))
            return;
        // Reached only while the app is in the foreground, and auto-cancel removes the alert once
        // it is tapped.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(
                this).setSmallIcon(getApplicationInfo().icon)
                .setWhen(System.currentTimeMillis()).setAutoCancel(true);
        String ticker = CommonUtils.getMessageDigest(message, this);
        if (message.getType() == EMMessage.Type.TXT)
            ticker = ticker.replaceAll("\\[.{2,3}\\]", "[表情]");
        // 设置状态栏的消息提示，可以根据应用的需要更改
        mBuilder.setTicker("你有一条新消息");
        Intent intent = new Intent();
        // Both branches open InformActivity. A message from AppContext.SER_NUM opens it without
        // extras, while any other sender is first stored through HXUser.setUserByMessage and
        // passed on as the userId extra.
        if (message.getFrom().equals(AppContext.SER_NUM)) {
            intent.setClass(this, InformActivity.class);//去消息页
        } else {
            HXUser.setUserByMessage(message);
            intent.setClass(this, InformActivity.class);
            intent.putExtra("userId", message.getFrom());
        }

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_ONE_SHOT lets this PendingIntent fire only once, and NEW_TASK on the intent allows
        // the activity to start from the notification.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, notifiId,
                intent, PendingIntent.FLAG_ONE_SHOT);
        mBuilder.setContentIntent(pendingIntent);
        Notification notification = mBuilder.build();
        notificationManager.notify(notifiId, notification);
        // 4秒后删除通知
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(4 * 1000);
                    // Cancelling by the shared id also removes a newer alert posted within those
                    // four seconds, since every alert reuses that id.
                    notificationManager.cancel(notifiId);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

}
