/*
 * Holds wifi login data as four strings: code, nickName, sex and url, set through plain setters
 * with nothing checked.
 */
package com.mitador.locas.bean;

public class WifiLogin {
	private String code;
	private String nickName;
	private String sex;
	private String url;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
