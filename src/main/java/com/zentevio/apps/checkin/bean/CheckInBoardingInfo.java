/*
 * Boarding details for one check-in, as public Strings: flight number, gate and its attribute,
 * boarding and departure times, and a QR code path; all start null.
 */
package com.zentevio.apps.checkin.bean;

import java.io.Serializable;

/**
 * 安检登机牌详细信息
 * 
 */
public class CheckInBoardingInfo implements Serializable{
	private static final long serialVersionUID = 1L;
	/**
	 * 航班号
	 */
	public String flightNum;
	/**
	 * 登机口
	 */
	public String boardingGate;
	/**
	 * 登机口属性
	 */
	public String gateAttribute;
	/**
	 * 登机时间
	 */
	public String boardingTime;
	/**
	 * 登机二维码路径
	 */
	public String qrCodeUrl;
	/**
	 * 起飞时间
	 */
	public String departureTime;
}
