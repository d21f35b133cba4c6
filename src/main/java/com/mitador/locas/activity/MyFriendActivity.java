/*
 * Shows two tabs, followed users and fans, as fragments in a view pager that the tab indicator
 * drives. initDate fills the title list and the fragment list in the same order, so title i labels
 * fragment i. It then builds the adapter and attaches the indicator at tab 0. Selecting a page
 * records its index, tells that fragment it was selected and logs an analytics event.
 */
package com.mitador.locas.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.dravoto.library.ViewPagerIndicator.ViewPagerIndicator;
import com.dravoto.library.view.NoScrollViewPager;
import com.mitador.locas.R;
import com.mitador.locas.base.BaseActivity;
import com.mitador.locas.base.BaseListFragment;
import com.mitador.locas.fragment.MyAtteFragment;
import com.mitador.locas.fragment.MyFansFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/***
 * 我的好友界面
 */
public class MyFriendActivity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * Its size is the pager's page count, so it must never hold more entries than mTabContents, or
	 * getItem would index past the end.
	 */
	private List<String> mDatas = new ArrayList<String>(0);

	protected FragmentPagerAdapter mAdapter;

	@Bind(R.id.my_friend_back)
	protected LinearLayout back;

	@Bind(R.id.my_friend_viewpager)
	protected NoScrollViewPager viewpager;

	@Bind(R.id.my_friend_tabs)
	protected ViewPagerIndicator mIndicator;

	FragmentManager fm;

	protected int pos = 0;

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.activity_my_friend);
		fm = getSupportFragmentManager();
	}

	private void initAdapter() {
		// getItem hands back the fragments created in initDate rather than new ones. The fragment
		// pager adapter only calls it for a page it has not already added.
		mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
			@Override
			public int getCount() {
				return mDatas.size();
			}

			@Override
			public Fragment getItem(int pos) {
				return mTabContents.get(pos);
			}
		};
	}

	@Override
	protected void initDate() {
		mDatas.add("关注");
		mDatas.add("粉丝");
		mTabContents.add(new MyAtteFragment());
		mTabContents.add(new MyFansFragment());
		initClick();
		initAdapter();
		viewpager.setAdapter(mAdapter);
		// Matches the two titles added above.
		mIndicator.mTabVisibleCount = 2;
		mIndicator.setTabItemTitles(mDatas);
		mIndicator.setViewPager(viewpager, 0);
		mIndicator.setOnPageChangeListener(new PagerChange());
	}

	private void initClick() {
		back.setOnClickListener(this);
	}

	/**
	 * Although declared below initDate, this initializer runs when the activity is constructed, so
	 * the list exists before initDate adds to it.
	 */
	private List<BaseListFragment> mTabContents = new ArrayList<BaseListFragment>();

	class PagerChange implements ViewPagerIndicator.PageChangeListener {

		@Override
		public void onPageScrolled(int position, float positionOffset,
				int positionOffsetPixels) {

		}

		@Override
		public void onPageSelected(int position) {
			// Stores the selected tab index in pos and tells the fragment at that index that it
			// was chosen.
			pos = position;
			mTabContents.get(position).selectFragmnet();
			MobclickAgent.onEvent(context, "click58");
		}

		@Override
		public void onPageScrollStateChanged(int state) {

		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The back button is the only view registered with this listener; any other id falls
		// through to default.
		case R.id.my_friend_back:
			finish();
			break;
		default:
			break;
		}
	}
}
