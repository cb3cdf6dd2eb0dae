/*
 * Carries orderId and termTxnTime for a pay-result query; QueryPayResultService writes each
 * non-null one into the signed msgContent, orderId first.
 */
package com.brilavia.interfaceVo.querypayresult;

import com.brilavia.BaseRequest;

public class QueryPayResultRequest extends BaseRequest 
{
	/**
	 * 本次交易日期及时间
	 */
	private String termTxnTime;
	
	/**
	 * 系统订单号
	 */
	private String orderId;


	public String getTermTxnTime() {
		return termTxnTime;
	}

	public void setTermTxnTime(String termTxnTime) {
		this.termTxnTime = termTxnTime;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	
}
