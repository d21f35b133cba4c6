/*
 * Stores string settings as key/value rows in the config table through the shared Database
 * instance. getAppConfig reads the first row whose key matches, and setAppConfig updates that row
 * or inserts a new one. clearForKey writes an empty value instead of deleting the row, so a
 * cleared key and a missing key both read back as an empty string.
 */
package com.mitador.locas.bean.database;

import com.dravoto.frame.DataBase;
import com.dravoto.frame.database.annotate.Id;
import com.dravoto.frame.database.annotate.Property;
import com.dravoto.frame.database.annotate.Table;
import com.mitador.locas.utils.Database;

import java.util.List;

@Table(name = "config")
public class AppConfig {

	@Id(column = "id")
	private int id;
	@Property(column = "key")
	private String key;// 键
	@Property(column = "value")
	private String value;// 值

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * Returns the first matching row's value, or an empty string when nothing matches;
	 * String.valueOf turns a null key into the text null, which is then looked up as a key.
	 */
	public static String getAppConfig(String key) {
		// single quotes are doubled so the key cannot break out of the SQL literal
		List<AppConfig> config = Database.getInstance()
				.findAllByWhere(AppConfig.class, "key='" + String.valueOf(key).replace("'", "''") + "'");
		if (config != null && config.size() > 0) {
			AppConfig conf = config.get(0);
			return conf.getValue();
		}
		return "";
	}
	
	public static void clearForKey(String key){
		setAppConfig(key, "");
	}

	public static void setAppConfig(String key, String value) {
		DataBase db = Database.getInstance();
		List<AppConfig> config = db.findAllByWhere(
				AppConfig.class, "key='" + String.valueOf(key).replace("'", "''") + "'");
		// When several rows share the key, only the first one returned is changed.
		if (config != null && config.size() > 0) {
			AppConfig conf = config.get(0);
			conf.setValue(value);
			db.update(conf);
		} else {
			AppConfig conf = new AppConfig();
			conf.setKey(key);
			conf.setValue(value);
			db.save(conf);
		}
	}

}
