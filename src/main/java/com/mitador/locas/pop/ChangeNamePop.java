/*
 * Lets the user edit a name in a pop-up prefilled with the old one. Finish passes the trimmed
 * result to a listener and closes; cancel only closes.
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
 * 修改名字
 */
public class ChangeNamePop extends BasePop {

    @Bind(R.id.et_name)
    protected EditText name;

    @Bind(R.id.tv_finish)
    protected TextView finish;
    @Bind(R.id.tv_cancle)
    protected TextView cancle;

    protected ChangeNameListener changeNameListener;

    public void setChangeNameListener(ChangeNameListener changeNameListener) {
        this.changeNameListener = changeNameListener;
    }

    public ChangeNamePop(Activity context,String oldName) {
        super(context, R.layout.pop_change_name);
        name.setText(oldName);
        // Puts the cursor after the last character, so "Ann" gives position 3. oldName must not be
        // null, since length() is called on it.
        name.setSelection(oldName.length());
        cancle.setOnClickListener(this);
        finish.setOnClickListener(this);
        //需要输入法，键盘弹出时调整窗口大小
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancle:
                popupWindow.dismiss();
                break;
            case R.id.tv_finish:
                if (changeNameListener!=null){
                    // Trimming turns "  Ann " into "Ann" and whitespace-only input into an empty
                    // string, which is still passed on.
                    changeNameListener.OnChangeName(name.getText().toString().trim());
                }
                // Closes even when no listener is set.
                popupWindow.dismiss();
                break;
        }
    }

    /**
     * ChangeNameListener的回调接口
     */
    public interface ChangeNameListener {
        /**
         * Receives the trimmed text, which may be empty.
         */
        public void OnChangeName(String newName);

    }
}
