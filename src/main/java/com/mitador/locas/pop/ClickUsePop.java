/*
 * Asks a yes-or-no question in a pop-up that shows the given tip text. Yes calls the listener and
 * closes; no only closes.
 */
package com.mitador.locas.pop;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;

import com.mitador.locas.R;

public class ClickUsePop extends BasePop {

    @Bind(R.id.tv_no)
    protected TextView no;
    @Bind(R.id.tv_yes)
    protected TextView yes;
    @Bind(R.id.tv_useTips)
    protected TextView useTips;

    protected ClickUseListener clickUseListener;

    public void setClickUseListener(ClickUseListener clickUseListener) {
        this.clickUseListener = clickUseListener;
    }

    public ClickUsePop(Activity context, String useTip) {
        super(context, R.layout.pop_click_use);
        // Appending an empty string makes a null tip show as the text null instead of passing null
        // to setText.
        useTips.setText(useTip + "");
        no.setOnClickListener(this);
        yes.setOnClickListener(this);
        //需要输入法，键盘弹出时调整窗口大小
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_yes:
                if (clickUseListener != null) {
                    // The callback carries no data.
                    clickUseListener.OnClickUse();
                }
                popupWindow.dismiss();
                break;
            // No closes the window without calling the listener.
            case R.id.tv_no:
                popupWindow.dismiss();
                break;
        }
    }

    public interface ClickUseListener {
        public void OnClickUse();
    }
}
