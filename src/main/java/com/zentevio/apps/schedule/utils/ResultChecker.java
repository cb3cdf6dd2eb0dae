/*
 * Verifies the signature inside a payment result string with SHA1withRSA and an X.509 RSA public
 * key given as Base64. Every failure, including a malformed string, maps to
 * RESULT_CHECK_SIGN_FAILED rather than an exception.
 */
package com.zentevio.apps.schedule.utils;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * 检查支付宝返回结果的签名：result={...} 中 sign_type 之前的内容须能用支付宝公钥验证 sign
 */
public class ResultChecker {
	/** 签名不符，订单信息被篡改 */
	public static final int RESULT_CHECK_SIGN_FAILED = 1;
	/**
	 * Zero means the signature matched.
	 */
	public static final int RESULT_CHECK_SIGN_SUCCEED = 0;
	/** 支付宝公钥：与 partner 一样未随代码提供 */
	public static final String ALIPAY_PUBLIC = "YOUR_ALIPAY_PUBLIC_KEY";

	private String content;

	public ResultChecker(String content) {
		this.content = content;
	}

	/**
	 * 用支付宝公钥检查（旅途的支付页不从服务器取公钥）
	 */
	public int checkSign() {
		return checkSign(ALIPAY_PUBLIC);
	}

	public int checkSign(String publicKey) {
		try {
			// Takes the text between "result={" and the last "}". For example, for
			// x;result={a="1"&sign_type="RSA"&sign="XYZ"} the signed content becomes a="1" and the
			// signature becomes XYZ.
			String result = content.substring(content.indexOf("result={") + "result={".length(), content.lastIndexOf("}"));
			int signTypeIndex = result.indexOf("&sign_type=");
			int signIndex = result.indexOf("&sign=\"");
			// Both markers must be present; a result without either one is rejected before any key
			// work.
			if (signTypeIndex < 0 || signIndex < 0) {
				return RESULT_CHECK_SIGN_FAILED;
			}
			String signContent = result.substring(0, signTypeIndex);
			String sign = result.substring(signIndex + "&sign=\"".length(), result.indexOf("\"", signIndex + "&sign=\"".length()));
			PublicKey key = KeyFactory.getInstance("RSA").generatePublic(
					new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)));
			Signature signature = Signature.getInstance("SHA1withRSA");
			signature.initVerify(key);
			signature.update(signContent.getBytes("UTF-8"));
			// The signature text is Base64-decoded before verification.
			return signature.verify(Base64.decode(sign, Base64.DEFAULT)) ? RESULT_CHECK_SIGN_SUCCEED : RESULT_CHECK_SIGN_FAILED;
		} catch (Exception e) {
			e.printStackTrace();
			return RESULT_CHECK_SIGN_FAILED;
		}
	}
}
