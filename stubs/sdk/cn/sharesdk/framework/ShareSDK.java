// Stand-in for ShareSDK's ShareSDK (social sharing service): hands out a Platform for a platform name.
package cn.sharesdk.framework;

public class ShareSDK {
	public static Platform getPlatform(String name) {
		return new Platform();
	}
}
