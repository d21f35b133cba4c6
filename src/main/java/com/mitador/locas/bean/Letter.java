/*
 * Holds one sort character, readable through accessors or directly by subclasses because the field
 * is protected.
 */
package com.mitador.locas.bean;

import com.dravoto.frame.database.annotate.Transient;

public class Letter {
	
	
	@Transient
	protected char sortLetters;  //显示数据拼音的首字母

	public char getSortLetters() {
		return sortLetters;
	}

	public void setSortLetters(char sortLetters) {
		this.sortLetters = sortLetters;
	}

	
	
}
