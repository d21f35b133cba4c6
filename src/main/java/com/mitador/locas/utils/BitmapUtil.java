package com.mitador.locas.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Camera target file, scaled decoding and JPEG saving. Files go to FileUtils.IMAGE_TEMP.
 */
public class BitmapUtil {

	private static final int MAX_WIDTH = 480;
	private static final int MAX_HEIGHT = 800;
	private static String path = "";

	/** A new file for the camera to write to; getPath() returns its path afterwards. */
	public static File getFile() {
		File file = newFile();
		path = file.getAbsolutePath();
		return file;
	}

	/** Path of the file last handed out by getFile(). */
	public static String getPath() {
		return path;
	}

	/** Decodes the image at filePath scaled down (by powers of 2) to about 480x800, either orientation; null if it can't be decoded. */
	public static Bitmap getSmallBitmap(String filePath) {
		if (filePath != null && filePath.startsWith("file://")) {
			filePath = filePath.substring(7);
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(filePath, options);
		int shortSide = Math.min(options.outWidth, options.outHeight);
		int longSide = Math.max(options.outWidth, options.outHeight);
		int sample = 1;
		while (shortSide / (sample * 2) >= MAX_WIDTH && longSide / (sample * 2) >= MAX_HEIGHT) {
			sample *= 2;
		}
		options.inSampleSize = sample;
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(filePath, options);
	}

	/** Writes the bitmap as JPEG to a new file; null if bitmap is null or writing fails. */
	public static File saveBitmap(Bitmap bitmap) {
		if (bitmap == null) {
			return null;
		}
		File file = newFile();
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.flush();
			return file;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
				}
			}
		}
	}

	/** A scaled-down JPEG copy of the image file for upload; the file itself if it can't be decoded. */
	public static File getSimeFile(File file) {
		File small = saveBitmap(getSmallBitmap(file.getAbsolutePath()));
		return small == null ? file : small;
	}

	private static File newFile() {
		return new File(FileUtils.getSaveFolder(FileUtils.IMAGE_TEMP), "img_" + System.nanoTime() + ".jpg");
	}
}
