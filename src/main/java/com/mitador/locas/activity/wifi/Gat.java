package com.mitador.locas.activity.wifi;

import com.dravoto.frame.database.annotate.Id;
import com.dravoto.frame.database.annotate.Property;
import com.dravoto.frame.database.annotate.Table;

/**
 * One gateway code of a mall: MarketRun fills the table, LocUtils maps the gateway's wg_number to
 * the mall uid with it.
 */
@Table(name = "gat")
public class Gat {

	@Id(column = "id")
	private int id;
	@Property(column = "code")
	private String code;// 网关编号
	@Property(column = "uid")
	private String uid;// 商场uid

	public void setCode(String code) {
		this.code = code;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}
}
