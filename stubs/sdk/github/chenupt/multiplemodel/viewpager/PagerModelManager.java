// Stand-in for the multiplemodel library's PagerModelManager (pages for a ViewPager): keeps the fragments and their titles, paired by index.
package github.chenupt.multiplemodel.viewpager;

import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class PagerModelManager {
	final List<Fragment> fragments = new ArrayList<Fragment>();
	final List<String> titles = new ArrayList<String>();

	/** Copies both lists, so later changes to the caller's lists don't reach an adapter already built. */
	public void addCommonFragment(List<? extends Fragment> fragments, List<String> titles) {
		this.fragments.addAll(fragments);
		this.titles.addAll(titles);
	}
}
