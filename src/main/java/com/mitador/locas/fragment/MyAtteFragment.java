/*
 * Lists the users the current user follows and lets them be unfollowed. initData sets the
 * empty-state text, creates the handler and an adapter over friends, starts MyAtteTask and wires
 * the listeners. In the handler, code 1000 replaces friends and redraws through adapterChange,
 * 1001 shows the empty panel, and 3001 confirms an unfollow. The list is fetched again when the
 * fragment becomes visible and when OtherDatumActivity returns result 101 or 102 for request 110.
 */
package com.mitador.locas.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.dravoto.library.utils.L;
import com.mitador.locas.R;
import com.mitador.locas.activity.OtherDatumActivity;
import com.mitador.locas.adapter.FriendAdapter;
import com.mitador.locas.base.BaseListFragment;
import com.mitador.locas.bean.database.Friend;
import com.mitador.locas.task.CancelAtteTask;
import com.mitador.locas.task.MyAtteTask;

import java.util.ArrayList;
import java.util.List;

public class MyAtteFragment extends BaseListFragment {

    /**
     * Receives results from MyAtteTask and CancelAtteTask on the main thread.
     */
    protected Handler mHandler;

    protected FriendAdapter adapter;

    /**
     * Replaced wholesale on code 1000, so the adapter must be handed the new list each time.
     */
    protected List<Friend> friends = new ArrayList<Friend>(0);

    @Override
    protected void initData() {
        iv_no_data_img.setImageResource(R.drawable.no_data_my_friend_atte);
        tv_no_data_tv.setText("没有关注任何人");

        initHandler();

        adapter = new FriendAdapter(context, friends);
        listView.setAdapter(adapter);

        // 请求数据
        new MyAtteTask(mHandler).execute();

        // 设置监听器
        setListener();

    }

    private void setListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Friend friend = (Friend) parent.getAdapter().getItem(position);
                String uid = friend.getUid();
                Intent intent = new Intent(context, OtherDatumActivity.class);
                intent.putExtra("uid", uid);
                // Request code 110 is the one onActivityResult matches.
                startActivityForResult(intent, 110);
            }
        });

        adapter.setAtteChangeListener(new FriendAdapter.AtteChangeListener() {

            @Override
            public void OnChangeListener(int type, Friend friend) {


                // The row is removed locally before the server call finishes. Code 3001 then shows
                // or hides the empty panel based on the reduced list.
                friends.remove(friend);
                adapter.notifyDataSetChanged();
                new CancelAtteTask(mHandler).execute(friend.getUid());
            }
        });
    }

    private void initHandler() {
        mHandler = new Handler(new Handler.Callback() {

            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {

                    // 获取数据成功
                    case 1000:
                        // The new list replaces friends, leaving the adapter on the old instance
                        // until adapterChange calls setData.
                        friends = (List<Friend>) msg.obj;
                        adapterChange();
                        break;
                    case 1001:
                        listView.setVisibility(View.GONE);
                        tab_no_data.setVisibility(View.VISIBLE);
                        break;
                    case 3001:
                        com.dravoto.library.utils.T.showShort(context, "取消关注");
                        // Unfollowing the last entry leaves friends empty, so the empty panel is
                        // shown.
                        if(friends.size() > 0) {
                            listView.setVisibility(View.VISIBLE);
                            tab_no_data.setVisibility(View.GONE);
                        } else {
                            listView.setVisibility(View.GONE);
                            tab_no_data.setVisibility(View.VISIBLE);
                        }
                        break;
                }
                return false;
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Fetches again each time the fragment is shown, before the base class handles the change.
        if (!hidden) {
            new MyAtteTask(mHandler).execute();
            L.e("statusFinally", "22222");
        }
        super.onHiddenChanged(hidden);
    }

    protected void adapterChange() {
        if (friends.size() > 0) {
            listView.setVisibility(View.VISIBLE);
            tab_no_data.setVisibility(View.GONE);


        } else {
            listView.setVisibility(View.GONE);
            tab_no_data.setVisibility(View.VISIBLE);
        }

        // setData is needed because code 1000 reassigns friends. notifyDataSetChanged alone would
        // redraw the old list.
        adapter.setData(friends);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results 101 and 102 both trigger the same fetch. Any other result leaves the list
        // unchanged.
        if(requestCode == 110 && resultCode == 101){
            new MyAtteTask(mHandler).execute();
        } else if (requestCode == 110 && resultCode == 102) {
            L.e("notifyDataSetChanged45", "111111111");
            new MyAtteTask(mHandler).execute();
            L.e("notifyDataSetChanged45", "2222222");
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
