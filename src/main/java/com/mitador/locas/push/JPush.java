/*
 * Wraps the JPush SDK for registering a device's alias and tags and stores received push messages
 * in a local database. Tag and alias calls report their result codes through showLog.
 * setAliasAndTags retries once on a timeout. Broadcast and notice messages are kept as
 * BroadcastBean and InformBean rows in a database opened fresh by getDataBase on every call.
 * Unread counts come from AppContext.count.
 */
package com.mitador.locas.push;

import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.dravoto.frame.DataBase;
import com.dravoto.frame.database.DaoConfig;
import com.dravoto.library.utils.L;
import com.mitador.locas.AppContext;
import com.mitador.locas.utils.config.Constant;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class JPush {
	
	/**
	 * Lazily created on first getInstance and then shared for the life of the process.
	 */
	private static JPush jPush;
	/**
	 * Returned by getNewMessageBroadcastAction so that senders and receivers of the new-message
	 * broadcast use the same action string.
	 */
	private String PUSH_ACTION = "com.mitador.locas.push.JPush";
	
	public static JPush getInstance(){
		if(jPush == null) jPush = new JPush();
		return jPush;
	}
	
	/**
	 * 设置别名
	 * @param alias
	 */
	public void setAlias(String alias){
		// The callback only logs the result code, and a failed alias is not retried here.
		JPushInterface.setAlias(AppContext.applicationContext, alias, new TagAliasCallback() {
			
			@Override
			public void gotResult(int code, String arg1, Set<String> arg2) {
				showLog(code);
			}
		});
	}
	
	
	public void setTags(Set<String> tags){
		JPushInterface.setTags(AppContext.applicationContext, tags, new TagAliasCallback() {
			
			@Override
			public void gotResult(int arg0, String arg1, Set<String> arg2) {
				// Logs every result code, including success, before showLog adds a message for
				// known error codes.
				L.e("", arg0+"----------------");
				showLog(arg0);
			}
		});
	}
	
	
	
	/**
	 * Example: mid "12", sex "1" gives TAG_ALL, TAG+"12", "locas_tag_male" and
	 * "locas_tag_12_male"; any sex other than "1", null included, gives the female tags, and an
	 * empty or null mid drops both id-based tags.
	 */
	public Set<String> getSet(String mid, String sex){
		Set<String> set = new HashSet<String>();
		/**
		 * tags
		 * locas_tag
		 * locas_tag_id
		 * locas_tag_sex
		 * locas_tag_id_sex
		 */
		set.add(Constant.TAG_ALL);
		if(!TextUtils.isEmpty(mid)){
			set.add(Constant.TAG+mid);
		}
		if("1".equals(sex)){
			set.add("locas_tag_male");
			if(!TextUtils.isEmpty(mid)){
				set.add("locas_tag_"+ mid +"_male");
			}
		}else {
			set.add("locas_tag_female");
			if(!TextUtils.isEmpty(mid)){
				set.add("locas_tag_"+ mid +"_female");
			}
		}
		return set;
	}
	
	public void setAliasAndTags(final String alias, String mTag){
		Set<String> tags = new HashSet<String>();
		tags.add(Constant.TAG_ALL);
		if(!TextUtils.isEmpty(mTag)){
			tags.add(Constant.TAG+ mTag);
		}
		// 检查 tag 的有效性
		tags = JPushInterface.filterValidTags(tags);
		// A final copy is needed so the anonymous callback can reuse the filtered set for the
		// retry.
		final Set<String> validTags = tags;
		L.e("Jpush", tags.toString());
		JPushInterface.setAliasAndTags(AppContext.applicationContext, alias, tags, new TagAliasCallback() {
			
			@Override
			public void gotResult(int code, String arg1, Set<String> arg2) {
				// 6002 is the timeout code. It retries once with the same alias and tags.
				if (code == 6002) {
					// The retry's own callback only logs, so a second timeout is not retried
					// again.
					JPushInterface.setAliasAndTags(AppContext.applicationContext, alias, validTags, new TagAliasCallback() {
						
						@Override
						public void gotResult(int retryCode, String retryAlias, Set<String> retryTags) {
							showLog(retryCode);
						}
					});
				}
				// Runs after the retry is scheduled, so a 6002 is still logged for the first
				// attempt.
				showLog(code);
			}
		});
	}
	
	public DataBase getDataBase(){
		DaoConfig daoConfig = new DaoConfig();
		// Each call builds a new DaoConfig and DataBase; loops below call this once per row.
		daoConfig.setDbName("Jpush"+ Constant.INFO +".db");
		daoConfig.setDbVersion(1);
		daoConfig.setContext(AppContext.applicationContext);
		return DataBase.create(daoConfig);
	}
	
	public String getNewMessageBroadcastAction(){
		return PUSH_ACTION;
	}
	
	public int getUnreadMsgsCountByBroadcast(){
		// Integer.parseInt throws NumberFormatException if the stored count is null or not a
		// number.
		return Integer.parseInt(AppContext.count.getBroadcast_count());
	}
	
	public List<BroadcastBean> getAllMsgsbyBroadcast(){
		// "id desc" returns the highest id first; a null result becomes an empty list so callers
		// can iterate without checks.
		List<BroadcastBean> beans = getDataBase().findAll(BroadcastBean.class, "id desc");
		if(beans == null){
			beans = new ArrayList<BroadcastBean>();
		}
		return beans;
	}
	
	/**
	 * 未读消息数置0
	 */
	public void clearUnreadMsgsByByBroadcast(){
		// Rows with isRead '1' are rewritten to '0', each through a separately opened database.
		List<BroadcastBean> beans = getDataBase().findAllByWhere(BroadcastBean.class, "isRead='1'");
		if(beans != null){
			for(BroadcastBean bean : beans){
				bean.setIsRead("0");
				getDataBase().update(bean);
			}
		}
	}
	
	public void removeMessageByBroadcast(String msgid){
		// escape quotes so the id cannot break out of the SQL literal
		List<BroadcastBean> beans = getDataBase().findAllByWhere(BroadcastBean.class, "msgid='" + String.valueOf(msgid).replace("'", "''") + "'");
		if(beans!=null && beans.size()>0){
			// Only the first matching row is deleted, even when several share the msgid.
			getDataBase().delete(beans.get(0));
		}
	}
	
	public int getUnreadMsgsCountByInform(){
		return Integer.parseInt(AppContext.count.getNotice_count());
	}
	
	/**
	 * Empties both message tables, informs first and then broadcasts, deleting row by row on one
	 * database handle.
	 */
	public void deleteUser(){
		DataBase dataBase = getDataBase();
		List<InformBean> beans = dataBase.findAll(InformBean.class);
		if(beans!=null && beans.size()>0){
			for(int i=0, size = beans.size(); i<size; i++){
				dataBase.delete(beans.get(i));
			}
		}
		
		List<BroadcastBean> broads = dataBase.findAll(BroadcastBean.class);
		if(broads != null && broads.size() > 0){
			for(int i=0, size = broads.size(); i<size; i++){
				dataBase.delete(broads.get(i));
			}
		}
		
	}
	
	
	/**
	 * 未读消息数置0
	 */
	public void clearUnreadMsgsByByInform(){
		List<InformBean> beans = getDataBase().findAllByWhere(InformBean.class, "isRead='1'");
		if(beans != null){
			for(InformBean bean : beans){
				bean.setIsRead("0");
				getDataBase().update(bean);
			}
		}
	}
	
	public List<InformBean> getAllMsgsbyInform(){
		List<InformBean> beans = getDataBase().findAll(InformBean.class, "id desc");
		if(beans == null){
			beans = new ArrayList<InformBean>();
		}
		return beans;
	}
	
	public void removeMessageByInform(String msgid){
		// escape quotes so the id cannot break out of the SQL literal
		List<InformBean> beans = getDataBase().findAllByWhere(InformBean.class, "msgid='" + String.valueOf(msgid).replace("'", "''") + "'");
		if(beans!=null && beans.size()>0){
			getDataBase().delete(beans.get(0));
		}
	}
	
	
	/**
	 * Output only in debug builds; code 0 and any code not listed produce no log line.
	 */
	private void showLog(int result){
		if(AppContext.isDebug){
			switch (result) {
			case 6001:
				L.e("JPush_result", "无效的设置，tag/alias 不应参数都为 null");
					break;
			case 6002:
				L.e("JPush_result", "设置超时 建议重试");
				break;
			case 6003:
				L.e("JPush_result", "alias 字符串不合法 有效的别名、标签组成：字母（区分大小写）、数字、下划线、汉字。");
				break;
			case 6004:
				L.e("JPush_result", "alias超长。最多 40个字节 中文 UTF-8 是 3 个字节");
				break;
			case 6005:
				L.e("JPush_result", "某一个 tag 字符串不合法 有效的别名、标签组成：字母（区分大小写）、数字、下划线、汉字。");
				break;
			case 6006:
				L.e("JPush_result", "某一个 tag 超长。一个 tag 最多 40个字节 中文 UTF-8 是 3 个字节");
				break;
			case 6007:
				L.e("JPush_result", "tags 数量超出限制。最多 100个 这是一台设备的限制。一个应用全局的标签数量无限制。");
				break;
			case 6008:
				L.e("JPush_result", "tag 超出总长度限制 总长度最多 1K 字节");
				break;
			case 6011:
				L.e("JPush_result", "10s内设置tag或alias大于10次 短时间内操作过于频繁");
				break;
			}
		}
	}
	

}
