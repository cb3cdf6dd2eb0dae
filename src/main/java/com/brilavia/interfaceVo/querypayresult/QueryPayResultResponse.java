/*
 * Holds payResult as QueryPayResultPuller copies it from the reply; null when no such text
 * arrives.
 */
package com.brilavia.interfaceVo.querypayresult;

import com.brilavia.BaseResponse;

public class QueryPayResultResponse extends BaseResponse 
{
	/**
	 * 支付结果
	 */
	private  String payResult;

	public String getPayResult() {
		return payResult;
	}

	public void setPayResult(String payResult) {
		this.payResult = payResult;
	}
}
