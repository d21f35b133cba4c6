package com.mitador.locas.utils;

import android.content.Context;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

import java.io.File;

public class GlideUtils {

	public static DrawableTypeRequest<?> Glide(Context context, String url) {
		DrawableTypeRequest<?> glide = null;
		if (url.contains("file://")) {
			String filePath = url.substring("file://".length());
			glide = Glide.with(context).load(new File(filePath));
		} else if (url.contains("drawable://")) {
			String drawbleId = url.substring("drawable://".length());
			int tag = Integer.parseInt(drawbleId);
			glide = Glide.with(context).load(tag);
		} else {
			glide = Glide.with(context).load(url);
		}
		return glide;
	}

}
