package com.zentevio.apps.checkin.bean;

import java.io.Serializable;

/**
 * 查询航班是否可以获取安检登机牌接口返回体
 * 
 */
public class CheckInFlight implements Serializable{
	
	/**
	 * Passed to SeatSelectorPage as a Serializable extra, so this UID must match between sender
	 * and receiver. tourClass must be non-null there, because it is compared with cabin codes
	 * without a null check. etNum and tktnumber are separate fields and are not kept in sync.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * code
	 */
	public String code;
	
	/**
	 * 名
	 */
	public String firstName;
	
	/**
	 * 姓
	 */
	public String lastName;
	
	/**
	 * 航班号
	 */
	public String flightNumber;
	
	/**
	 * 电子客票号码
	 */
	public String etNum;
	
	/**
	 * 承运航空公司二字码
	 */
	public String airlineCode;
	
	/**
	 * 主承运人承运航空公司二字码
	 */
	public String carrAirlineCode;

	/**
	 * 值机状态
	 */
	public String checkInStatus;
	
	/**
	 * 舱位等级
	 */
	public String tourClass;
	
	/**
	 * PNR代码
	 */
	public String pnr;
	
	/**
	 * 旅行时间
	 */
	public String tourTime;
	
	/**
	 * 旅行日期
	 */
	public String tourDate;

	/**
	 *  经停城市
	 */
	public String passByCity;
	
	/**
	 * 航程序号
	 */
	public String tourIndex;
	
	/**
	 * 出发城市
	 */
	public String fromCity;
	
	/**
	 * 到达城市
	 */
	public String toCity;
	
	/**
	 * 出发航站楼
	 */
	public String departTerminal; 
	
	/**
	 * 到达航站楼
	 */
	public String arrivalTerminal;
	
	/**
	 * 证件号码
	 */
	public String certNo; 
	
	/**
	 * 证件类型
	 */
	public String certType; 

	/**
	 * 会员ID
	 */
	public String memberId;
	
	/**
	 * 是否获取过安检登机牌
	 */
	public String status;
	
	/**
	 * 到达日期
	 */
	public String arrivalDate; 
	
	/**
	 * 到达时间
	 */
	public String arrivalTime; 
	
	/**
	 * 是否需要填写完整性别，生日，国籍，证件有效期等信息
	 */
	public String needcomplete;
	
	/**
	 * 电子客票号码
	 */
	public String tktnumber;
}
