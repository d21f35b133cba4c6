/*
 * A popup offering album, in-app gallery and cancel choices for changing a background image. The
 * album choice starts the system image picker with request code 2. The gallery choice starts
 * GetImageFromGalleryActivity with request code 113. Both start through the host Activity, so
 * their results reach its onActivityResult, and every choice dismisses the popup. photo()
 * separately launches the camera to write into a timestamped file under myimage on external
 * storage and records that file's path.
 */
package com.mitador.locas.pop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.mitador.locas.R;
import com.mitador.locas.activity.GetImageFromGalleryActivity;

import java.io.File;

public class ChangeBackgroudPop extends BasePop {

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
	@Bind({ R.id.ll_gallery })
	protected LinearLayout gallery;
	
	/**
	 * The full path of the file that the last photo() call targeted; empty until photo() runs.
	 */
	private String path = "";
	/**
	 * The request code passed with the camera intent in photo().
	 */
	private static final int TAKE_PICTURE = 0;

	public void setChangeBackgroudListener(
			ChangeBackgroudListener changeBackgroudListener) {
		this.changeBackgroudListener = changeBackgroudListener;
	}

	protected ChangeBackgroudListener changeBackgroudListener;

	public interface ChangeBackgroudListener {
		public void OnChangeBackgroud(String code);
	}
	
	

	public ChangeBackgroudPop(Activity context) {
		super(context, R.layout.pop_changebackgroud);
		album.setOnClickListener(this);
		gallery.setOnClickListener(this);
		cancle.setOnClickListener(this);
	}
	
	public void checkPhotoFile() {
		File dataDir = new File(Environment.getExternalStorageDirectory().toString() + "/myimage/");
		if (!dataDir.exists()) {
			// mkdir creates just the myimage folder directly under the external storage root.
			dataDir.mkdir();
		}
	}

	// 调用照相机获取照片
	public void photo() {
		Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		checkPhotoFile();
		// The name is the current time in milliseconds plus .jpg; for example, a time of 1234567
		// gives 1234567.jpg.
		File file = new File(Environment.getExternalStorageDirectory().toString() + "/myimage/", (String.valueOf(System.currentTimeMillis()) + ".jpg"));
		path = file.getPath();
		// A file URI tells the camera where to write the full-size image.
		Uri imageUri = Uri.fromFile(file);
		openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
		mContext.startActivityForResult(openCameraIntent, TAKE_PICTURE);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_album:
			Intent intent ;
			// The same API 19 split as in AddPhotoPop: a GET_CONTENT picker with an image type
			// below 19, and ACTION_PICK on the images URI from 19 on.
			if (Build.VERSION.SDK_INT < 19) { // 19以下
				intent = new Intent(Intent.ACTION_GET_CONTENT);
				intent.setType("image/*");
			} else { // 19以及以上
				intent = new Intent(
						Intent.ACTION_PICK,
						android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI); 
			}
			// Request code 2 identifies an album pick in the host Activity.
			mContext.startActivityForResult(intent, 2);
			popupWindow.dismiss();
			break;
		case R.id.ll_cancle:
			popupWindow.dismiss();
			break;
		case R.id.ll_gallery :
			
			Intent gallerIntent = new Intent(mContext, GetImageFromGalleryActivity.class);
			// Request code 113 identifies a pick from the in-app gallery screen.
			mContext.startActivityForResult(gallerIntent, 113);
			popupWindow.dismiss();
			
			break;
		default:
			break;	
		}
	}
}
