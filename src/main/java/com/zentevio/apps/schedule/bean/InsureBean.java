package com.zentevio.apps.schedule.bean;

import java.io.Serializable;

/**
 * 保险类 
 *
 */
public class InsureBean implements Serializable {

	/** 是否购买保险 */
	public String isInsure; // Y或N
	/** 保险类型  */
	public String insureType;
	/** 出行人姓名 */
	public String passengerName;
	/** 航班号 */
	public String flightNo;
	
}
