/*
 * Carries the card, identity, order and verification values of a pay request on top of
 * BaseRequest. QpayFirstService.convertToXml reads them through the getters and writes each
 * non-empty string as an element of the signed msgContent body.
 */
package com.brilavia.interfaceVo.qpayfirst;

import com.brilavia.BaseRequest;

public class QpayFirstRequest extends BaseRequest {
	/**
	 * Null or empty strings are left out of the request body entirely.
	 */
	private String pan;
	private String phoneNo;
	
	private String token;
	
	/**
	 * Sent only when non-empty and FusionField.isCreditCardPay is true at the moment the XML is
	 * built.
	 */
	private String expireDate;
	/**
	 * Always written to the body, so an unset value goes out as 0.
	 */
	private int idType;
	private String id;
	private String holderName;
	/**
	 * Like expireDate, dropped from the body unless FusionField.isCreditCardPay is true, even when
	 * a value is present.
	 */
	private String cvv2;
	
	private String orderId;
	/**
	 * amt and total are strings passed through as given, only HTML-escaped, with no formatting or
	 * number conversion.
	 */
	private String amt;
	
	private String validateCode;
	
	private String productName;
	private String total;
	/**
	 * 终端上送时间
	 */
	private String termTxnTime;
	
	/**
	 * termTxnTime is written last in msgContent when non-empty.
	 */
	public String getTermTxnTime() {
		return termTxnTime;
	}
	public void setTermTxnTime(String termTxnTime) {
		this.termTxnTime = termTxnTime;
	}
	public String getPan() {
		return pan;
	}
	public void setPan(String pan) {
		this.pan = pan;
	}
	public String getPhoneNo() {
		return phoneNo;
	}
	public void setPhoneNo(String phoneNo) {
		this.phoneNo = phoneNo;
	}
	public String getToken() {
		return token;
	}
	public void setToken(String token) {
		this.token = token;
	}
	public String getExpireDate() {
		return expireDate;
	}
	public void setExpireDate(String expireDate) {
		this.expireDate = expireDate;
	}
	public int getIdType() {
		return idType;
	}
	public void setIdType(int idType) {
		this.idType = idType;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getHolderName() {
		return holderName;
	}
	public void setHolderName(String holderName) {
		this.holderName = holderName;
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
