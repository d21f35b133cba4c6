package com.mitador.locas.utils;

import org.json.JSONObject;

/**
 * 网络请求回调方法
 * 
 *
 */
public abstract class CallBack {
	
	/**
	 * 网络请求开始执行方法
	 */
	public void onPreStart(){
		
	}
	
	/**
	 * 文件请求成功回调方法
	 * 
	 * @param t
	 */
	public void onSuccessInAsync(byte[] t){
		
	}
	
	/**
	 * 返回服务器成功回调方法
	 * 
	 * @param t
	 * @param flag
	 */
	public void onSuccess(JSONObject t, String flag) {
		
	}
	
	/**
	 * 网络请求失败回调方法
	 * 
	 * @param errorNo
	 * @param strMsg
	 */
	public void onFailure(int errorNo, String strMsg) {
	}
	
	/**
	 * 网络请求完成方法
	 */
	public void onFinish(){
		
	}
	
	/***
	 * 文件上传的回调方法
	 * 
	 * @param count
	 * @param current
	 */
	public void onLoading(long count, long current){
		
	}
	
}
