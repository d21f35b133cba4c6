/*
 * Maps rows of the sele table, each tagged with an integer type that groups them, and offers
 * static helpers that read or remove a whole group through the shared Database instance.
 */
package com.mitador.locas.bean.database;

import com.dravoto.frame.DataBase;
import com.dravoto.frame.database.annotate.Id;
import com.dravoto.frame.database.annotate.Property;
import com.dravoto.frame.database.annotate.Table;
import com.dravoto.library.utils.L;
import com.mitador.locas.utils.Database;

import java.util.ArrayList;
import java.util.List;

@Table(name = "sele")
public class SeleAds {
	// 主键
	@Id(column = "id")
	private int id;
	@Property(column = "ismall")
	private String isMall;
	@Property(column = "name")
	private String name;
	@Property(column = "suffix")
	private String img_suffix;
	@Property(column = "link")
	private String link;
	@Property(column = "muid")
	private String muid;
	@Property(column = "type")
	private int type;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getMuid() {
		return muid;
	}

	public void setMuid(String muid) {
		this.muid = muid;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getIsMall() {
		return isMall;
	}

	public void setIsMall(String isMall) {
		this.isMall = isMall;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getImg_suffix() {
		return img_suffix;
	}

	public void setImg_suffix(String img_suffix) {
		this.img_suffix = img_suffix;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	/**
	 * Returns every row whose type equals the argument, or an empty list when the lookup returns
	 * null, so callers can iterate without a null check; the int is concatenated directly, e.g.
	 * type 3 gives the clause type=3.
	 */
	public static List<SeleAds> getData(int type) {
		List<SeleAds> data = Database.getInstance()
				.findAllByWhere(SeleAds.class, "type=" + type);
		return data == null ? new ArrayList<SeleAds>() : data;
	}

	/**
	 * Deletes the rows of one type one at a time, logging each name first; nothing happens when no
	 * row matches.
	 */
	public static void delete(int type){
		DataBase db=Database.getInstance();
		List<SeleAds> ads=db.findAllByWhere(SeleAds.class, "type="+type);
		if(ads!=null&&ads.size()>0){
			for(SeleAds ad:ads){
				L.e("ads", ad.getName());
				db.delete(ad);
			}
		}
		
	}
}
