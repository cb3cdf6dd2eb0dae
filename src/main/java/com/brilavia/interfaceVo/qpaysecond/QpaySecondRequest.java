/*
 * Holds, as strings, the inputs of one QpaySecondService call. convertToXml writes each non-empty
 * field into the signed msgContent block under a tag of the same name, and writes cvv2 only when
 * FusionField.isCreditCardPay is true. setSign and getPublicMsg, which the service calls, come
 * from BaseRequest.
 */
package com.brilavia.interfaceVo.qpaysecond;

import com.brilavia.BaseRequest;

public class QpaySecondRequest extends BaseRequest{

	private String shortPan;// 快捷支付协议号
	private String cvv2;// 卡背面3位数密码
	private String orderId;// 商户订单号
	/**
	 * Sent as text after HTML escaping; nothing on this path checks or formats it as a number.
	 */
	private String amt;// 支付金额
	private String validateCode;// 验证码
	private String token;
	
	private String productName;// 产品名称
	private String total;
	/**
	 * Written as the termTxnTime element exactly as set, when it is non-empty.
	 */
	private String termTxnTime;

	

	public String getTermTxnTime() {
		return termTxnTime;
	}

	public void setTermTxnTime(String termTxnTime) {
		this.termTxnTime = termTxnTime;
	}

	public String getShortPan() {
		return shortPan;
	}

	public void setShortPan(String shortPan) {
		this.shortPan = shortPan;
	}

	public String getCvv2() {
		return cvv2;
	}

	public void setCvv2(String cvv2) {
		this.cvv2 = cvv2;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getAmt() {
		return amt;
	}

	public void setAmt(String amt) {
		this.amt = amt;
	}

	public String getValidateCode() {
		return validateCode;
	}

	public void setValidateCode(String validateCode) {
		this.validateCode = validateCode;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getTotal() {
		return total;
	}

	public void setTotal(String total) {
		this.total = total;
	}

}
