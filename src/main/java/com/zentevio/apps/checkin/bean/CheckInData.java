/*
 * Check-in record as public Strings: id, code, etnum, uuid, source, status, creation date and
 * device type. CheckInDetailResponse embeds it.
 */
package com.zentevio.apps.checkin.bean;

import java.io.Serializable;

/**
 * 安检登机牌信息
 * 
 */
public class CheckInData implements Serializable{
	private static final long serialVersionUID = 1L;
	/**
	 * id
	 */
	public String id;
	/**
	 * 报文code
	 */
	public String code;
	public String etnum;
	public String uuid;
	/**
	 *  来源
	 */
	public String checkInFrom;
	/**
	 *  状态
	 */
	public String checkInStatus;
	/**
	 *  创建时间
	 */
	public String createDate;
	/**
	 *  设备类型
	 */
	public String device;


}
