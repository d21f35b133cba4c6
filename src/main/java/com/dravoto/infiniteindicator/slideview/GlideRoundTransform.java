/*
 * Glide bitmap transformation that center-crops to the requested size, then paints the result
 * through a bitmap shader only inside a rounded rectangle.
 */
package com.dravoto.infiniteindicator.slideview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

/** Glide transformation: center-crops to the target size and rounds the corners (radius in dp). */
public class GlideRoundTransform extends BitmapTransformation {
	private final float mRadius;

	public GlideRoundTransform(Context context, int dp) {
		super(context);
		// Converts the radius to pixels: 4 dp at density 2 is 8 px.
		mRadius = context.getResources().getDisplayMetrics().density * dp;
	}

	@Override
	protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
		Bitmap source = TransformationUtils.centerCrop(null, toTransform, outWidth, outHeight);
		// A pooled bitmap of the same size is reused when one is available.
		Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
		if (result == null) result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
		new Canvas(result).drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), mRadius, mRadius, paint);
		// The cropped copy is returned to the pool or recycled. When no crop was needed,
		// centerCrop returns toTransform itself, and that bitmap is left to Glide.
		if (source != toTransform && !pool.put(source)) source.recycle();
		return result;
	}

	@Override
	public String getId() {
		// The radius is part of the id, so cached results differ for each radius.
		return getClass().getName() + mRadius;
	}
}
