/*
 * A ScrollView subclass that adds no behaviour; each constructor only passes its arguments on.
 */
package com.dravoto.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/** The ScrollView of the profile screens. */
public class ElaScrollView extends ScrollView {

	public ElaScrollView(Context context) {
		super(context);
	}

	public ElaScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
