/*
 * Lists the users who follow the current user, with a button on each row to follow back or
 * unfollow. initData creates the handler and an adapter over friends, starts MyFansTask and wires
 * the listeners. Code 1000 refills friends in place, while codes 1002 and 3001 report a follow or
 * unfollow and fetch the list again. The list is also fetched again when the fragment is shown and
 * when OtherDatumActivity returns 101 or 102 for request 113.
 */
package com.mitador.locas.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.mitador.locas.R;
import com.mitador.locas.activity.OtherDatumActivity;
import com.mitador.locas.adapter.FriendAdapter;
import com.mitador.locas.base.BaseListFragment;
import com.mitador.locas.bean.database.Friend;
import com.mitador.locas.task.AddAtteTask;
import com.mitador.locas.task.CancelAtteTask;
import com.mitador.locas.task.MyFansTask;

import java.util.ArrayList;
import java.util.List;

public class MyFansFragment extends BaseListFragment {

	protected Handler mHandler;

	protected FriendAdapter adapter;

	/**
	 * Mutated in place on code 1000, so the adapter keeps the same instance and needs no setData.
	 */
	protected List<Friend> friends = new ArrayList<Friend>(0);
	@Override
	protected void initData() {

        iv_no_data_img.setImageResource(R.drawable.no_data_my_friend_fans);
        tv_no_data_tv.setText("还没有人关注你");

		initHandler();

		adapter = new FriendAdapter(context, friends);
		listView.setAdapter(adapter);

		//请求数据
		new MyFansTask(mHandler).execute();

		//设置监听器
 		setListener();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		if (!hidden) {
			new MyFansTask(mHandler).execute();
		}
		super.onHiddenChanged(hidden);
	}

	private void setListener(){
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Friend friend = (Friend) parent.getAdapter().getItem(position);
                String uid = friend.getUid();
                Intent intent = new Intent(context, OtherDatumActivity.class);
                intent.putExtra("uid", uid);
				// Request code 113 is the one onActivityResult matches.
				startActivityForResult(intent, 113);
			}
		});

		adapter.setAtteChangeListener(new FriendAdapter.AtteChangeListener() {

			@Override
			public void OnChangeListener(int type, Friend friend) {
				// Status "2" sends a follow and "3" sends an unfollow. Any other status sends
				// nothing, yet adapterChange still runs before any reply arrives.
				if ("2".equals(friend.getStatus())) {
					new AddAtteTask(mHandler).execute(friend.getUid());
				} else if ("3".equals(friend.getStatus())) {
					new CancelAtteTask(mHandler).execute(friend.getUid());
				}
				adapterChange();
			}
		});
	}

	private void initHandler() {
		mHandler = new Handler(new Handler.Callback() {
			
			@Override
			public boolean handleMessage(Message msg) {
				switch (msg.what) {

				//获取数据成功
				case 1000:
					// Clearing and refilling keeps the instance that the adapter was built with.
					friends.clear();
					friends.addAll((List<Friend>) msg.obj);
					adapterChange();
					break;
				case 1001:
					listView.setVisibility(View.GONE);
					tab_no_data.setVisibility(View.VISIBLE);
					break;
				case 1002:
					// After a successful follow the list is fetched again so that the rows show
					// updated statuses.
					new MyFansTask(mHandler).execute();
					com.dravoto.library.utils.T.showShort(context, "关注成功");
					break;
				case 3001:
					com.dravoto.library.utils.T.showShort(context, "取消关注");
                    new MyFansTask(mHandler).execute();
					break;
				}
				return false;
			}
		});
	}

	protected void adapterChange() {
		// Skips the redraw when the list view is not bound.
		if (listView != null) {
			if (friends.size() > 0) {
				listView.setVisibility(View.VISIBLE);
                tab_no_data.setVisibility(View.GONE);
			} else {
				listView.setVisibility(View.GONE);
				tab_no_data.setVisibility(View.VISIBLE);
			}

			adapter.notifyDataSetChanged();
		}
	}

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results 101 and 102 for request 113 both fetch the fans list again.
        if(requestCode == 113 && resultCode == 101){
            new MyFansTask(mHandler).execute();
        } else if (requestCode == 113 && resultCode == 102) {
            new MyFansTask(mHandler).execute();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


}
