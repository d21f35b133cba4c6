/*
 * Caches chat user profiles in the xuser table, one row per xid, through the shared Database
 * instance. getUser reads a profile, setUser upserts one built by the caller, and setUserByMessage
 * upserts one from the sender and attributes of a chat message. All three look rows up by xid and
 * act on the first match only.
 */
package com.mitador.locas.bean.database;

import com.easemob.chat.EMMessage;
import com.dravoto.frame.DataBase;
import com.dravoto.frame.database.annotate.Id;
import com.dravoto.frame.database.annotate.Property;
import com.dravoto.frame.database.annotate.Table;
import com.dravoto.frame.database.annotate.Transient;
import com.mitador.locas.R;
import com.mitador.locas.utils.Database;

import java.util.List;

@Table(name = "xuser")
public class HXUser {
	/**
	 * Default for image in new instances and when a message carries no user_url; marked Transient
	 * so the mapper does not treat it as a column.
	 */
	@Transient protected static String tag = "drawable://"+R.drawable.findicon_head;
	// 主键
	@Id(column = "_id")
	private int id;
	@Property(column = "xid")
	private String xid = "";
	@Property(column = "uid")
	private String uid = "";
	@Property(column = "name")
	private String name = "";
	@Property(column = "image")
	private String image = tag;

	public HXUser() {
	}

	public HXUser(String xid, String uid, String name, String image) {
		this.xid = xid;
		this.uid = uid;
		this.name = name;
		this.image = image;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getXid() {
		return xid;
	}

	public void setXid(String xid) {
		this.xid = xid;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	/**
	 * Returns the first row for xid, or a new unsaved HXUser with empty strings, the default image
	 * and id 0, so callers get an object rather than null.
	 */
	public static HXUser getUser(String xid) {
		DataBase db = Database.getInstance();
		// single quotes are doubled so the id cannot break out of the SQL literal
		List<HXUser> data = db.findAllByWhere(HXUser.class, "xid='" + String.valueOf(xid).replace("'", "''") + "'");
		if (data != null & data.size() > 0) {
			return data.get(0);
		} else {
			return new HXUser();
		}
	}

	public static void setUser(HXUser user) {
		DataBase db = Database.getInstance();
		List<HXUser> data = db.findAllByWhere(HXUser.class, "xid='" + String.valueOf(user.getXid()).replace("'", "''") + "'");
		if (data != null & data.size() > 0) {
			// Copies the stored row's primary key into the caller's object so the update targets
			// that row instead of the caller's own id.
			user.setId(data.get(0).getId());
			db.update(user);
		} else {
			db.save(user);
		}
	}

	public static void setUserByMessage(EMMessage message){
		DataBase db = Database.getInstance();
		String conid = message.getFrom();
		List<HXUser> data = db.findAllByWhere(HXUser.class, "xid='" + String.valueOf(conid).replace("'", "''") + "'");
		if (data != null & data.size() > 0) {
			HXUser user = data.get(0);
			// Every call overwrites all three fields: an absent attribute resets image to the
			// default and name or uid to an empty string.
			user.setImage(message.getStringAttribute("user_url", tag));
			user.setName(message.getStringAttribute("user_name", ""));
			user.setUid(message.getStringAttribute("user_id", ""));
			db.update(user);
		} else {
			HXUser user = new HXUser();
			user.setImage(message.getStringAttribute("user_url", tag));
			user.setName(message.getStringAttribute("user_name", ""));
			user.setUid(message.getStringAttribute("user_id", ""));
			user.setXid(conid);
			db.save(user);
		}
	}

}
