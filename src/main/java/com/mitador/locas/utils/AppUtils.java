/*
 * Static file-system helpers: creating a directory path, summing the bytes under a directory, and
 * turning a byte count into a short readable size.
 */
package com.mitador.locas.utils;

import java.io.File;
import java.text.DecimalFormat;

/**
 * App的公共工具类
 * 
 *
 */
public class AppUtils {
	
	/**
	 * 创建目录文件
	 * 
	 * @param path
	 */
	public static void creatFile(String path) {
		File destDir = new File(path);
		// mkdirs also creates missing parent directories; an existing path is left untouched.
		if (!destDir.exists())
			destDir.mkdirs();
	}
	
	/**
	 * 获取文件的大小
	 * 
	 * @param f
	 * @return
	 * @throws Exception
	 */
	public static long getFileSize(File f) throws Exception {
		long size = 0;
		File flist[] = f.listFiles();
		// listFiles returns null for a plain file or an unreadable directory, so both count as 0
		// bytes.
		if (flist == null)
			return size;
		for (int i = 0; i < flist.length; i++) {
			if (flist[i].isDirectory()) {
				// Subdirectories are summed recursively, so the result is the total length of
				// every file in the tree.
				size = size + getFileSize(flist[i]);
			} else {
				size = size + flist[i].length();
			}
		}
		return size;
	}
	
	/**
	 * 把文件大小转换为标准格式
	 * 
	 * @param size
	 * @return
	 */
	public static String formatSize(long size) {
		String convertSize = "";
		long kb = 1024;
		long mb = kb * 1024;
		long gb = mb * 1024;
		long tb = gb * 1024;
		DecimalFormat df = new DecimalFormat("#,##0.##");
		// Units step by 1024, and the pattern keeps up to two decimals with grouping: 1023 gives
		// "1,023 B", 1536 gives "1.5 K", 1048576 gives "1 M".
		if (size < kb) {
			convertSize = df.format(size) + " B";
		} else if (size < mb) {
			convertSize = df.format((double) size / kb) + " K";
		} else if (size < gb) {
			convertSize = df.format((double) size / mb) + " M";
		} else if (size < tb) {
			convertSize = df.format((double) size / gb) + " G";
		} else if (size < tb * 1024) {
			convertSize = df.format((double) size / tb) + " T";
		} else {
			convertSize = df.format(size / tb) + "B";
		}
		return convertSize;
	}
}
