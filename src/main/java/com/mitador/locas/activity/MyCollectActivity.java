/*
 * Shows two collection tabs, brands and markets, as fragment pages in a pager driven by a tab
 * indicator, with a back button that closes the screen. initDate fills the title list and the
 * fragment list, builds the adapter over them and then hands it to the pager and indicator, so
 * that order must hold. Selecting a page records an analytics event.
 */
package com.mitador.locas.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.dravoto.library.ViewPagerIndicator.ViewPagerIndicator;
import com.dravoto.library.view.NoScrollViewPager;
import com.mitador.locas.R;
import com.mitador.locas.base.BaseActivity;
import com.mitador.locas.base.BaseCollectFragment;
import com.mitador.locas.fragment.CollectBrandFragment;
import com.mitador.locas.fragment.CollectMarketFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MyCollectActivity extends BaseActivity {
	@Bind(R.id.my_collect_back)
	protected LinearLayout back;
	@Bind(R.id.my_collect_viewpager)
	protected NoScrollViewPager viewpager;
	@Bind(R.id.my_collect_tabs)
	protected ViewPagerIndicator mIndicator;
	protected FragmentPagerAdapter mAdapter;
	private List<String> mDatas = new ArrayList<String>(0);
	/**
	 * Paired by index with mDatas: getCount reads the title count while getItem reads this list,
	 * so both must keep the same length and order.
	 */
	private List<BaseCollectFragment> mTabContents = new ArrayList<BaseCollectFragment>();

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.activity_my_collect);

	}

	@Override
	protected void initDate() {
		viewpager.setNoScroll(true);
		initClick();
		data();
		initFragment();
		initAdapter();
		setTab();
	}

	private void initFragment() {
		mTabContents.add(new CollectBrandFragment());
		mTabContents.add(new CollectMarketFragment());
	}

	private void data() {
		mDatas.add("品牌");
		mDatas.add("商场");
	}

	private void setTab() {
		viewpager.setAdapter(mAdapter);
		// A limit equal to the page count, 2 here, keeps every page's fragment alive off screen.
		viewpager.setOffscreenPageLimit(mDatas.size());
		// Shows at most four tabs at once; with two titles the count is 2.
		mIndicator.mTabVisibleCount = mDatas.size() <= 4 ? mDatas.size() : 4;
		mIndicator.setTabItemTitles(mDatas);
		mIndicator.setViewPager(viewpager, 0);
		mIndicator.setOnPageChangeListener(new PagerChange());
	}

	private void initAdapter() {
		mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

			@Override
			public int getCount() {
				return mDatas.size();
			}

			@Override
			public Fragment getItem(int position) {
				return mTabContents.get(position);
			}
		};
	}

	private void initClick() {
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	class PagerChange implements ViewPagerIndicator.PageChangeListener {

		@Override
		public void onPageScrollStateChanged(int state) {

		}

		@Override
		public void onPageScrolled(int position, float positionOffset,
				int positionOffsetPixels) {

		}

		@Override
		public void onPageSelected(int position) {
			// Sends the Umeng event "click54" on every page selection, whatever the position.
			MobclickAgent.onEvent(context, "click54");
		}

	}
}
