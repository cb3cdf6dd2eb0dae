/*
 * One checked-in passenger as public Strings: name parts, gender, country code, certificate type
 * and number, mobile, seat number, timestamps and boarding QR code, plus code, checkCode and
 * segmentCode. CheckInDetailResponse embeds it.
 */
package com.zentevio.apps.checkin.bean;

import java.io.Serializable;

/**
 * 乘客信息
 * 
 */
public class CheckInPassenger implements Serializable{
	private static final long serialVersionUID = 1L;
	/**
	 * id
	 */
	public String id;
	/**
	 * 报文code
	 */
	public String code;
	public String checkCode;
	/**
	 * 姓
	 */
	public String surname;
	/**
	 *  名
	 */
	public String firstname;
	/**
	 *  性别
	 */
	public String gender;
	/**
	 *  国籍
	 */
	public String countryCode;
	/**
	 *  证件类型
	 */
	public String certType;
	/**
	 *  证件号码
	 */
	public String certNo;
	/**
	 *  手机号
	 */
	public String mobile;
	public String segmentCode;
	/**
	 *  座位号
	 */
	public String seatNo;
	/**
	 *  创建时间
	 */
	public String createDate;
	/**
	 * 更新时间
	 */
	public String updateDate;
	/**
	 *  登机牌二维码
	 */
	public String checkInQrcode;


}
