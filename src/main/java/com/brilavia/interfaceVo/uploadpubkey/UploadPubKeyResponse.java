/*
 * Reply of the public-key upload. UploadPubKeyPuller fills certNo and privateKey from elements of
 * the same name, and each stays null when its element is absent.
 */
package com.brilavia.interfaceVo.uploadpubkey;

import com.brilavia.BaseResponse;

/**
 * 手机控件充值接口上送公钥接口响应对象.
 * 
 */
public class UploadPubKeyResponse extends BaseResponse {
	// 服务器公钥证书
	private String certNo;

	// 用户不同卡券私钥信息
	private String privateKey;
	
	public String getPrivateKey() {
		return privateKey;
	}

	public void setPrivateKey(String privateKey) {
		this.privateKey = privateKey;
	}

	public String getCertNo() {
		return certNo;
	}

	public void setCertNo(String certNo) {
		this.certNo = certNo;
	}
	
}
