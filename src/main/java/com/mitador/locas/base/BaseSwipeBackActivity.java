/*
 * Abstract swipe-back activity base that fixes the startup order. onCreate registers the activity
 * with AppManager, then sets the layout, binds ButterKnife fields, enables left-edge swipe-back,
 * and creates mHandler before the subclass's initDate. Messages to mHandler are handed to
 * handlerCallback, which subclasses override. onDestroy calls AppManager's finishActivity for this
 * activity.
 */
package com.mitador.locas.base;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;

import com.dravoto.library.swipeback.SwipeBackActivity;
import com.dravoto.library.swipeback.SwipeBackLayout;
import com.dravoto.library.ui.I_SkipActivity;
import com.dravoto.library.ui.SkipActivity;
import com.dravoto.library.utils.AppManager;

public abstract class BaseSwipeBackActivity extends SwipeBackActivity {
    protected I_SkipActivity skip = new SkipActivity();
    protected Activity context;
    protected SwipeBackLayout mSwipeBackLayout;
    protected Handler mHandler;

    private void initHandler() {
        // Messages reach handlerCallback, and its return value tells the Handler whether they were
        // fully handled.
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                return handlerCallback(msg);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        AppManager.create().addActivity(this);
        initView();
    }

    private void initView() {
        // The content view must be set before Bind, because ButterKnife looks views up in it.
        loadViewLayout();
        Bind();
        initSwipeBack();
        // Created before initDate so subclasses can pass mHandler to background work started
        // there.
        initHandler();
        initDate();
    }

    public void initSwipeBack() {
        mSwipeBackLayout = getSwipeBackLayout();
        // Only a swipe from the left edge finishes the activity.
        mSwipeBackLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);
    }

    private void Bind() {
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        AppManager.create().finishActivity(this);
        super.onDestroy();
    }

    protected abstract void loadViewLayout();

    protected abstract void initDate();

    /**
     * Default does nothing and returns false, so the Handler's own handleMessage still runs.
     */
    protected boolean handlerCallback(Message msg) {

        return false;
    }

    /**
     * Hides the soft keyboard using the decor view's window token, so it works whichever view has
     * focus.
     */
    public void closeInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }
}
