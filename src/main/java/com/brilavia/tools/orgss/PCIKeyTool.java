/*
 * Produces SHA1withRSA signatures as Base64 strings using one of two RSA private keys. init must
 * run before sign: it reads a PEM stream, strips the marker lines, and decodes the body as a
 * PKCS#8 key kept statically. signWithUserPrivateKey instead parses the Base64 key in
 * FusionField.mUserInfo on each call. Both paths end in the private sign helper, which returns
 * null when the key or the text is null or signing fails.
 */
package com.brilavia.tools.orgss;

import com.brilavia.tools.FusionField;
import com.brilavia.tools.log.LogUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * 报文签名工具：商户私钥（init 读入的 PEM）签订单串，用户私钥（服务端 M056 下发）签业务报文。
 * 签名算法 SHA1withRSA，结果为 Base64 串；没有私钥或签名失败时返回 null。
 */
public class PCIKeyTool {
	private static final String LOG_TAG = ">>>>>PCIKeyTool<<<<<";
	private static final String SIGN_ALGORITHM = "SHA1withRSA";

	/** 商户私钥 */
	private static PrivateKey merchantKey;

	/**
	 * 读入商户私钥（PKCS#8 PEM）
	 */
	public static void init(InputStream is) {
		try {
			// Replaces the static merchant key. If reading or parsing fails, the error is only
			// logged, the previous key (null at first) stays, and sign keeps returning null.
			merchantKey = readPrivateKey(readPem(is));
		} catch (Exception e) {
			LogUtil.e(LOG_TAG, e.getMessage(), e);
		}
	}

	/**
	 * 用商户私钥签名
	 */
	public static String sign(String src) {
		return sign(merchantKey, src);
	}

	/**
	 * 用当前用户的私钥签名
	 */
	public static String signWithUserPrivateKey(String src) {
		try {
			String userKey = FusionField.mUserInfo.getUserPrivateKeyPrivateKey();
			// The key is parsed again on every call, so a key changed in mUserInfo applies to the
			// next signature. A malformed key is logged and yields null.
			return userKey == null ? null : sign(readPrivateKey(userKey), src);
		} catch (Exception e) {
			LogUtil.e(LOG_TAG, e.getMessage(), e);
			return null;
		}
	}

	private static String sign(PrivateKey key, String src) {
		if (key == null || src == null) {
			return null;
		}
		try {
			Signature signature = Signature.getInstance(SIGN_ALGORITHM);
			signature.initSign(key);
			// The text is signed as its UTF-8 bytes, so the verifier must hash the same encoding.
			signature.update(src.getBytes("UTF-8"));
			return Base64.encode(signature.sign());
		} catch (Exception e) {
			LogUtil.e(LOG_TAG, e.getMessage(), e);
			return null;
		}
	}

	private static PrivateKey readPrivateKey(String base64Key) throws Exception {
		return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(base64Key)));
	}

	/** PEM 文件去掉首尾标记行后的 Base64 正文 */
	public static String readPem(InputStream is) throws IOException {
		BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
		StringBuilder sb = new StringBuilder();
		String line;
		while ((line = reader.readLine()) != null) {
			// Any line starting with five dashes (the BEGIN and END markers) is dropped, and the
			// other lines are trimmed and joined with no separator. Example: a header line, body
			// lines "AB" and "CD", then a footer give "ABCD".
			if (!line.startsWith("-----")) {
				sb.append(line.trim());
			}
		}
		// Closing the reader also closes the caller's stream.
		reader.close();
		return sb.toString();
	}
}
