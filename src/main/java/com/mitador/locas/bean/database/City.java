/*
 * Entity for the city table that extends Letter and so inherits its members; cityId and name map
 * to same-named columns and id is the key column.
 */
package com.mitador.locas.bean.database;

import com.dravoto.frame.database.annotate.Id;
import com.dravoto.frame.database.annotate.Property;
import com.dravoto.frame.database.annotate.Table;
import com.mitador.locas.bean.Letter;

@Table(name = "city")
public class City extends Letter {
	// 主键
	@Id(column = "id")
	private int id;
	@Property(column = "cityId")
	private String cityId;
	@Property(column = "name")
	private String name;

	public void setId(int id) {
		this.id = id;
	}

	public String getCityId() {
		return cityId;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
