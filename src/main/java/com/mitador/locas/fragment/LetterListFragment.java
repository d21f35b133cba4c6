/*
 * Shows the user's chat conversations from EMChatManager, newest first, and swaps to an
 * empty-state panel when none are left. initData creates the adapter over the shared conversations
 * list and registers a broadcast receiver for new messages. refresh rebuilds that list in place,
 * notifies the adapter and updates visibility through setHint. refresh runs from onResume and
 * onHiddenChanged while the fragment is visible, from handler message 1000 and from the receiver.
 * The receiver is registered in initData and unregistered in onDestroy, and refresh depends on the
 * adapter that initData creates.
 */
package com.mitador.locas.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.dravoto.app.activity.ChatActivity;
import com.dravoto.library.ui.swipemenulistview.SwipeMenu;
import com.dravoto.library.ui.swipemenulistview.SwipeMenuListView;
import com.dravoto.library.utils.L;
import com.mitador.locas.AppContext;
import com.mitador.locas.R;
import com.mitador.locas.adapter.LetterAdapter;
import com.mitador.locas.base.BaseViewPagerFragment;
import com.mitador.locas.bean.database.HXUser;
import com.mitador.locas.task.LitterInfo;
import com.mitador.locas.widget.CollectSwipeMenuCreator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.List;

