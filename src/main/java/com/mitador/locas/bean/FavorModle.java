/*
 * Holds an image url, merchant name, name and url as protected strings with getters only;
 * subclasses such as DiscountArray set them.
 */
package com.mitador.locas.bean;

public class FavorModle {
	protected String img_url;
	protected String m_name;
	protected String name;
	protected String url;

	public String getImg_url() {
		return img_url;
	}

	public String getM_name() {
		return m_name;
	}

	public String getName() {
		return name;
	}

	public String getUrl() {
		return url;
	}
}
