/*
 * Check-in response: result code and message, passenger name and ticket number, receipt flag, name
 * parts, certificate type and number, and a list of CheckInFlight entries. All fields are public
 * and null until set.
 */
package com.zentevio.apps.checkin.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 值机服务响应
 */
public class VerifyCheckInByCodeResponse implements Serializable{

	private static final long serialVersionUID = 1L;
	
	public String code;	//返回码．如果值机成功，则code=99.失败为其他
	public String message;	//值机成功或失败的描述
	
	public String passengerName;	//乘机人姓名
	public String tktnumber;	//乘机人票号
	public String isReceiptPrinted;	//是否打印收据：Y/N
	public String firstName; //乘机人姓
	public String lastName; //乘机人名
	public String certType;//证件类型
	public String certNumber;//证件号码
	
	public List<CheckInFlight> checkInFlights;  //政机成功返回的航班信息，值机失败则为空

}
