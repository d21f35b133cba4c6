/*
 * Immutable contact entry: name, header title, sort letter, and the icon and button values, all
 * fixed by the constructor and read through getters.
 */
package com.dravoto.library.ui.contact;

/** A contact row for SortGroupMemberAdapter, sorted by PinyinComparator. */
public class GroupMemberBean {
	private final String name;
	private final String title;
	private final char sortLetters;
	private final int icon;
	private final int buttonStyle;
	private final boolean button;

	public GroupMemberBean(String name, String title, char sortLetters, int icon, int buttonStyle, boolean button) {
		this.name = name;
		this.title = title;
		this.sortLetters = sortLetters;
		this.icon = icon;
		this.buttonStyle = buttonStyle;
		this.button = button;
	}

	public String getName() {
		return name;
	}

	/** Header text for items sorted under '@'. */
	public String getTitle() {
		return title;
	}

	public char getSortLetters() {
		return sortLetters;
	}

	public int getIcon() {
		return icon;
	}

	public int getButtonStyle() {
		return buttonStyle;
	}

	/**
	 * Reports the flag given at construction; the buttonStyle value is stored whether this flag is
	 * true or false.
	 */
	public boolean hasButton() {
		return button;
	}
}
