/*
 * Format checks for phone numbers and e-mail addresses. null gives false instead of an exception.
 */
package com.mitador.locas.utils;

import java.util.regex.Pattern;

public class PatternUtil {

	/** Mainland China mobile number: 11 digits starting with 1. */
	private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
	private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

	public static boolean patternPhone(String phone) {
		return phone != null && PHONE.matcher(phone).matches();
	}

	public static boolean patternEmail(String email) {
		return email != null && EMAIL.matcher(email).matches();
	}
}
