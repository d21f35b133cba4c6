/*
 * Edits a signature in a pop-up. The text field starts with the given text, and tapping the
 * publish view sends the trimmed text to the listener and closes the window.
 */
package com.mitador.locas.pop;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;

import com.mitador.locas.R;

/**
 * 修改签名
 */
public class ChangeSignPop extends BasePop {

    @Bind(R.id.tv_public_sign)
    protected TextView sign;
    @Bind(R.id.et_talk)
    protected EditText talk;

    protected ChangeSignListener changeSignListener;

    public void setChangeSignListener(ChangeSignListener changeSignListener) {
        this.changeSignListener = changeSignListener;
    }

    public ChangeSignPop(Activity context, String startSgin) {
        super(context, R.layout.pop_changesign);
        sign.setOnClickListener(this);
        //需要输入法，键盘弹出时调整窗口大小
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        // Resizing lets the window shrink above the soft keyboard instead of being covered by it.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        talk.setText(startSgin);
        // Moves the cursor to the end. startSgin must not be null, because length() is called on
        // it.
        talk.setSelection(startSgin.length());

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_talk:
                talk.setText("");
                break;
            case R.id.tv_public_sign:
                if (changeSignListener != null) {
                    // Trimmed, so blank input reaches the listener as an empty string.
                    changeSignListener.OnChangeSign(talk.getText().toString().trim());
                }
                popupWindow.dismiss();
                break;
        }
    }

    public interface ChangeSignListener {
        /**
         * Receives the trimmed signature text.
         */
        public void OnChangeSign(String sign);
    }
}
