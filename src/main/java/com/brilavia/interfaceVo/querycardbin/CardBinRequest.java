/*
 * Carries the pan CardBinService puts in the signed msgContent, omitted when null.
 */
package com.brilavia.interfaceVo.querycardbin;

import com.brilavia.BaseRequest;

public class CardBinRequest extends BaseRequest 
{
	/**
	 * 银行卡号
	 */
	private String pan;

	public String getPan() {
		return pan;
	}

	public void setPan(String pan) {
		this.pan = pan;
	}
	
	
}
