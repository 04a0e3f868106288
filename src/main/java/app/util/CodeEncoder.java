package app.util;

import android.util.Base64;

/**
 * Encodes a verify-code source before it is digested: its UTF-8 bytes as Base64 without line
 * breaks, the encoding XmlRequestClient applies to TimeStamp.
 */
public class CodeEncoder {

	public static String encode(String text) {
		try {
			return Base64.encodeToString(text.getBytes("UTF-8"), Base64.NO_WRAP);
		} catch (java.io.UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
