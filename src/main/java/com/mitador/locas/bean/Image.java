/*
 * Image item whose width and height are settled once, in the constructor.
 */
package com.mitador.locas.bean;

import android.graphics.BitmapFactory;

/**
 * 发现里的一张图片. 宽高供单图布局按比例缩放: 本地文件(file://)读出真实尺寸,
 * 服务器不下发尺寸, 读不到时按正方形处理(布局再按屏宽封顶).
 */
public class Image {
	private static final int DEFAULT_SIZE = 360;
	private String img_path;
	private String small_path;
	private int width = DEFAULT_SIZE;
	private int height = DEFAULT_SIZE;

	public Image(String img_path, String small_path) {
		this.img_path = img_path;
		this.small_path = small_path;
		if (img_path != null && img_path.startsWith("file://")) {
			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(img_path.substring(7), opts);
			// A missing or unreadable file leaves outWidth or outHeight non-positive, so the 360
			// by 360 default stays.
			if (opts.outWidth > 0 && opts.outHeight > 0) {
				width = opts.outWidth;
				height = opts.outHeight;
			}
		}
	}

	public String getImg_path() {
		return img_path;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
