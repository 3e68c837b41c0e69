package com.altetor.network;

/**
 * Base64 text of picture bytes for the img form field.
 */
public class Base64 {

	public static String encode(byte[] data, int offset, int len) {
		// NO_WRAP keeps the text on one line, with no newlines inside the form value.
		return android.util.Base64.encodeToString(data, offset, len, android.util.Base64.NO_WRAP);
	}
}
