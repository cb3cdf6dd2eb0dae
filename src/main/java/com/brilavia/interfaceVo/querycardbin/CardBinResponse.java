/*
 * Holds the bankId, cardType and noticeFlag strings that CardBinPuller copies verbatim from
 * same-named reply elements; each stays null when its element is missing or has no text.
 */
package com.brilavia.interfaceVo.querycardbin;

import com.brilavia.BaseResponse;

public class CardBinResponse extends BaseResponse 
{
	/**
	 * 银行Id
	 */
	private String bankId;
	
	/**
	 * 卡类型
	 */
	private String cardType;
	
	/**
	 * 交易发卡行提示标识
	 */
	private String noticeFlag;

	public String getBankId() {
		return bankId;
	}

	public void setBankId(String bankId) {
		this.bankId = bankId;
	}

	public String getCardType() {
		return cardType;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

	public String getNoticeFlag() {
		return noticeFlag;
	}

	public void setNoticeFlag(String noticeFlag) {
		this.noticeFlag = noticeFlag;
	}
}
