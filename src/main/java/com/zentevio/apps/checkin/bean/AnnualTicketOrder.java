/*
 * Holds one annual-ticket order as public String fields: route city codes, price and tax, class,
 * single and return validity windows, remaining count, totals, and order and payment status.
 * Amounts, counts and dates stay text, so any arithmetic or comparison needs parsing first.
 */
package com.zentevio.apps.checkin.bean;

import java.io.Serializable;

/**
 * 程酬宾订单详情
 */
public class AnnualTicketOrder implements Serializable{
	/**
	 * Fixed at 1L; changing it makes earlier serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * id
	 */
	public String id;

	/**
	 * 订单编号
	 */
	public String annualOrderNum;	
	
	/**
	 * 会员id
	 */
	public String memberId;
	
	/**
	 * 起飞城市编码
	 */
	public String departureCity;
	/**
	 * 到达城市编码
	 */
	public String arrivalCity;
	/**
	 * 单价
	 */
	public String price;
	/**
	 * 税金
	 */
	public String tax;
	/**
	 * 票类
	 */
	public String classType;
	public String classCode;
	/**
	 * 年票代码
	 */
	public String yearTicketCode;
	/**
	 * 往返生效日期
	 */
	public String returnValidFrom;
	/**
	 * 往返截止日期
	 */
	public String returnValidTo;
	/**
	 * 生效日期
	 */
	public String validFrom;
	
	/**
	 * 截止日期
	 */
	public String validTo;
	/**
	 * 余票数量
	 */
	public String remainingNum;
	public String expired;
	/**
	 * 货币代码
	 */
	public String currencyCode;	
	/**
	 * 旅游类别
	 */
	public String travelType;
	
	/**
	 * 购票总金额
	 */
	public String totalAmount;	
	/**
	 * 购票总数
	 */
	public String ticketCount;
	
	/**
	 * 购票人数
	 */
	public String passengerCount;
	
	/**
	 * 订单状态
	 */
	public String orderStatus;
	
	/**
	 * 程酬宾订单支付状态
	 */
	public String payStatus;
	
	public String origin;
	
	/**
	 * 预定时间
	 */
	public String bookingTime;
	
	/**
	 * 设备类型
	 */
	public String device;
	
}
