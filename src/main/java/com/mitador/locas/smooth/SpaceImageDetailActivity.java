/*
 * Shows the intent's list of image URLs in a full-screen pager, with a SmoothImageView overlay
 * that animates between the caller's thumbnail bounds and full size. loadViewLayout builds the
 * overlay from the intent extras before setting the layout, and initDate then adds it to the frame
 * and wires the pager. When the overlay's transform finishes in mode 1, it gives way to the pager
 * layout; in mode 2 the activity finishes. Leaving from the starting page runs transformOut, and
 * from any other page the activity finishes at once.
 */
package com.mitador.locas.smooth;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dravoto.app.widget.PhotoView;
import com.dravoto.app.widget.PhotoViewAttacher;
import com.dravoto.library.utils.T;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.mitador.locas.R;
import com.mitador.locas.base.BaseActivity;
import com.mitador.locas.widget.ProgressHUD;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述: 相册图片浏览器
 */
public class SpaceImageDetailActivity extends BaseActivity {

	@Bind(R.id.pagerView)
	protected HackyViewPager viewpager;
	@Bind(R.id.frameLayout)
	protected FrameLayout framelayout;
	@Bind(R.id.all_photo_num)
	protected TextView num;
	@Bind(R.id.layout)
	protected RelativeLayout layout;
	protected ProgressHUD mProgressHUD;
	private ArrayList<String> mDatas;
	SmoothImageView imageView = null;

	/**
	 * mPosition is the page opened on and never changes, while pos follows the page shown; their
	 * equality decides how the viewer closes.
	 */
	private int mPosition;
	private int pos;

	/**
	 * Thumbnail position and size from the intent, passed to the overlay; each defaults to 0 when
	 * absent.
	 */
	private int mLocationX;
	private int mLocationY;
	private int mWidth;
	private int mHeight;

	@Override
	protected void loadViewLayout() {
		initView();
		setContentView(R.layout.image_activity);
	}

	@Override
	protected void initDate() {
		// Index 0 makes the overlay the frame's first child, so children added later draw over it.
		framelayout.addView(imageView, 0);
		initImage();
		initViewpager();
	}

	private void initImage() {
		ImageLoader.getInstance().displayImage(mDatas.get(mPosition), imageView);
		imageView.setOnTransformListener(new SmoothImageView.TransformListener() {

			@Override
			public void onTransformComplete(int mode) {
				if (mode == 1) {
					layout.setVisibility(View.VISIBLE);
					imageView.setVisibility(View.GONE);
				}
				if (mode == 2) {
					finish();
				}
			}
		});
	}

	private void initViewpager() {
		viewpager.setAdapter(new SamplePagerAdapter(mDatas, this));
		viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				pos = position;
				// Labels are 1-based: pos 0 of 5 images shows 1/5.
				num.setText((pos + 1) + "/" + mDatas.size());
				ImageLoader.getInstance().displayImage(mDatas.get(pos), imageView);
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});

		viewpager.setCurrentItem(mPosition);
		// Set here too, because selecting the page that is already current, as with position 0,
		// raises no onPageSelected.
		num.setText((pos + 1) + "/" + mDatas.size());
	}

	private void initView() {
		// images must be present and position must be a valid index in it, since initImage reads
		// mDatas.get(mPosition) right away.
		mDatas = (ArrayList<String>) getIntent().getSerializableExtra("images");
		mPosition = getIntent().getIntExtra("position", 0);
		pos = mPosition;

		mLocationX = getIntent().getIntExtra("locationX", 0);
		mLocationY = getIntent().getIntExtra("locationY", 0);

		mWidth = getIntent().getIntExtra("width", 0);
		mHeight = getIntent().getIntExtra("height", 0);

		imageView = new SmoothImageView(this);
		imageView.setOriginalInfo(mWidth, mHeight, mLocationX, mLocationY);
		imageView.transformIn();
		imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
	}

	@Override
	@OnClick(R.id.all_photo_back)
	public void back(View view) {
		exit();
	}

	@OnClick(R.id.all_photo_save)
	public void save(View view) {
		mProgressHUD = ProgressHUD.show(context, "保存中...", true);
		// Each outcome dismisses the HUD: success after a one-second delay, failure and cancel at
		// once.
		ImageLoader.getInstance().loadImage(mDatas.get(pos), new SimpleImageLoadingListener() {
			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				// Saves the loaded bitmap to the device's image media store.
				MediaStore.Images.Media.insertImage(getContentResolver(), loadedImage, "title", "description");
				new Handler().postDelayed(new Runnable() {

					@Override
					public void run() {
						mProgressHUD.dismiss();
						T.showShort(context, "保存成功");
					}
				}, 1000);
			}

			@Override
			public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
				mProgressHUD.dismiss();
			}

			@Override
			public void onLoadingCancelled(String imageUri, View view) {
				mProgressHUD.dismiss();
			}
		});
	}

	@Override
	public void onBackPressed() {
		exit();
	}

	private void exit() {
		layout.setVisibility(View.GONE);
		imageView.setVisibility(View.VISIBLE);
		// The overlay's bounds were set for the starting page, so only that page animates back;
		// other pages finish directly.
		if (pos == mPosition) {
			imageView.transformOut();
		} else {
			finish();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// On finishing, skip the system transition after the overlay's own animation, and
		// otherwise fade out.
		if (isFinishing()) {
			if (mPosition == pos) {
				overridePendingTransition(0, 0);
			} else {
				overridePendingTransition(0, R.anim.fade_out1);
			}
		}
	}

	public class SamplePagerAdapter extends PagerAdapter {

		private List<String> lists;
		private Context mContext;

		public SamplePagerAdapter(List<String> imgIds, Context context) {
			this.lists = imgIds;
			mContext = context;
		}

		@Override
		public int getCount() {
			return lists.size();
		}

		@Override
		public View instantiateItem(ViewGroup container, int position) {
			final PhotoView photoView = new PhotoView(container.getContext());
			ImageLoader.getInstance().displayImage(lists.get(position), photoView);
			container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

			photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
				@Override
				public void onPhotoTap(View view, float x, float y) {
					// A photo tap closes the viewer the same way exit() does.
					if (pos == mPosition) {
						layout.setVisibility(View.GONE);
						imageView.setVisibility(View.VISIBLE);
						imageView.transformOut();
					} else {
						finish();
					}
				}
			});
			return photoView;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

	}
}
