package com.mitador.locas.photo;

import android.app.Activity;

/**
 * Only its statics are used: ChangeHeadImgPop and GetPhotoPop set them; nothing starts it or
 * reads them.
 */
public class ImageGridActivity extends Activity {

	/** Whether the picked images may be changed. */
	public static boolean isCanChange;
	/** Most pictures the picker may select. */
	public static int maxPicCount;
}
