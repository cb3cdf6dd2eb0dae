/*
 * Serializable flat record of one flight segment: PNR, product code, airline, flight number,
 * times, terminals, cabin and several price strings, all as public fields.
 */
package com.zentevio.apps.schedule.bean;

import java.io.Serializable;

public class FlightSegmentInfo implements Serializable {


	private static final long serialVersionUID = 1L;
	public String pnr;
	public String pid;
	public String productCode;// 产品代码
	public String departureDate;// 出发日期
	public String airlineCode;// 航空公司代码
	public String airlineName;// 航空公司名称
	public String flightNo;// 航班号
	public String plantype;
	/**
	 * The field name disparture is part of the serialized form, so renaming it changes the field
	 * name that any mapping relies on.
	 */
	public String disparture;
	public String arrival;
	public String departureTime;
	public String arrivalTime;
	public String depTerm; // 出发航站楼
	public String arrTerm; // 到达航站楼
	public String arrivalDate;
	public String classCode;// 舱位代码
	public String discount;
	public String aircraftType;
	public String promotionPrice;
	public String adultfprice;
	public String cabinText;
	public String currencyType;
	public String tripNum;
	public String etprice;
	public String flightType; // 0:直航 1:经停
	public String childprice; // 儿童价格
	public String backPrice; // 建立循环 退回余票舱位

}
