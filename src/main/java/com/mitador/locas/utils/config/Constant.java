/*
 * Holds app-wide constants: server addresses, preference file names, tag keys and the certificate
 * file name. INFO is read from the app's version name when the class loads, so SP_INFO and DB_NAME
 * change with each version; a version name of 1.2 gives "info1.2" and "locas1.2.db".
 * RELEASE_FOR_BAIDU is the only field that is not final.
 */
package com.mitador.locas.utils.config;

import com.dravoto.library.utils.SystemTool;
import com.mitador.locas.AppContext;

public class Constant {

	public static final String BaseHTTP ="http://app.example:9000";
	public static final String GRAB ="http://app.example:9000/app/front/appO2o.do?type=1&appid=YOUR_APP_ID&subappid=";
    public static final String SP_USER = "user";
	public static final String INFO= SystemTool.getAppVersionName(AppContext.applicationContext);
    public static final String SP_INFO = "info" + INFO;
		public static final String DB_NAME = "locas" + INFO + ".db";
	public static final String TAG_ALL="locas_tag";
	public static final String TAG="locas_tag_";

	public static final String BaseHTTPS="https://app.example";
	public static final String MAP="http://maps.example/page/navigation/phone.php";
	/**
	 * 上传
	 */
	public static final String UPFILE="http://files.example/fs/remote/upload";
	
	public static boolean RELEASE_FOR_BAIDU = false;

	// 相应的证书
	public static final String CER_FILE = "locas_app.cer";
}
