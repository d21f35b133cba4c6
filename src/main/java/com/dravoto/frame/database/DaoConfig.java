package com.dravoto.frame.database;

import android.content.Context;

/**
 * Settings for DataBase.create: context, file name and schema version.
 */
public class DaoConfig {
	/** When true, DataBase logs every statement it runs. */
	public static boolean debug = false;

	private Context context;
	private String dbName;
	private int dbVersion = 1;

	public Context getContext() {
		return context;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public String getDbName() {
		return dbName;
	}

	public void setDbName(String dbName) {
		this.dbName = dbName;
	}

	public int getDbVersion() {
		return dbVersion;
	}

	public void setDbVersion(int dbVersion) {
		this.dbVersion = dbVersion;
	}
}
