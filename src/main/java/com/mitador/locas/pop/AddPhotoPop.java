/*
 * A popup with album, camera and cancel choices for adding a photo. The album and camera choices
 * start an external activity through the host Activity with request codes 4 and 5, so the results
 * arrive in that Activity's onActivityResult. Each of the three choices dismisses the popup.
 */
package com.mitador.locas.pop;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.mitador.locas.R;
import com.mitador.locas.utils.BitmapUtil;

public class AddPhotoPop extends BasePop {

	@Bind({ R.id.ll_album })
	protected LinearLayout album;
	@Bind({ R.id.tv_single })
	protected TextView single;
	@Bind({ R.id.ll_cancle })
	protected LinearLayout cancle;
	@Bind({ R.id.tv_married })
	protected TextView married;
	@Bind({ R.id.tv_lovestruck })
	protected TextView lovestruck;
	@Bind({ R.id.ll_photo })
	protected LinearLayout photo;

	public void setChangeHeadImgListener(
			ChangeHeadImgListener changeHeadImgListener) {
		this.changeHeadImgListener = changeHeadImgListener;
	}

	protected ChangeHeadImgListener changeHeadImgListener;
	public interface ChangeHeadImgListener {
		public void OnChangeHeadImg(String code);
	}
	
	public AddPhotoPop(Activity context) {
		super(context, R.layout.pop_addphoto);
		// The fields are already set here because super(...) ran ButterKnife.bind on the inflated
		// layout.
		album.setOnClickListener(this);
		photo.setOnClickListener(this);
		cancle.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_album:
			Intent intent;
			// Below API 19 the generic GET_CONTENT picker is used with an image MIME filter; from
			// API 19 on, ACTION_PICK is used on the external images content URI.
			if (Build.VERSION.SDK_INT < 19) { // 19以下
				intent = new Intent(Intent.ACTION_GET_CONTENT);
				intent.setType("image/*");
			} else { // 19以及以上
				intent = new Intent(
						Intent.ACTION_PICK,
						android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			}
			// Request code 4 identifies an album pick in the host Activity's onActivityResult.
			mContext.startActivityForResult(intent, 4);
			popupWindow.dismiss();
			break;
		case R.id.ll_cancle:
			popupWindow.dismiss();
			break;
		case R.id.ll_photo:
			Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
	        // The camera writes the full image to the location returned by BitmapUtil.getFile(),
	        // so the result does not need to carry the image itself.
	        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, BitmapUtil.getFile());
	        // Request code 5 identifies a camera capture in the host Activity.
	        mContext.startActivityForResult(openCameraIntent, 5);
	        popupWindow.dismiss();
		default:
			break;
		}
	}
}
