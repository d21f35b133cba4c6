/*
 * Two-button confirm dialog using the Dialog style and the dialog_confirm layout. onCreate calls
 * init only after setContentView, because findViewById finds the buttons and text only once the
 * layout is set. Cancel just dismisses; confirm dismisses and then calls the listener, which is
 * read at click time, so it may be set any time before the click.
 */
package com.mitador.locas.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.mitador.locas.R;

/**
 * 定制样式的提示框，内含提示内容、两个按钮
 */
public class ConfirmDialog extends Dialog {

    protected Button confirm;
    protected Button cancel;
    protected TextView tv_content;
    private String content;

    public ConfirmDialog(Context context) {
        // An empty content keeps whatever text the layout's content view already has.
        this(context, "");
    }
    public ConfirmDialog(Context context, String content) {
        super(context, R.style.Dialog);
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm);
        init();
    }

    private void init() {
        // Touching outside no longer closes the dialog; the back key still can, since cancelable
        // stays at its default.
        setCanceledOnTouchOutside(false);
        tv_content = (TextView) findViewById(R.id.dialog_confirm_content);
        cancel = (Button) findViewById(R.id.dialog_confirm_cancel);
        confirm = (Button) findViewById(R.id.dialog_confirm_confirm);
        //根据参数设置相应的属性
        if (!TextUtils.isEmpty(content)) {
            tv_content.setText(content);
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ConfirmDialog.this.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ConfirmDialog.this.dismiss();
                // The listener is optional; with none set, confirm behaves like cancel.
                if (onDialogListener != null) {
                    onDialogListener.confirmOnClick();
                }
            }
        });
    }

    private onDialogListener onDialogListener;

    public void setOnDialogListener(ConfirmDialog.onDialogListener onDialogListener) {
        this.onDialogListener = onDialogListener;
    }

    public interface onDialogListener {
        public void confirmOnClick();
    }
}
