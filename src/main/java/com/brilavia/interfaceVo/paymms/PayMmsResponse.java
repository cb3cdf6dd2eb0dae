/*
 * Adds a token to BaseResponse, which PayMmsPuller fills from the reply's token element.
 */
package com.brilavia.interfaceVo.paymms;

import com.brilavia.BaseResponse;

/**
 * 支付发送短信Response
 *
 */
public class PayMmsResponse extends BaseResponse {
	private String token;

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
