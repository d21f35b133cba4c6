package com.mitador.locas.widget;

import com.mitador.locas.bean.Letter;

import java.util.Comparator;

/**
 * 根据拼音来排列ListView里面的数据类
 */
public class PinyinComparator implements Comparator<Letter> {

	/**
	 * '@' sorts before all other letters and '#' sorts after them. All
	 * other letters sort by char value.
	 */
	public int compare(Letter o1, Letter o2) {
		if (o1.getSortLetters() == o2.getSortLetters()) {
			return 0;
		}else if (o1.getSortLetters() == '@' || o2.getSortLetters() == '#') {
			return -1;
		}else if(o1.getSortLetters() == '#' || o2.getSortLetters() == '@') {
			return 1;
		}else if (o1.getSortLetters() > o2.getSortLetters()) {
			return 1;
		}else if (o1.getSortLetters() < o2.getSortLetters()) {
			return -1;
		}
		return 0;
	}
}
