package com.mitador.locas.bean;

public class FavorModle {
	private String img_url;
	private String m_name;
	private String name;
	private String url;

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
