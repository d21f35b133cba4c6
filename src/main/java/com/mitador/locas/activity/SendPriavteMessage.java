/*
 * Private-message screen that inflates its layout; the view binder fills seven fields with its
 * message input, buttons, list and name label. initDate sets up nothing, so each view keeps its
 * layout defaults.
 */
package com.mitador.locas.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.mitador.locas.R;
import com.mitador.locas.base.BaseActivity;

public class SendPriavteMessage extends BaseActivity {

    @Bind(R.id.et_message)
    protected EditText message;

    @Bind(R.id.other_datum_more)
    protected LinearLayout more;
    @Bind(R.id.other_message_back)
    protected LinearLayout back;
    @Bind(R.id.other_message_send)
    protected Button send;
    @Bind(R.id.lv_message)
    protected ListView lv_message;
    @Bind(R.id.rl)
    protected RelativeLayout rl;
    @Bind(R.id.tv_friendsname)
    protected TextView friendsname;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_sendprivatemessage);
    }

    /**
     * No data, adapter or listener is set up here.
     */
    @Override
    protected void initDate() {


    }


}
