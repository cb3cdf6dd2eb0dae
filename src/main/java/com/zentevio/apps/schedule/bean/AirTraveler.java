/*
 * Holds one traveler's identity document, name parts, contact details and booking flags; many
 * string fields start empty, so those are sent as empty strings rather than null when left unset.
 */
package com.zentevio.apps.schedule.bean;

import java.io.Serializable;

public class AirTraveler implements Serializable {

    private static final long serialVersionUID = 1L;

    public String id;
    /**
     * Defaults to "0", the first code in the list beside it, so a traveler whose document type is
     * never chosen carries that code.
     */
    public String docType = "0";//0-ID, 1-别证, 2-居留证、身证(台湾同胞来往内地通行证), 3-港澳居民往来内地通行, 4-外国人永久居留证, 5-国际海员证  6-ICAO, 7-其它证, 8-护照
    public String docIssueLocation = ""; //签发城市
    public String docID = ""; //证件号
    public String docHolderName; //Passenger Name(英文)
    public String docGivenName; //Given Name(名)
    public String docSurname; //Surname(姓)
    public String docNamePrefix; //证件上title(FIRST/SECOND...)
    public String gender = "male";
    public String birthDate = "";
    public String nationality = ""; //国籍
    public String passengerName; //二合一中文姓名
    public String passengerIndex;
    public String surnameRefNumber; // 请填写验证ID
    public String travelerRefNumberRPH; //OC中转使用 根据segmentRFNum的值生成，从OC返回中获取，segmentRFNum是在joinerSegment中单独设置的。
    public String RPH; // 航班号码
    public String tktNo = ""; // 填写验证number
    public String effectiveDate = ""; //证件有效开始日期
    public String expireDate = ""; //证件有效期
    /**
     * Preset to a fixed English sentence rather than left empty, so every new traveler carries
     * that text until it is replaced.
     */
    public String docLimitations = "Used to indicate any limitations on the document (e.g. as a person may only be allowed to spend a max of 30 days in country on a visitor's visa).";
    public String phoneNumber;
    public String emailType;
    public String email;
    public String countryAccessCode;
    public String areaCityCode;
    public String addressLine;
    public String annualOrderNum = "";
    /**
     * Together with namePrefix "Mr." and gender "male", makes a traveler that is never changed an
     * adult with those values.
     */
    public String passengerTypeCode = "ADT";
    public String accompaniedByInfant = "false";    // 含儿童
    public String givenName = "";
    public String namePrefix = "Mr.";
    public String surname = "";
    public boolean isSelected = false;

}
