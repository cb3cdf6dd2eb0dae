/*
 * Serializable order data for quick payment, with every field a string. The ten-argument
 * constructor fills everything except the two signatures, which stay null until setOrderSign and
 * setQuerySign are called. extTL, tp and pd have no accessors, so only that constructor can set
 * them.
 */
package com.brilavia.third;

import java.io.Serializable;

/**
 * 快捷支付的订单信息
 */
public class OrderInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	private String merchantName;// 商户名称
	private String productName;// 商品名称
	/**
	 * Count, unit price and amount are kept as text; nothing parses them or checks that they agree
	 * with each other.
	 */
	private String total;// 商品数量
	private String unitPrice;// 商品单价
	private String amt;// 订单金额
	private String merchantOrderTime;// 商户下单时间
	private String orderId;// 订单号
	private String extTL;// 扩展字段
	private String tp;// 扩展字段
	private String pd;// 扩展字段
	/**
	 * Left null by both constructors until setOrderSign is called.
	 */
	private String orderSign;// 订单签名
	private String querySign;// 查询签名

	public OrderInfo() {
	}

	/**
	 * Arguments are stored exactly as given, with no null checks or parsing.
	 */
	public OrderInfo(String merchantName, String productName, String total, String unitPrice, String amt, String merchantOrderTime, String orderId, String extTL, String tp, String pd) {
		this.merchantName = merchantName;
		this.productName = productName;
		this.total = total;
		this.unitPrice = unitPrice;
		this.amt = amt;
		this.merchantOrderTime = merchantOrderTime;
		this.orderId = orderId;
		this.extTL = extTL;
		this.tp = tp;
		this.pd = pd;
	}

	public String getMerchantName() {
		return merchantName;
	}

	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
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

	public String getUnitPrice() {
		return unitPrice;
	}

	public void setUnitPrice(String unitPrice) {
		this.unitPrice = unitPrice;
	}

	public String getAmt() {
		return amt;
	}

	public void setAmt(String amt) {
		this.amt = amt;
	}

	public String getMerchantOrderTime() {
		return merchantOrderTime;
	}

	public void setMerchantOrderTime(String merchantOrderTime) {
		this.merchantOrderTime = merchantOrderTime;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getOrderSign() {
		return orderSign;
	}

	public void setOrderSign(String orderSign) {
		this.orderSign = orderSign;
	}

	public String getQuerySign() {
		return querySign;
	}

	public void setQuerySign(String querySign) {
		this.querySign = querySign;
	}
}
