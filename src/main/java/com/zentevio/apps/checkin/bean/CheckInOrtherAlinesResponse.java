/*
 * Response with a code, a message and a list of AirLine entries from the schedule package; every
 * field starts null.
 */
package com.zentevio.apps.checkin.bean;

import com.zentevio.apps.schedule.bean.AirLine;

import java.io.Serializable;
import java.util.List;

/**
 * 查询其他航空公司航班接口返回体
 * 
 */
public class CheckInOrtherAlinesResponse implements Serializable{
	private static final long serialVersionUID = 1L;
	/**
	 * 状态
	 */
	public String code;
	/**
	 * 提示信息
	 */
	public String message;
	/**
	 * 航空公司列表
	 */
	public List<AirLine> airLines;

}
