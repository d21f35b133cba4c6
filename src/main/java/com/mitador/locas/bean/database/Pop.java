/*
 * Entity for the pop table: link, name, type, icon_url, popId and sort map to same-named columns
 * and id is the key column. All mapped values are strings, so sort holds text and any numeric
 * ordering needs a conversion by the caller.
 */
package com.mitador.locas.bean.database;

import com.dravoto.frame.database.annotate.Id;
import com.dravoto.frame.database.annotate.Property;
import com.dravoto.frame.database.annotate.Table;

@Table(name = "pop")
public class Pop {
	// 主键
	@Id(column = "id")
	private int id;
	@Property(column = "link")
	private String link;
	@Property(column = "name")
	private String name;
	@Property(column = "type")
	private String type;
	@Property(column = "icon_url")
	private String icon_url;
	@Property(column = "popId")
	private String popId;
	@Property(column = "sort")
	private String sort;

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setIcon_url(String icon_url) {
		this.icon_url = icon_url;
	}

	public void setPopId(String popId) {
		this.popId = popId;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}
}
