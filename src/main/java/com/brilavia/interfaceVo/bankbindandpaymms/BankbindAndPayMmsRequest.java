/*
 * Holds the fields of a combined bind-and-pay SMS request, which
 * BankbindAndPayMmsService.convertToXml writes in a fixed order into the signed msgContent block.
 * Most string fields are sent whenever they are non-null, so an empty string still yields an empty
 * element. expireDate and cvv2 also have to be non-empty, and FusionField.isCreditCardPay has to
 * be true.
 */
package com.brilavia.interfaceVo.bankbindandpaymms;

import com.brilavia.BaseRequest;

public class BankbindAndPayMmsRequest extends BaseRequest {
	private String phoneNo;// 手机号
	private String customerId;// 商户用户id

	private String pan;// 卡全号

	/**
	 * Written as <shortPan> right after <pan> when non-null, so a request may carry both.
	 */
	private String shortPan;

	/**
	 * Kept as a string and sent exactly as set, after escaping; no number format is checked.
	 */
	private String amt;// 支付金额
	private String orderId;// 订单号

	private String bankId;// 银行编号
	private int idType;// 证件类型
	private String id;// 证件号码
	private String holderName;// 持卡人姓名
	private String expireDate;
	private String cvv2;
	private String token;
	/**
	 * idType and vaType are ints, so both are always sent and default to 0.
	 */
	private int vaType;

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

	public String getBankId() {
		return bankId;
	}

	public void setBankId(String bankId) {
		this.bankId = bankId;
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

	public String getExpireDate() {
		return expireDate;
	}

	public void setExpireDate(String expireDate) {
		this.expireDate = expireDate;
	}

	public String getCvv2() {
		return cvv2;
	}

	public void setCvv2(String cvv2) {
		this.cvv2 = cvv2;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public int getVaType() {
		return vaType;
	}

	public void setVaType(int vaType) {
		this.vaType = vaType;
	}

	public String getShortPan() {
		return shortPan;
	}

	public void setShortPan(String shortPan) {
		this.shortPan = shortPan;
	}

}
