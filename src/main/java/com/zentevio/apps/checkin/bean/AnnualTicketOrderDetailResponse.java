/*
 * Carries a code and message, one AnnualTicketOrder, remaining-use counts as Strings, contact info
 * and travelers. The traveler list uses the schedule package's AirTraveler, not the one in this
 * package.
 */
package com.zentevio.apps.checkin.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 年度行程单详情响应体
 * 
 */
public class AnnualTicketOrderDetailResponse implements Serializable{
	private static final long serialVersionUID = 1L;
	
	/**
	 * code
	 */
	public String code;
	
	/**
	 * message
	 */
	public String message;
	
	/**
	 *指定行程订单详情
	 */
	public AnnualTicketOrder annualTicketOrder;
	
	/**
	 * 可改或可退次数
	 */
	public String canUse;
	
	/**
	 *还可改签或者退票次数
	 */
	public String canInvalid;
	
	/**
	 *联系人信息
	 */
	public CommonContactInfo contactInfo;
	
	/**
	 *乘机人列表
	 */
	public List<com.zentevio.apps.schedule.bean.AirTraveler> airTravelers;

}
