/*
 * Serializable holder for one passenger's ticket on one flight segment, with the applicant,
 * contact and member details of a voluntary refund or change request and a list of
 * ReturnOrChangBookingInDetail entries. All fields are public and are set directly by callers.
 * toString prints every string field but leaves out the detail list.
 */
package com.zentevio.apps.member.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class TicketBean implements Serializable{

	/**
	 * Keep this value fixed so earlier serialized instances stay readable; changing it makes them
	 * fail to deserialize with an InvalidClassException.
	 */
	private static final long serialVersionUID = 2L;
	
	public String passengerName;
	public String passagerType;
	public String passengerCode;
	public String segmentCode;
	public String flightNo;
	public String departureDate;
	public String departureTime;
	public String disparture;
	public String arrival;
	public String classCode;
	public String tktNumber;   // 电子票号
	public String cabinText;   //state
	public String orderNum;
	public String certNo;      // 证件号码
	public String voluntary;   // 自愿退改签 R：自愿退 C：自愿改
	public String applicant;   // 申请人
	public String applicantPhone; //申请人手机
	public String memberId;    // 会员号
	/**
	 * Starts as "1" rather than null, so toString and readers see that value until a caller
	 * assigns another.
	 */
	public String inland = "1";      // 国内国外航线
	public String applicantEmail; // 申请人邮箱
	public String remark;      // 备注
	
	/**
	 * Created empty together with the bean, so callers can add entries without a null check; it is
	 * not printed by toString.
	 */
	public ArrayList<ReturnOrChangBookingInDetail> returnOrChangBookingInDetails = new ArrayList<ReturnOrChangBookingInDetail>();
	@Override
	public String toString() {
		return "TicketBean{" +
				"passengerName='" + passengerName + '\'' +
				", passagerType='" + passagerType + '\'' +
				", passengerCode='" + passengerCode + '\'' +
				", segmentCode='" + segmentCode + '\'' +
				", flightNo='" + flightNo + '\'' +
				", departureDate='" + departureDate + '\'' +
				", departureTime='" + departureTime + '\'' +
				", disparture='" + disparture + '\'' +
				", arrival='" + arrival + '\'' +
				", classCode='" + classCode + '\'' +
				", tktNumber='" + tktNumber + '\'' +
				", cabinText='" + cabinText + '\'' +
				", orderNum='" + orderNum + '\'' +
				", certNo='" + certNo + '\'' +
				", voluntary='" + voluntary + '\'' +
				", applicant='" + applicant + '\'' +
				", applicantPhone='" + applicantPhone + '\'' +
				", memberId='" + memberId + '\'' +
				", inland='" + inland + '\'' +
				", applicantEmail='" + applicantEmail + '\'' +
				", remark='" + remark + '\'' +
				'}';
	}
}
