/*
 * Configures the app's database under Constant.DB_NAME at version 1 through DaoConfig and
 * DataBase.create, either from the constructor or from getInstance.
 */
package com.mitador.locas.utils;

import android.content.Context;

import com.dravoto.frame.DataBase;
import com.dravoto.frame.database.DaoConfig;
import com.mitador.locas.AppContext;
import com.mitador.locas.utils.config.Constant;

/**
 * 数据库config
 * 
 *
 */
public class Database{
	
	/**
	 * 初始化数据库
	 * 
	 * @param context
	 */
	private void initDataBase(Context context){
	    DaoConfig daoConfig = new DaoConfig();
	    // debug is a static field, so this setting applies to the DaoConfig class as a whole, not
	    // only to this instance.
	    DaoConfig.debug = AppContext.isDebug;
	    daoConfig.setDbName(Constant.DB_NAME);
	    daoConfig.setDbVersion(1);
	    daoConfig.setContext(context);
	    DataBase.create(daoConfig);
	}
	
	/**
	 * 实例化数据库
	 * 
	 * @param context
	 */
	public Database(Context context){
		// A null context falls back to AppContext.context().
		if(context == null){
			context = AppContext.context();
		}
		
		initDataBase(context);
	}
	
	public static DataBase getInstance() {
		// Repeats the name and version used by initDataBase, so a version change must be made in
		// both places.
		DaoConfig daoConfig = new DaoConfig();
		daoConfig.setDbName(Constant.DB_NAME);
		daoConfig.setDbVersion(1);
		daoConfig.setContext(AppContext.applicationContext);
		return DataBase.create(daoConfig);
	}
	
}
