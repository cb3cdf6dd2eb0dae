/*
 * Seat chart response: result code and message, flight and cabin type, a chart image URL and the
 * SeatRow list, all null until set.
 */
package com.zentevio.apps.checkin.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 座位图服务响应
 */
public class SeatChartResponse implements Serializable{
	private static final long serialVersionUID = 1L;
	
	public String code;	//返回码：99表示成功，其他为失败
	public String message;	//描述
	public String flightType;	//航班类型。C=国内;I=国际;S=国内与台湾间航班
	public String cabinType;	//舱位类型。P=豪华头等;J=头等;C=豪华经济;Y=经济
	public String seatImg;//座位图URL
	public List<SeatRow> seatRowList;	//座位列表。每一个行表示座位图中右边一个数字。座位列表内必须为9个座位，左边4个，右边5个。
	
}
