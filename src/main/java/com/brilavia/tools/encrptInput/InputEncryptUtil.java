/*
 * Round-trips short strings: encrypt turns UTF-8 text into Base64 AES ciphertext, and decrypt
 * reverses it. Both derive the key in key() from the password, so decryption works only with the
 * exact password string used to encrypt. Both return null on any failure, such as null content or
 * the wrong password.
 */
package com.brilavia.tools.encrptInput;

import com.brilavia.tools.orgss.Base64;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 输入内容（卡号、CVV2、手机号）在内存中加密保存：以输入密码的 SHA-256 为 AES 密钥，结果为 Base64 串。
 * 解密失败时返回 null。
 */
public class InputEncryptUtil {
	private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

	public static String encrypt(String content, String password) {
		try {
			Cipher cipher = Cipher.getInstance(TRANSFORMATION);
			cipher.init(Cipher.ENCRYPT_MODE, key(password));
			return Base64.encode(cipher.doFinal(content.getBytes("UTF-8")));
		} catch (Exception e) {
			return null;
		}
	}

	public static String decrypt(String content, String password) {
		if (content == null) {
			return null;
		}
		try {
			Cipher cipher = Cipher.getInstance(TRANSFORMATION);
			cipher.init(Cipher.DECRYPT_MODE, key(password));
			return new String(cipher.doFinal(Base64.decode(content)), "UTF-8");
		} catch (Exception e) {
			return null;
		}
	}

	private static SecretKeySpec key(String password) throws Exception {
		// String.valueOf turns a null password into the text "null", so a key is still produced.
		// The first 16 of the 32 SHA-256 digest bytes form a 128-bit AES key.
		byte[] digest = MessageDigest.getInstance("SHA-256").digest(String.valueOf(password).getBytes("UTF-8"));
		return new SecretKeySpec(digest, 0, 16, "AES");
	}
}
