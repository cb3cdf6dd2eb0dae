/*
 * Holds the card details for a card check as plain string fields with accessors, and a toString
 * that joins them into one line of label: value pairs.
 */
package com.brilavia.bean;

/**
 * bankId | |*|卡ID
 * cardType | |*|卡类型：1，信用卡
 * channelCode | ||通道编码
 * pan| |*|卡号
 * cvv2 | || 信用卡安全码
 * expiredDate | | *|信用卡有效期
 * idType | |*|证件类型
 * idNumber | | *|证件号码
 * cardHolderName | | * |持卡人
 * mobile | | * |手机号
 * validateCode | |*|短信验证码
 * supCard | |1信用卡,0不是信用卡
 */
public class BankCheckInfoItem {
	private String bankId;
	private String cardType;
	/**
	 * Spelled chnnelCode here and in its accessors, and toString does not print it.
	 */
	private String chnnelCode;
	private String pan;
	private String cvv2;
	/**
	 * cvv2 and expiredDate are stored as raw strings with no format check, and toString prints
	 * them as given.
	 */
	private String expiredDate;
	private String idType;
	private String idNumber;
	private String cardHolderName;
	private String mobile;
	private String validateCode;
	private String supCard;
	public String getBankId() {
		return bankId;
	}
	public void setBankId(String bankId) {
		this.bankId = bankId;
	}
	public String getCardType() {
		return cardType;
	}
	public void setCardType(String cardType) {
		this.cardType = cardType;
	}
	public String getChnnelCode() {
		return chnnelCode;
	}
	public void setChnnelCode(String chnnelCode) {
		this.chnnelCode = chnnelCode;
	}
	public String getPan() {
		return pan;
	}
	public void setPan(String pan) {
		this.pan = pan;
	}
	public String getCvv2() {
		return cvv2;
	}
	public void setCvv2(String cvv2) {
		this.cvv2 = cvv2;
	}
	public String getExpiredDate() {
		return expiredDate;
	}
	public void setExpiredDate(String expiredDate) {
		this.expiredDate = expiredDate;
	}
	public String getIdType() {
		return idType;
	}
	public void setIdType(String idType) {
		this.idType = idType;
	}
	public String getIdNumber() {
		return idNumber;
	}
	public void setIdNumber(String idNumber) {
		this.idNumber = idNumber;
	}
	public String getCardHolderName() {
		return cardHolderName;
	}
	public void setCardHolderName(String cardHolderName) {
		this.cardHolderName = cardHolderName;
	}
	public String getMobile() {
		return mobile;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public String getValidateCode() {
		return validateCode;
	}
	public void setValidateCode(String validateCode) {
		this.validateCode = validateCode;
	}
	/**
	 * supCard is stored exactly as passed; nothing here limits it to 1 or 0.
	 */
	public String getSupCard() {
		return supCard;
	}
	public void setSupCard(String supCard) {
		this.supCard = supCard;
	}
	@Override
	public String toString() {
		// Each label is followed by the raw value, so an unset field prints as null, e.g. an unset
		// mobile gives " mobile: null"; only the first label has no leading space.
		StringBuilder sb=new StringBuilder();
		sb.append("bankId: "+bankId).append(" cardType: "+cardType).append(" pan: "+pan).append(" cvv2: "+cvv2)
		  .append(" expiredDate: "+expiredDate).append(" idType: "+idType).append(" idNumber: "+idNumber)
		  .append(" cardHolderName: "+cardHolderName).append(" mobile: "+mobile).append(" validateCode: "+validateCode)
		  .append(" supCard: "+supCard);
		return sb.toString();
	}
	
}
