/*
 * Writes a message to a new log file named with the current time to the second, inside the folder
 * FileUtils.getSaveFolder gives for "/locas/c/log". Returns the file name, or null on any failure.
 */
package com.mitador.locas.utils;

import com.dravoto.library.utils.L;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LogUtils {

	private DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
	
	public String saveCatchInfo2File(String msg) {
		StringBuffer sb = new StringBuffer();
		sb.append(msg);
		String fileName = null;
		try {
			String time = formatter.format(new Date());
			// Two calls within the same second get the same name, and FileOutputStream then
			// overwrites the earlier file.
			fileName = "locas_wg" + time + ".log";
			String file_dir = FileUtils.getSaveFolder("/locas/c/log")
					.toString();
			File file = new File(file_dir, fileName);
			if (!file.exists()) {
				file.createNewFile();
			}
			FileOutputStream fos = new FileOutputStream(file);
			fos.write(sb.toString().getBytes());
			fos.flush();
			fos.close();
			L.e("logUtils", "an error occured while writing file...");
		} catch (Exception e) {
			fileName = null;
		}
		return fileName;
	}

}
