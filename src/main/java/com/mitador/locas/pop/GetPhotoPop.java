/*
 * Offers a choice between taking a photo and picking one from the gallery, each launched with
 * startActivityForResult on the host activity. The result therefore arrives in that activity's
 * onActivityResult, keyed by request code 1 for the gallery and 3 for the camera, not in this
 * class. Both choices set isNeedInitAvatar and dismiss the popup; cancel only dismisses.
 */
package com.mitador.locas.pop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.mitador.locas.R;
import com.mitador.locas.photo.ImageGridActivity;
import com.mitador.locas.utils.BitmapUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 拍照
 * 
 */
public class GetPhotoPop extends BasePop {

	public interface ChangeHeadImgListener {
		public void OnChangeHeadImg(Bitmap bmp);
	}

	public static final int AVATAR_EDIT = 0;
	public static final int AVATAR_UPLOAD = 1;

	private boolean isNeedInitAvatar = false;
	private int currentAvatarStatus = AVATAR_UPLOAD;

	protected ChangeHeadImgListener changeHeadImgListener;

	private static final int TAKE_PICTURE = 0x000000;

	@Bind(R.id.ll_photo)
	protected LinearLayout photo;

	@Bind(R.id.ll_album)
	protected LinearLayout album;

	@Bind(R.id.ll_cancle)
	protected LinearLayout cancle;

	public List<String> drr = new ArrayList<String>();

	private String lastAvatar = "";
	public List<Bitmap> bmp = new ArrayList<Bitmap>();
	private String path = "";

	public GetPhotoPop(Activity context) {
		super(context, R.layout.activity_changeheadimgpop);

		// These static fields configure ImageGridActivity for every later use, not just this
		// popup, allowing at most one selected picture.
		ImageGridActivity.isCanChange = true;
		ImageGridActivity.maxPicCount = 1;
		
		album.setOnClickListener(this);
		photo.setOnClickListener(this);
		cancle.setOnClickListener(this);

	}

	public void setChangeHeadImgListener(ChangeHeadImgListener changeHeadImgListener) {
		this.changeHeadImgListener = changeHeadImgListener;
	}

	public void photo() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// With EXTRA_OUTPUT the camera writes the full image to the file from
		// BitmapUtil.getFile(), so the picture is read from that file rather than from the result
		// intent.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(BitmapUtil.getFile()));
		mContext.startActivityForResult(intent, 3);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_album: // 相册选择图片
			Intent intent = null;
			if (Build.VERSION.SDK_INT < 19) {
				intent = new Intent(Intent.ACTION_GET_CONTENT);
				intent.setType("image/*");

			} else {
				intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			}
			mContext.startActivityForResult(intent, 1);
			isNeedInitAvatar = true;
			popupWindow.dismiss();
			break;

		case R.id.ll_photo: // 拍照
			photo();
			isNeedInitAvatar = true;
			popupWindow.dismiss();
			break;

		case R.id.ll_cancle:
			popupWindow.dismiss();
			break;

		}
	}
}
