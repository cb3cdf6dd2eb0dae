/*
 * Holds the values of a payment request on top of BaseRequest. PayMmsService.convertToXml reads
 * them through the getters to build the signed msgContent body.
 */
package com.brilavia.interfaceVo.paymms;

import com.brilavia.BaseRequest;

/**
 * 支付发送短信Request
 *
 */
public class PayMmsRequest extends BaseRequest {
	/**
	 * Any string field left null is left out of the request body. An empty string still produces
	 * an empty element.
	 */
	private String phoneNo;
	private String customerId;
	private String pan;
	private String shortPan;
	private String amt;
	private String orderId;
	/**
	 * Always written to the body, so an unset value is sent as 0.
	 */
	private int vaType;
	/**
	 * Written last in msgContent when non-null.
	 */
	private String token;

	public String getPhoneNo() {
		return phoneNo;
	}

	public void setPhoneNo(String phoneNo) {
		this.phoneNo = phoneNo;
	}

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public String getPan() {
		return pan;
	}

	public void setPan(String pan) {
		this.pan = pan;
	}

	public String getShortPan() {
		return shortPan;
	}

	public void setShortPan(String shortPan) {
		this.shortPan = shortPan;
	}

	public String getAmt() {
		return amt;
	}

	public void setAmt(String amt) {
		this.amt = amt;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public int getVaType() {
		return vaType;
	}

	public void setVaType(int vaType) {
		this.vaType = vaType;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
