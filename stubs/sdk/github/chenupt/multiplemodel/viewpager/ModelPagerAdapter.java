// Stand-in for the multiplemodel library's ModelPagerAdapter: a FragmentPagerAdapter over a PagerModelManager's fragments and titles.
package github.chenupt.multiplemodel.viewpager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class ModelPagerAdapter extends FragmentPagerAdapter {
	private final PagerModelManager manager;

	public ModelPagerAdapter(FragmentManager fm, PagerModelManager manager) {
		super(fm);
		this.manager = manager;
	}

	@Override
	public Fragment getItem(int position) {
		return manager.fragments.get(position);
	}

	@Override
	public int getCount() {
		return manager.fragments.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return position < manager.titles.size() ? manager.titles.get(position) : null;
	}
}
