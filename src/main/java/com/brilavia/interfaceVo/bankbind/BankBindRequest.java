/*
 * Carries the bank card bind fields that BankBindService.convertToXml writes into the signed
 * msgContent block.
 */
package com.brilavia.interfaceVo.bankbind;

import com.brilavia.BaseRequest;

public class BankBindRequest extends BaseRequest{
	/**
	 * String fields that are null or empty are left out of the XML entirely.
	 */
	private String pan;//卡号
	private String bankId;//银行编码
	private String phoneNo;//手机号
	/**
	 * An int, so it is always written as <idType>; when never set it is sent as 0.
	 */
	private int idType;//证件类型
	private String id;//证件号码
	private String holderName;//持卡人姓名
	/**
	 * expireDate and cvv2 are written only when non-empty and FusionField.isCreditCardPay is true.
	 */
	private String expireDate;//有效期
	private String cvv2;//安全码
	/**
	 * Always written as <isBind>, and sent as 0 when never set.
	 */
	private int isBind;//是否绑定
	
	public String getPan() {
		return pan;
	}
	public void setPan(String pan) {
		this.pan = pan;
	}
	public String getBankId() {
		return bankId;
	}
	public void setBankId(String bankId) {
		this.bankId = bankId;
	}
	public String getPhoneNo() {
		return phoneNo;
	}
	public void setPhoneNo(String phoneNo) {
		this.phoneNo = phoneNo;
	}
	public int getIdType() {
		return idType;
	}
	public void setIdType(int idType) {
		this.idType = idType;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getHolderName() {
		return holderName;
	}
	public void setHolderName(String holderName) {
		this.holderName = holderName;
	}
	public String getExpireDate() {
		return expireDate;
	}
	public void setExpireDate(String expireDate) {
		this.expireDate = expireDate;
	}
	public String getCvv2() {
		return cvv2;
	}
	public void setCvv2(String cvv2) {
		this.cvv2 = cvv2;
	}
	public int getIsBind() {
		return isBind;
	}
	public void setIsBind(int isBind) {
		this.isBind = isBind;
	}
	
	
}
