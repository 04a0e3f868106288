package app.util;

import java.security.MessageDigest;

/**
 * One-way digest of the protocol (passwords, VerifyCode, nonce strings): MD5 as 32 lower-case hex digits.
 */
public class PasswordEncoder {

	public static String encode(String text) {
		try {
			StringBuilder sb = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
