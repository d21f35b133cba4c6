/*
 * initDate reads the photo urls from the intent, builds a ViewPager over them and keeps the
 * counter text in step through onPageSelected. PhotoAdapter creates a new ImageView for each page
 * and has the shared ImageLoader fill it. Pages the pager drops are only detached.
 */
package com.mitador.locas.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mitador.locas.R;
import com.mitador.locas.base.BaseActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Full-screen pager of photos with an "n/N" counter. Extras: either "images" as a string list with
 * the start index "pos" (AddPhotoActivity, ShowPhotoActivity), or "images" as one comma-joined
 * string with the start url "image" (FindDetailsLayout). Back or the back text closes it.
 */
public class AllPhotoViewpagerActivity extends BaseActivity {

	private final List<String> images = new ArrayList<String>();
	private TextView num;

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.all_photo_viewpager);
	}

	@Override
	protected void initDate() {
		Bundle extras = getIntent().getExtras();
		// The raw extra is fetched first to tell which of the two forms was sent.
		Object list = extras == null ? null : extras.get("images");
		int pos = 0;
		if (list instanceof ArrayList) {
			images.addAll(getIntent().getStringArrayListExtra("images"));
			// pos falls back to 0 when the extra is missing.
			pos = getIntent().getIntExtra("pos", 0);
		} else if (list instanceof String && ((String) list).length() > 0) {
			images.addAll(Arrays.asList(((String) list).split(",")));
			// indexOf gives -1 when the start url is missing or not in the list, and max turns
			// that into the first page. For example, "a,b,c" with image "b" starts at index 1.
			pos = Math.max(0, images.indexOf(getIntent().getStringExtra("image")));
		}

		num = (TextView) findViewById(R.id.apv_num);
		findViewById(R.id.apv_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		ViewPager pager = (ViewPager) findViewById(R.id.apv_pager);
		pager.setAdapter(new PhotoAdapter());
		pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				showNum(position);
			}
		});
		// A pos at or past the end is ignored, and the pager stays on page 0.
		if (pos < images.size()) {
			pager.setCurrentItem(pos, false);
		}
		// The counter for the starting page is set here directly, which also covers starting on
		// page 0, where no page change fires.
		showNum(pager.getCurrentItem());
	}

	private void showNum(int position) {
		// The counter is 1-based: index 2 of 5 shows 3/5. An empty list shows no text.
		num.setText(images.isEmpty() ? "" : (position + 1) + "/" + images.size());
	}

	private class PhotoAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return images.size();
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			ImageView view = new ImageView(container.getContext());
			view.setScaleType(ImageView.ScaleType.FIT_CENTER);
			// The url is passed to the shared ImageLoader, which loads it asynchronously, so the
			// page stays blank until the image arrives.
			ImageLoader.getInstance().displayImage(images.get(position), view);
			container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Removed pages are not kept for reuse; the next instantiateItem builds a fresh view.
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
	}
}