public class LetterListFragment extends BaseViewPagerFragment implements
        SwipeMenuListView.OnMenuItemClickListener {

    @Bind(R.id.iv_no_data_img)
    protected ImageView image;

    @Bind(R.id.tv_no_data_tv)
    protected TextView tv;

    @Bind(R.id.fragment_letter_listview)
    protected SwipeMenuListView listview;

    @Bind(R.id.ll_view_listview)
    protected LinearLayout ll_view_listview;

    @Bind(R.id.fragment_letter_nodata)
    protected RelativeLayout nodata;

    /**
     * The callback handles only what == 1000, by calling refresh. onResume passes this handler to
     * each LitterInfo task.
     */
    protected Handler mHandler;

    private NewMessageBroadcastReceiver receiver;
    private LetterAdapter adapter;
    /**
     * The adapter holds this same instance. refresh clears and refills it rather than reassigning
     * it, so the adapter keeps seeing current data.
     */
    private List<EMConversation> conversations = new ArrayList<EMConversation>();

    /**
     * Mirrors the last onHiddenChanged value, so onResume does not refresh while the fragment is
     * hidden.
     */
    private boolean hidden = false;


    @Override
    public void selectFragmnet() {
    }

    @Override
    protected View loadViewLayout(Bundle savedInstanceState) {
        return getLayoutById(R.layout.fragment_letter);
    }

    @Override
    protected void initData() {
        image.setImageResource(R.drawable.not_data_image_inform);
        tv.setText("没有私信╮(╯_╰)╭");

        initHandler();
        initregister();

        listview.setMenuCreator(new CollectSwipeMenuCreator(getActivity()));
        listview.setOnMenuItemClickListener(this);
        adapter = new LetterAdapter(context, conversations);
        listview.setAdapter(adapter);

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 进入聊天页面
                EMConversation conversation = (EMConversation) parent.getAdapter().getItem(position);
                String username = conversation.getUserName();
                Intent intent = new Intent(getActivity(), ChatActivity.class);
                intent.putExtra("userId", username);
                startActivity(intent);
            }
        });

    }

    private void initHandler() {
        mHandler = new Handler(new Handler.Callback() {

            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {

                    case 1000:
                        refresh();
                        break;
                }
                // Returning false lets the Handler's own handleMessage run after this callback.
                return false;
            }
        });
    }

    private void initregister() {
        receiver = new NewMessageBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter(EMChatManager.getInstance().getNewMessageBroadcastAction());
        // Sets the priority used to order delivery when the broadcast is sent as an ordered
        // broadcast. Higher values are delivered earlier.
        intentFilter.setPriority(10);
        getActivity().registerReceiver(receiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        // Unregisters from the activity that initregister registered with.
        getActivity().unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    public void onMenuItemClick(int position, SwipeMenu menu, int index) {
        L.e("index", index + "-----------------------");
        // position indexes conversations directly, because the adapter was built over this list.
        // Every menu index leads to the same delete and is only logged.
        EMConversation conversation = conversations.get(position);
        // Removes the messages the chat manager keeps for this user, then drops the entry locally
        // and redraws.
        EMChatManager.getInstance().clearConversation(conversation.getUserName());
        conversations.remove(conversation);
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Stored before the refresh so that onResume sees the current state.
        this.hidden = hidden;
        if (!hidden) {
            refresh();
        }
    }

    private void setHint() {
        // Skips the update while views are unbound, for example after the view binder has nulled
        // them. nodata is bound together with ll_view_listview.
        if (null != ll_view_listview) {
            if (conversations.size() > 0) {
                ll_view_listview.setVisibility(View.VISIBLE);
                nodata.setVisibility(View.GONE);
            } else {
                ll_view_listview.setVisibility(View.GONE);
                nodata.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!hidden) {
            refresh();
        }

        // Runs on every resume, even while hidden, with the current list. Its only handled reply,
        // code 1000, triggers a refresh.
        new LitterInfo(mHandler).execute(conversations);
    }

    public void refresh() {
        // Clears and refills in place so that the adapter's reference stays valid.
        conversations.clear();
        conversations.addAll(loadConversationsWithRecentChat());
        adapter.notifyDataSetChanged();
        setHint();
    }

    /**
     * 获取会话列表
     * 过滤掉没有消息的会话和最后一条消息来自系统的会话
     */
    private List<EMConversation> loadConversationsWithRecentChat() {
        List<EMConversation> cons = new ArrayList<EMConversation>();
        Hashtable<String, EMConversation> conversations = EMChatManager.getInstance().getAllConversations();
        for (EMConversation conversation : conversations.values()) {
            // Empty conversations are skipped, which keeps getLastMessage below from being called
            // on a conversation with no messages.
            if (conversation.getAllMessages().size() != 0) {
                EMMessage message = conversation.getLastMessage();
                // A conversation is kept only when its last message came from neither SER_NUM nor
                // BROAD_NUM. A conversation that later received a user message still appears.
                if (!message.getFrom().equals(AppContext.SER_NUM) && !message.getFrom().equals(AppContext.BROAD_NUM)) {
                    cons.add(conversation);
                }
            }
        }
        sortConversationByLastChatTime(cons);
        return cons;
    }

    private void sortConversationByLastChatTime(
            List<EMConversation> cons) {
        Collections.sort(cons, new Comparator<EMConversation>() {
            @Override
            public int compare(final EMConversation c1, final EMConversation c2) {
                EMMessage msg2 = c2.getLastMessage();
                EMMessage msg1 = c1.getLastMessage();

                // Sorts by last message time, latest first. For example, with c1 at 100 and c2 at
                // 200 it returns 1, so c2 is placed before c1. Comparing the values avoids the int
                // overflow that subtracting the long times would risk.
                return msg2.getMsgTime() == msg1.getMsgTime() ? 0 : msg2.getMsgTime() > msg1.getMsgTime() ? 1 : -1;
            }
        });
    }

    private class NewMessageBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts from SER_NUM are ignored completely. Any other sender triggers a refresh.
            if (!intent.getStringExtra("from").equals(AppContext.SER_NUM)) {
                String msgid = intent.getStringExtra("msgid");
                EMMessage message = EMChatManager.getInstance().getMessage(msgid);
                // Only incoming messages update the stored user through HXUser.setUserByMessage.
                // Outgoing ones just refresh the list.
                if (message.direct == EMMessage.Direct.RECEIVE) {
                    HXUser.setUserByMessage(message);
                }
                refresh();
            }
        }
    }

}
