/*
 * Holds three broadcast strings, for main, load and unload, as public constants sharing one
 * prefix.
 */
package com.mitador.locas.utils.config;

public class BroadcastConfig {

	// 开启广播
	public static final String BROADCAST_MAIN = "com.mitador.locas.service.main";

	// 装载广播
	public static final String BROADCAST_LOAD = "com.mitador.locas.service.loadBroadcast";

	// 卸载广播
	public static final String BROADCAST_UNLOAD = "com.mitador.locas.service.unloadBroadcast";
}
