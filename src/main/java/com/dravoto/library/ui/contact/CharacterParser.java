package com.dravoto.library.ui.contact;

import java.nio.charset.Charset;

/**
 * Turns Chinese text into pinyin initials, one lowercase letter per character, using the GB2312
 * code table (level-1 characters are ordered by pinyin). Other characters, including level-2
 * characters, are kept as they are.
 */
public class CharacterParser {
	/** GB2312 section-position codes where each initial's range starts; the last ends level 1. */
	private static final int[] BOUNDS = { 1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212,
			3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590 };
	private static final String LETTERS = "abcdefghjklmnopqrstwxyz";
	private static final Charset GB = Charset.isSupported("GB2312") ? Charset.forName("GB2312")
			: Charset.isSupported("GBK") ? Charset.forName("GBK") : null;
	private static CharacterParser instance;

	public static synchronized CharacterParser getInstance() {
		if (instance == null) instance = new CharacterParser();
		return instance;
	}

	public String getSelling(String chs) {
		StringBuilder sb = new StringBuilder(chs.length());
		for (int i = 0; i < chs.length(); i++) sb.append(initial(chs.charAt(i)));
		return sb.toString();
	}

	private char initial(char c) {
		if (c < 0x80 || GB == null) return c;
		byte[] bytes = String.valueOf(c).getBytes(GB);
		if (bytes.length != 2) return c;
		int code = ((bytes[0] & 0xff) - 160) * 100 + ((bytes[1] & 0xff) - 160);
		for (int i = 0; i < LETTERS.length(); i++) {
			if (code >= BOUNDS[i] && code < BOUNDS[i + 1]) return LETTERS.charAt(i);
		}
		return c;
	}
}
