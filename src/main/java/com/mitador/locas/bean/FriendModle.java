/*
 * Holds a name and a string list, but with no accessors both stay private.
 */
package com.mitador.locas.bean;

import java.util.List;

public class FriendModle {
	private String name;

	private List<String> list;

}
