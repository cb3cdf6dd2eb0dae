/*
 * Keeps one RSA private key in a static field shared by all callers, so a single init call serves
 * every later sign call. sign returns null until a key has loaded.
 */
package com.zentevio.apps.schedule.tools;

import android.util.Base64;

import java.io.InputStream;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

import com.brilavia.tools.orgss.PCIKeyTool;

/**
 * 快钱订单签名：init 读入商户私钥（PKCS#8 PEM），sign 以 SHA1withRSA 签名并返回 Base64 串；没有私钥时返回 null
 */
public class RSATool {
	private static PrivateKey privateKey;

	/**
	 * Any failure is printed and swallowed, leaving the previous key in place, so a key that never
	 * loaded shows up only as sign returning null.
	 */
	public static void init(InputStream is) {
		try {
			privateKey = KeyFactory.getInstance("RSA").generatePrivate(
					new PKCS8EncodedKeySpec(Base64.decode(PCIKeyTool.readPem(is), Base64.DEFAULT)));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static String sign(String content) {
		if (privateKey == null) {
			return null;
		}
		try {
			Signature signature = Signature.getInstance("SHA1withRSA");
			signature.initSign(privateKey);
			signature.update(content.getBytes("UTF-8"));
			// NO_WRAP keeps the Base64 signature on one line with no newline characters.
			return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
