/*
 * Serializable special service request. paxIndex ties it to a passenger; segment index, stations,
 * departure time and flight number tie it to a flight.
 */
package com.zentevio.apps.schedule.bean;

import java.io.Serializable;

/**
 * 乘客特殊服务请求信息
 */
public class SsrInfo implements Serializable {

    private static final long serialVersionUID = 1L;
	public String type;
	public String detail;
	public String segmentIndex; // i,1
	public String paxIndex; // 乘机人下标
	public String departureStation;
	public String arrivalStation;
	public String departDateTime;
	public String flightNo; // 航班号
	
}
