package com.zentevio.apps.checkin.bean;

import java.io.Serializable;

/**
 * Traveler record. Most String fields default to an empty string or a code (ADT, NI, Mr., male).
 * Fields without an initializer stay null until set.
 */
public class AirTraveler implements Serializable{
	/**
	 * Fixed UID, so serialized instances stay readable as fields are added.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * 乘客姓名
	 */
	public String passengerName;
	/**
	 * 是否携带婴儿,默认false
	 */
	public String accompaniedByInfant = "false";
	/**
	 * 乘客类型代码,默认ADT(成人)
	 */
	public String passengerTypeCode = "ADT";
	/**
	 * The effectiveDate is the date when the document becomes effective.
	 */
	public String effectiveDate = "";
	/**
	 * The expireDate is the date when the document expires.
	 */
	public String expireDate = "";
	/**
	 * 订单编号
	 */
	public String annualOrderNum = "";
	/**
	 * Defaults to an empty string, not null.
	 */
	public String tktNo = "";
	/**
	 * docType代表证件类型,默认"NI"
	 */
	public String docType ="NI";
	/**
	 * 出生日期
	 */
	public String birthDate = "";
	/**
	 * docID属性代表证明文件的号码。
	 */
	public String docID = "";
	/**
	 * Used to indicate any limitations on the document (e.g. as a person may
	 * only be allowed to spend a max of 30 days in country on a visitor's
	 * visa).
	 */
	public String docLimitations ="Used to indicate any limitations on the document (e.g. as a person may only be allowed to spend a max of 30 days in country on a visitor's visa).";
	public String givenName = "";
	/**
	 * docHolderName代表证明文件拥有者的名称。
	 */
	public String docHolderName;
	/**
	 * docGivenName, docNamePrefix and docSurname have no initializer and stay null, unlike
	 * givenName and surname.
	 */
	public String docGivenName;
	public String docNamePrefix;
	public String docSurname;
	public String surname = "";
	/**
	 * 国籍
	 */
	public String nationality = "";
	/**
	 * docIssueLocation代表地址。
	 */
	public String docIssueLocation = "";
	/**
	 * countryAccessCode代表电话国家代码。
	 */
	public String countryAccessCode ;
	/**
	 * areaCityCode代表地址区域编码。
	 */
	public String areaCityCode ;
	/**
	 * phoneNumber代表电话号码。
	 */
	public String phoneNumber ;
	/**
	 * addressLine代表地址。
	 */
	public String addressLine;
	/**
	 * 乘客在本次预订乘客列表中的序号
	 */
	public String passengerIndex;

	/**
	 * namePrefix代表的是姓名的前缀，如Miss(小姐),Ms(女士)等。
	 */
	public String namePrefix = "Mr.";
	/**
	 * 性别,默认male
	 */
	public String gender = "male";
	/**
	 * 出行人员的编号
	 */
	public String travelerRefNumberRPH;
	/**
	 * 联系人的编号
	 */
	public String surnameRefNumber;
	public String email;
	/**
	 * emailType代表邮箱子属性，如工作邮箱，个人邮箱等
	 */
	public String emailType;
	/**
	 * Null until set.
	 */
	public Nation mNation;
	public String id;
}
