/*
 * Holds one bound bank card's details as eight string fields and converts them to and from a
 * comma-separated text record: toString writes the fields in a fixed order, ending with an @
 * marker, and str2CB reads them back by position.
 */
package com.zentevio.apps.member.bean;

import java.io.Serializable;

public class CardBean implements Serializable {
	private static final long serialVersionUID = 1L;
	//绑定卡片类
	private String bankName;//银行名字
	private String bankNumber;//银行卡号（新存的只有尾号四位）
	private String valicateTime;//有效日期
	private String user;
	private String type;// 证件类型
	private String typeNumber;// 证件号码
	private String bundleTime;
	private String bankType;

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public String getBankNumber() {
		return bankNumber;
	}

	public void setBankNumber(String bankNumber) {
		this.bankNumber = bankNumber;
	}

	public String getValicateTime() {
		return valicateTime;
	}

	public void setValicateTime(String valicateTime) {
		this.valicateTime = valicateTime;
	}

	public String getUser() {
		return user;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getTypeNumber() {
		return typeNumber;
	}

	public void setTypeNumber(String typeNumber) {
		this.typeNumber = typeNumber;
	}

	public String getBundleTime() {
		return bundleTime;
	}

	public void setBundleTime(String bundleTime) {
		this.bundleTime = bundleTime;
	}

	public String getBankType() {
		return bankType;
	}

	public void setBankType(String bankType) {
		this.bankType = bankType;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	
	/**
	 * Fields are written in the same order str2CB reads them. A null field becomes the text null,
	 * and a field containing a comma would shift every later field when parsed.
	 */
	public String toString(){
		return bankName+","+bankNumber+","+valicateTime+","+user+","+type+","+typeNumber+","+bundleTime+","+bankType+"@";
	}
	
	public static CardBean str2CB(String info){
		CardBean bean = new CardBean();
		// Needs at least eight comma-separated parts. Split drops trailing empty strings, so a
		// record ending in empty fields throws ArrayIndexOutOfBoundsException, and any parts past
		// the eighth are ignored.
		String[] arrInfo = info.split(",");
		bean.setBankName(arrInfo[0]);
		bean.setBankNumber(arrInfo[1]);
		bean.setValicateTime(arrInfo[2]);
		bean.setUser(arrInfo[3]);
		bean.setType(arrInfo[4]);
		bean.setTypeNumber(arrInfo[5]);
		bean.setBundleTime(arrInfo[6]);
		bean.setBankType(arrInfo[7]);
		return bean;
	}
}
