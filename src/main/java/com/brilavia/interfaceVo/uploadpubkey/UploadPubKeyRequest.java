/*
 * Holds the fields of the public-key upload request as Strings, where null means the field is
 * absent. UploadPubKeyService.convertToXml writes only the non-null fields, in the same order as
 * they are declared here, as children of msgContent, after the header text from getPublicMsg. Only
 * merchantDisplayName and productName are HTML-escaped; every other value is written as it stands.
 */
package com.brilavia.interfaceVo.uploadpubkey;

import com.brilavia.BaseRequest;

public class UploadPubKeyRequest extends BaseRequest {
	private String bizSignType;

	private String orderId;

	/**
	 * Kept as text and copied verbatim into the XML, so its number format, such as how many
	 * decimal places it has, is set by the caller.
	 */
	private String amt;

	private String merchantDisplayName;

	private String productName;

	private String unitPrice;

	private String total;

	private String merchantOrderTime;

	private String orderSign;

	private String querySign;
	
	/**
	 * Sent as the pubKey element without escaping, so the value must not contain XML markup
	 * characters such as angle brackets or ampersands.
	 */
	private String pubKey;
	
	/**
	 * @return 获取签名方式
	 */
	public String getBizSignType() {
		return bizSignType;
	}

	/**
	 * @param bizSignType
	 *            签名方式
	 */
	public void setBizSignType(String bizSignType) {
		this.bizSignType = bizSignType;
	}

	/**
	 * @return 获取订单号
	 */
	public String getOrderId() {
		return orderId;
	}

	/**
	 * @param orderId
	 *            订单号
	 */
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	/**
	 * @return 总金额
	 */
	public String getAmt() {
		return amt;
	}

	/**
	 * @param amt
	 *            总金额
	 */
	public void setAmt(String amt) {
		this.amt = amt;
	}

	/**
	 * @return 商户显示名称
	 */
	public String getMerchantDisplayName() {
		return merchantDisplayName;
	}

	/**
	 * @param merchantDisplayName
	 *            商户显示名称
	 */
	public void setMerchantDisplayName(String merchantDisplayName) {
		this.merchantDisplayName = merchantDisplayName;
	}

	/**
	 * @return 商品名称
	 */
	public String getProductName() {
		return productName;
	}

	/**
	 * @param productName
	 *            商品名称
	 */
	public void setProductName(String productName) {
		this.productName = productName;
	}

	/**
	 * @return 商品价格
	 */
	public String getUnitPrice() {
		return unitPrice;
	}

	/**
	 * @param unitPrice
	 *            商品价格
	 */
	public void setUnitPrice(String unitPrice) {
		this.unitPrice = unitPrice;
	}

	/**
	 * @return 商品数量
	 */
	public String getTotal() {
		return total;
	}

	/**
	 * @param total
	 *            商品数量
	 */
	public void setTotal(String total) {
		this.total = total;
	}

	/**
	 * @return 商户系统生成订单时间
	 */
	public String getMerchantOrderTime() {
		return merchantOrderTime;
	}

	/**
	 * @param merchantOrderTime
	 *            商户系统生成订单时间
	 */
	public void setMerchantOrderTime(String merchantOrderTime) {
		this.merchantOrderTime = merchantOrderTime;
	}

	/**
	 * @return 订单签名
	 */
	public String getOrderSign() {
		return orderSign;
	}

	/**
	 * @param orderSign
	 *            订单签名
	 */
	public void setOrderSign(String orderSign) {
		this.orderSign = orderSign;
	}

	/**
	 * @return 订单查询签名
	 */
	public String getQuerySign() {
		return querySign;
	}

	/**
	 * @param querySign
	 *            订单查询签名
	 */
	public void setQuerySign(String querySign) {
		this.querySign = querySign;
	}

	/**
	 * Returns the key exactly as it was set, or null, in which case no pubKey element is sent.
	 */
	public String getPubKey() {
		return pubKey;
	}

	public void setPubKey(String pubKey) {
		this.pubKey = pubKey;
	}
}
