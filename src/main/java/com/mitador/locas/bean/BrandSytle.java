/*
 * Immutable carrier of one int style, set only in the constructor.
 */
package com.mitador.locas.bean;

/**
 * 品牌列表显示样式的切换事件
 */
public class BrandSytle {
	private int style;

	public BrandSytle(int style) {
		this.style = style;
	}

	public int getStyle() {
		return style;
	}
}
