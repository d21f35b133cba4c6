/*
 * Makes a new ARGB_8888 grey copy of a bitmap by drawing it through a colour matrix with
 * saturation 0. The source bitmap is not changed.
 */
package com.mitador.locas.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

public class ImageTools {

	/** A grey copy of the bitmap (saturation 0). */
	public static Bitmap toGrayscale(Bitmap src) {
		// Same size as the source. ARGB_8888 keeps its alpha.
		Bitmap gray = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
		ColorMatrix matrix = new ColorMatrix();
		matrix.setSaturation(0);
		Paint paint = new Paint();
		paint.setColorFilter(new ColorMatrixColorFilter(matrix));
		new Canvas(gray).drawBitmap(src, 0, 0, paint);
		return gray;
	}
}
