package com.mitador.locas.Http;

import java.security.MessageDigest;
import java.util.Arrays;

/**
 * Request signatures: the parts are sorted, joined with no separator and hashed with SHA-1
 * (lower-case hex). The server recomputes the same value from the fields it receives, e.g.
 * sign(appKey, deviceId, nonceStr, timestamp) or sign(phone, password, timestamp, nonceStr).
 */
public class SignatureUtil {

	public static String sign(String... parts) {
		String[] s = new String[parts.length];
		for (int i = 0; i < parts.length; i++) {
			s[i] = String.valueOf(parts[i]);
		}
		Arrays.sort(s);
		StringBuilder joined = new StringBuilder();
		for (String p : s) {
			joined.append(p);
		}
		try {
			byte[] d = MessageDigest.getInstance("SHA-1").digest(joined.toString().getBytes("UTF-8"));
			StringBuilder hex = new StringBuilder();
			for (byte b : d) {
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
