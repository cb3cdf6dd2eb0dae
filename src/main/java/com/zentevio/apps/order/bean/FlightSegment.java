package com.zentevio.apps.order.bean;

import java.io.Serializable;

/**
 * @ClassName: FlightSegment
 * @Description: 航班信息
 *
 */
public class FlightSegment implements Serializable{
	/**
	 * Fixed at 1 so stored segments keep deserializing. Every field is a public String, dates and
	 * times included, so callers parse them themselves.
	 */
	private static final long serialVersionUID = 1L;
	/**始发地airports*/
	public String disparture;
	/**目的地airports*/
	public String arrival;
	/**出发日期（yyyy-mm-dd）*/
	public String departureDate;
	/**到达日期（yyyy-mm-dd）*/
	public String arrivalDate;
	/**出发时间（HH:mm）*/
	public String departureTime;
	/**到达时间HH:mm）*/
	public String arrivalTime;
	/**机型*/
	public String aircraftType; 
	/**航站楼*/
	public String depTerm;
	/**到达航站楼*/
	public String arrTerm;
	/**航空公司*/
	public String carrier;
	/**航班号*/
	public String flightNo; 
	/**舱位*/
	public String classCode;
	/**折扣*/
	public String discount;
	/**产品代码*/
	public String productCode;
	/**是否可退改*/
	public String policyCanEndorsable;
	/**退改签政策说明*/
	public String policyDesc;
	public String segmentCode;
	public String cabinText;
	public String flightIndex; //航程类型
}
