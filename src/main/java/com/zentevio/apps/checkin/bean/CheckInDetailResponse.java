/*
 * Groups one check-in result: code and message plus the record, passenger, segment and boarding
 * details. Each of these is a Serializable bean, so the whole response serializes together.
 */
package com.zentevio.apps.checkin.bean;

import java.io.Serializable;

/**
 * 安检正常接口返回体
 * 
 */
public class CheckInDetailResponse implements Serializable{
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
	 * 安检登机牌信息
	 */
	public CheckInData checkInData ;
	/**
	 * 乘客信息
	 */
	public CheckInPassenger checkInPassenger;
	/**
	 * 乘客行程信息
	 */
	public CheckInSegment checkInSegment;
	/**
	 * 安检登机牌详细信息
	 */
	public CheckInBoardingInfo checkInBoardingInfo;

}
