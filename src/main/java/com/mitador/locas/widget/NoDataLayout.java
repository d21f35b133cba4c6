/*
 * Empty-state view that inflates the frame_nodata layout into itself and fills its text and image
 * fields through ButterKnife; setData then shows the chosen icon and message. Each constructor
 * chains to the three-argument one, so initView runs exactly once however the view is created.
 */
package com.mitador.locas.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mitador.locas.R;

/**
 * @description 没有数据时
 */
public class NoDataLayout extends FrameLayout
{

	@Bind(R.id.frame_nodata_text) protected TextView text;
	@Bind(R.id.frame_nodata_image) protected ImageView image;

	public NoDataLayout(Context context)
	{
		this(context, null);
	}

	public NoDataLayout(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public NoDataLayout(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		initView();
	}

	@SuppressLint("InflateParams")
	private void initView()
	{
		// 加载默认的布局
		View view = LayoutInflater.from(getContext()).inflate(R.layout.frame_nodata, null);
		// The layout was inflated without a parent, so its root's layout_ attributes are dropped
		// and addView gives it FrameLayout's default params, match_parent in both directions.
		addView(view);
		// Fills text and image from the inflated view; setData depends on both being set here.
		ButterKnife.bind(this, view);
	}

	/**
	 * 设置图标和文字
	 * @param imageRes
	 * @param text
	 */
	public void setData(int imageRes, String text)
	{
		image.setImageResource(imageRes);
		// Appending "" turns a null message into the literal text "null" instead of passing null
		// to setText.
		this.text.setText(text+"");
		
	}

}
