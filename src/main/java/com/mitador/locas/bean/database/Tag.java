/*
 * Entity for the tag table with id as the key column and name, tag_id, url, sort and type as
 * string columns of the same names.
 */
package com.mitador.locas.bean.database;

import com.dravoto.frame.database.annotate.Id;
import com.dravoto.frame.database.annotate.Property;
import com.dravoto.frame.database.annotate.Table;

@Table(name = "tag")
public class Tag {
	// 主键
	@Id(column = "id")
	private int id;
	@Property(column = "name")
	private String name;
	/**
	 * tag_id is a stored string column separate from the int id key, so the two are set and
	 * compared independently.
	 */
	@Property(column = "tag_id")
	private String tag_id;
	@Property(column = "url")
	private String url;
	@Property(column = "sort")
	private String sort;
	@Property(column = "type")
	private String type;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTag_id() {
		return tag_id;
	}

	public void setTag_id(String tag_id) {
		this.tag_id = tag_id;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

	public void setType(String type) {
		this.type = type;
	}
}
