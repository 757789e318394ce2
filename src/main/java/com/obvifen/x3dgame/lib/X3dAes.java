/*
 * Each call builds its own Cipher, so calls share no cipher state. Encrypt lets any failure throw,
 * while Decrypt catches it.
 */
package com.obvifen.x3dgame.lib;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (ECB, PKCS5 padding) with the key shared with the game server.
 */
public class X3dAes {
	private static final byte[] KEY = "x3dgame-aes-key!".getBytes(StandardCharsets.US_ASCII);

	private static byte[] doFinal(int mode, byte[] data) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(mode, new SecretKeySpec(KEY, "AES"));
		// Padding always adds bytes up to the next 16-byte block: 20 bytes encrypt to 32, and 16
		// bytes also encrypt to 32.
		return cipher.doFinal(data);
	}

	public static byte[] Encrypt(byte[] data) throws Exception {
		return doFinal(Cipher.ENCRYPT_MODE, data);
	}

	// null when the data can't be decrypted
	public static byte[] Decrypt(byte[] data) {
		try {
			return doFinal(Cipher.DECRYPT_MODE, data);
		} catch (Exception e) {
			return null;
		}
	}
}
