package com.mitador.locas.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.DrawableTypeRequest;
import com.mitador.locas.R;
import com.mitador.locas.utils.GlideUtils;

/**
 * ImageView that loads its picture from a url (http://, file:// or drawable://).
 */
public class CustomImageView extends ImageView {

	public CustomImageView(Context context) {
		super(context);
	}

	public CustomImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Loads url; with showDefault the default picture stands in while loading and on failure. */
	public void setImageUrl(String url, boolean showDefault) {
		if (TextUtils.isEmpty(url)) {
			if (showDefault) {
				setImageResource(R.drawable.rectangle_default);
			} else {
				setImageDrawable(null);
			}
			return;
		}
		DrawableTypeRequest<?> request = GlideUtils.Glide(getContext(), url);
		if (showDefault) {
			request.placeholder(R.drawable.rectangle_default).error(R.drawable.rectangle_default);
		}
		request.into(this);
	}
}
