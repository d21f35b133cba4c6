/*
 * Hashes a string with MD5 and returns the digest as lowercase hex.
 */
package com.dravoto.library.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {

	/** MD5 of the UTF-8 bytes of s, as 32 lowercase hex digits. */
	public static String getMD5String(String s) {
		try {
			byte[] hash = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder(32);
			for (byte b : hash) {
				// Each byte gives two hex digits, high nibble first, and the masks drop sign
				// extension: byte -85 (0xAB) gives 'a' then 'b'.
				sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
			// Both checked exceptions are rethrown unchecked.
			throw new RuntimeException(e);
		}
	}
}
