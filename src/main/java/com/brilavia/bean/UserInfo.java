/*
 * Serializable record of the current user's partner user id, merchant id, certificate number and
 * private key, all kept as strings. FusionField.mUserInfo holds one instance.
 * PCIKeyTool.signWithUserPrivateKey reads the key from that instance as a Base64 PKCS#8 string and
 * returns null while the key is null.
 */
package com.brilavia.bean;

import java.io.Serializable;

/**
 * 用户信息：商户用户号、协议编码、证书号与服务端下发的用户私钥（按 partnerUserId+merchantId 存入首选项）
 */
public class UserInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	// 商户用户号
	private String partnerUserId;
	// 协议编码
	private String merchantId;
	// 证书号
	private String certNo;
	// 用户私钥
	private String userPrivateKeyPrivateKey;

	public String getPartnerUserId() {
		return partnerUserId;
	}

	public void setPartnerUserId(String partnerUserId) {
		this.partnerUserId = partnerUserId;
	}

	public String getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

	public String getCertNo() {
		return certNo;
	}

	public void setCertNo(String certNo) {
		this.certNo = certNo;
	}

	public String getUserPrivateKeyPrivateKey() {
		return userPrivateKeyPrivateKey;
	}

	public void setUserPrivateKeyPrivateKey(String userPrivateKeyPrivateKey) {
		this.userPrivateKeyPrivateKey = userPrivateKeyPrivateKey;
	}
}
