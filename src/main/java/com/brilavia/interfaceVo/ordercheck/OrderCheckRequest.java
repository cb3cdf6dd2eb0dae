/*
 * Holds the fields of an order-check call, which OrderCheckService writes out as msgContent
 * elements, plus a private key kept in this class.
 */
package com.brilavia.interfaceVo.ordercheck;

import com.brilavia.BaseRequest;

public class OrderCheckRequest extends BaseRequest{
	/**
	 * Stored here rather than in the base class; the overriding accessors below read and write
	 * only this field and hand back the same array, not a copy.
	 */
	private byte[]privateKey;

	@Override
	public byte[] getPrivateKey() {
		return privateKey;
	}

	@Override
	public void setPrivateKey(byte[] privateKey) {
		this.privateKey = privateKey;
	}

	// 交易流水号
	private String orderId;

	// 交易金额
	private String amt;
	/**
	 * Amounts, counts and times are all kept as strings and sent as given after escaping, with no
	 * format check.
	 */
	private String productName;
	private String total;
	private String merchantDisplayName;
	private String unitPrice;
	private String merchantOrderTime;
	/**
	 * Sent as its own element, separate from the signature that OrderCheckService computes and
	 * stores through setSign.
	 */
	private String orderSign;
	
	/**
	 * Not written by OrderCheckService.convertToXml; the server's verify result comes back in
	 * OrderCheckResponse instead.
	 */
	private String verifyResult;

	public String getVerifyResult() {
		return verifyResult;
	}

	public void setVerifyResult(String verifyResult) {
		this.verifyResult = verifyResult;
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

	public String getMerchantDisplayName() {
		return merchantDisplayName;
	}

	public void setMerchantDisplayName(String merchantDisplayName) {
		this.merchantDisplayName = merchantDisplayName;
	}

	public String getUnitPrice() {
		return unitPrice;
	}

	public void setUnitPrice(String unitPrice) {
		this.unitPrice = unitPrice;
	}

	public String getMerchantOrderTime() {
		return merchantOrderTime;
	}

	public void setMerchantOrderTime(String merchantOrderTime) {
		this.merchantOrderTime = merchantOrderTime;
	}

	public String getOrderSign() {
		return orderSign;
	}

	public void setOrderSign(String orderSign) {
		this.orderSign = orderSign;
	}

}
