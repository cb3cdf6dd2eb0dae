package com.brilavia.interfaceVo.bankbindandpaymms;

import com.brilavia.BaseResponse;

/**
 * Extends BaseResponse with token, which BankBindAndPayMmsPuller fills from a <token> element, and
 * noticeFlag, both held through plain accessors.
 */
public class BankbindAndPayMmsResponse extends BaseResponse {
	private String token;
	private String noticeFlag;

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getNoticeFlag() {
		return noticeFlag;
	}

	public void setNoticeFlag(String noticeFlag) {
		this.noticeFlag = noticeFlag;
	}
}
