/*
 * Encrypts text to Base64 and decrypts it back with DES, building the cipher the same way for both
 * directions from one key string. The same key must be used on both sides, and each call creates a
 * new Cipher, so the methods share no state.
 */
package com.ljw;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * DES of the requests and replies: DES/CBC/PKCS5Padding, the key's first 8 bytes as key and IV,
 * the ciphertext as Base64 text.
 */
public class DesActivity {

	public static String encryptDES(String encryptString, String encryptKey) throws Exception {
		// PKCS5 padding adds 1 to 8 bytes: 5 input bytes become 8 ciphertext bytes, or 12 Base64
		// characters, and 8 bytes become 16, or 24 characters.
		byte[] data = cipher(Cipher.ENCRYPT_MODE, encryptKey).doFinal(encryptString.getBytes("UTF-8"));
		return Base64.encodeToString(data, Base64.NO_WRAP);
	}

	public static String decryptDES(String decryptString, String decryptKey) throws Exception {
		// DEFAULT decoding tolerates line breaks in the input; a wrong key or altered text usually
		// fails the padding check and throws.
		byte[] data = cipher(Cipher.DECRYPT_MODE, decryptKey).doFinal(Base64.decode(decryptString, Base64.DEFAULT));
		return new String(data, "UTF-8");
	}

	private static Cipher cipher(int mode, String key) throws Exception {
		// A key shorter than 8 UTF-8 bytes makes DESKeySpec throw, and bytes after the eighth
		// change nothing.
		byte[] keyBytes = key.getBytes("UTF-8");
		Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
		cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(keyBytes)),
				new IvParameterSpec(keyBytes, 0, 8));
		return cipher;
	}
}
