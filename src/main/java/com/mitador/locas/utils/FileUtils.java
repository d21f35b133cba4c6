package com.mitador.locas.utils;

import android.os.Environment;

import java.io.File;

/**
 * Folders of the app on external storage (e.g. "locas/cache/image" under the storage root).
 */
public class FileUtils {

	/** Where BitmapUtil writes camera shots and scaled copies; emptied by deleteImageCache. */
	public static final String IMAGE_TEMP = "locas/cache/temp";

	/** The folder (created if missing) under external storage. */
	public static File getSaveFolder(String folder) {
		File dir = new File(Environment.getExternalStorageDirectory(), folder);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return dir;
	}

	public static File getSaveFile(String folder, String fileName) {
		return new File(getSaveFolder(folder), fileName);
	}

	/** The file's extension without the dot ("jpg"), or "" when it has none. */
	public static String getFileType(File file) {
		String name = file.getName();
		int dot = name.lastIndexOf('.');
		return dot < 0 ? "" : name.substring(dot + 1);
	}

	/** Deletes the temporary images left by BitmapUtil. */
	public static void deleteImageCache() {
		File[] files = getSaveFolder(IMAGE_TEMP).listFiles();
		if (files == null) {
			return;
		}
		for (File f : files) {
			if (f.isFile()) {
				f.delete();
			}
		}
	}
}
