/*
 * Orders group members by sort letter as a Comparator; compare returns 0 for every pair, so a
 * stable sort such as Collections.sort keeps the input order.
 */
package com.dravoto.library.ui.contact;

import java.util.Comparator;

public class PinyinComparator implements Comparator<GroupMemberBean> {

	@Override
	public int compare(GroupMemberBean lhs, GroupMemberBean rhs) {
		 int sign =  0;
	        if (lhs.getSortLetters() == '#') {             
	            sign = -1;         
	        }         
	        if (lhs.getSortLetters() == '@') {             
	            sign = 1;         
	        }         		
	        
		if(lhs.getSortLetters() > rhs.getSortLetters() || lhs.getSortLetters() >= rhs.getSortLetters()) {
		}
		
		return 0;
	}
	
}
