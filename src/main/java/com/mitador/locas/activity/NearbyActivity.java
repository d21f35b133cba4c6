/*
 * Shows people near a given location, lets the user follow or unfollow them, and opens a profile
 * on tap. initDate reads the coordinates, a name and muid from the launching Intent and builds the
 * adapter over nearbys. Every onResume starts a NearbyTask whose results come back through
 * handlerCallback, which swaps in the list, toggles between the list and the empty panel, and
 * refreshes the adapter. Follow taps in the adapter flip the item status, send AddAtteTask or
 * CancelAtteTask and redraw, and both tasks report back through the same handler.
 */
package com.mitador.locas.activity;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.dravoto.library.utils.L;
import com.dravoto.library.utils.T;
import com.mitador.locas.R;
import com.mitador.locas.adapter.NearbyAdapter;
import com.mitador.locas.base.BaseActivity;
import com.mitador.locas.bean.NearbyModle;
import com.mitador.locas.task.AddAtteTask;
import com.mitador.locas.task.CancelAtteTask;
import com.mitador.locas.task.NearbyTask;
import com.mitador.locas.widget.ProgressHUD;

import java.util.ArrayList;
import java.util.List;

public class NearbyActivity extends BaseActivity
{

	protected NearbyAdapter adapter;

	/**
	 * The list is replaced wholesale on each result and on each follow toggle, so adapterChange
	 * must hand the new reference to the adapter.
	 */
	protected List<NearbyModle> nearbys = new ArrayList<>();

	protected String name;

	protected String muid;

	protected String longitude;

	protected String latitude;

	@Bind(R.id.nearby_mName)
	protected TextView mName;

	@Bind(R.id.nearby_listView)
	protected ListView listView;

	@Bind(R.id.tv_nocontent_neardy)
	protected TextView tv_nocontent_neardy;

	@Bind(R.id.tab_no_data_nearby)
	protected RelativeLayout tab_no_data;

	@Bind(R.id.tv_no_data_tv)
	protected TextView tv_no_data_tv;

	@Bind(R.id.iv_no_data_img)
	protected ImageView iv_no_data_img;

	protected ProgressHUD mProgressHUD;

	@Override
	protected void loadViewLayout()
	{
		setContentView(R.layout.activity_nearby);
	}

	@Override
	protected void initDate()
	{
		iv_no_data_img.setImageResource(R.drawable.no_data_nearby);
		tv_no_data_tv.setText("附近的人都躲起来了\n╮(╯_╰)╭");
		
		// The extras are read as strings, and a missing extra leaves its field null.
		longitude = getIntent().getStringExtra("longitude");
		latitude = getIntent().getStringExtra("latitude");
		name = getIntent().getStringExtra("mName");
		muid = getIntent().getStringExtra("muid");
		mName.setText(name + "商场附近>>");
		initListView();
	}

	@Override
	protected void onResume()
	{
		// Any spinner from an earlier resume is dismissed before a new one is shown, so spinners
		// do not stack, because the fetch reruns on every resume; the + "" below turns a null
		// coordinate into the text "null".
		if (mProgressHUD != null)
			mProgressHUD.dismiss();
		mProgressHUD = ProgressHUD.show(context, "加载中...", false);
		new NearbyTask(mHandler).execute(longitude + "", latitude + "", muid);
		super.onResume();
	}

	@Override
	protected boolean handlerCallback(Message msg)
	{
		switch (msg.what)
		{
		case 1000:
			nearbys = (List<NearbyModle>) msg.obj;
			// A non-empty list shows the ListView and hides the empty panel, and an empty one does
			// the reverse; for example, zero results show the no-data image and text set in
			// initDate.
			if (nearbys.size() > 0)
			{
				listView.setVisibility(View.VISIBLE);
				tab_no_data.setVisibility(View.GONE);
			} else
			{
				listView.setVisibility(View.GONE);
				tab_no_data.setVisibility(View.VISIBLE);
			}
			adapterChange();
			mProgressHUD.dismiss();
			break;
		case 1002:
			T.showShort(context, "关注成功");
			break;
		case 3001:
			T.showShort(context, "已取消关注");
			break;
		// A location failure hides the spinner and closes the screen.
		case 4000:
			mProgressHUD.dismiss();
			T.showShort(context, "定位失败");
			finish();
			break;
		// Unlike 1000, this keeps the current nearbys and only re-applies visibility from it, so a
		// 1001 arriving after earlier results still shows the old list.
		case 1001:
			mProgressHUD.dismiss();
			if (nearbys.size() > 0)
			{
				listView.setVisibility(View.VISIBLE);
				tab_no_data.setVisibility(View.GONE);
			} else
			{
				 listView.setVisibility(View.GONE);
				tab_no_data.setVisibility(View.VISIBLE);
			}
			mProgressHUD.dismiss();
			L.e("NearbyActivity", "Nearby not data ");
			break;
		default:
			break;
		}
		// Each message is also passed on to the base handler.
		return super.handlerCallback(msg);
	}

	private void initListView()
	{
		adapter = new NearbyAdapter(context, nearbys);
		listView.setAdapter(adapter);
		adapter.setAttChangeListener(new NearbyAdapter.AttChangeListener()
		{
			@Override
			public void OnAttChange(NearbyModle item, int pos)
			{
				// Switch the follow status and send the matching follow / unfollow request
				String status = item.getStatus();
				// Statuses pair up: 1 and 0 toggle with each other, as do 2 and 3. Moving to 1 or
				// 3 sends a follow, and moving to 0 or 2 sends an unfollow; any other status
				// changes nothing and sends no request.
				if ("1".equals(status))
				{
					item.setStatus("0");
					new CancelAtteTask(mHandler).execute(item.getUid());
				} else if ("2".equals(status))
				{
					item.setStatus("3");
					new AddAtteTask(mHandler).execute(item.getUid());
				} else if ("3".equals(status))
				{
					item.setStatus("2");
					new CancelAtteTask(mHandler).execute(item.getUid());
				} else if ("0".equals(status))
				{
					item.setStatus("1");
					new AddAtteTask(mHandler).execute(item.getUid());
				}

				// Rebuilds the list and copies the new status onto every entry with the same uid,
				// so duplicate entries for one person stay in step; for example, toggling a uid
				// that is listed twice from 2 updates both copies to 3.
				List<NearbyModle> ns = new ArrayList<NearbyModle>(0) ;
				for (NearbyModle nearby : nearbys)
				{
					if (item.getUid().equals(nearby.getUid()))
						nearby.setStatus(item.getStatus());
					ns.add(nearby);
				}
				 // The old list is emptied only after ns holds every element, and then nearbys
				 // points at the copy.
				 nearbys.clear();
				 nearbys = ns;
				adapterChange();
			}
		});
	}

	@OnItemClick(R.id.nearby_listView)
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id)
	{
		// The item comes from the parent's adapter at the tapped position, and its uid is what
		// OtherDatumActivity receives.
		NearbyModle nearby = (NearbyModle) parent.getAdapter().getItem(position);
		Intent intent = new Intent(context, OtherDatumActivity.class);
		intent.putExtra("uid", nearby.getUid());
		startActivity(intent);
	}

	@Override
	@OnClick(R.id.nearby_back)
	public void back(View view)
	{
		finish();
	}

	protected void adapterChange()
	{
		adapter.setData(nearbys);
		adapter.notifyDataSetChanged();
	}
}
