/*
 * Serializable traveller record with identity document, names, birth date, nationality, gender,
 * type, order number, insurance entries and a selection flag.
 */
package com.zentevio.apps.schedule.bean;

import com.zentevio.apps.member.bean.OrderInsure;

import java.io.Serializable;
import java.util.ArrayList;

/***
 * 出行人
 */
public class PassengerInfo implements Serializable {

    private static final long serialVersionUID = 1L;
	public String id;
	public String MEmberID; // 出行人所属用户ID
	public String certType; // 证件类型
	public String certNo; // 证件号码
	public String certName; // 乘机人姓名
	public String dateOfBirth; // 出生日期
	public String isInsure; // 是否投保
	public String passagerType; // 出行人类型，成人或儿童，ADT/CNN
	public String passengerName; // 乘客中文名
	public String firstName; // 乘客名字
	public String lastName; // 乘客姓氏
	public String nationality; // 国籍
	public String gender; // 性别 Male Female
	public String createDate; // 创建时间
	public String orderNum; // 订单号
	public String passengerCode; // 类型
	public ArrayList<OrderInsure> orderInsures;
	/**
	 * Starts false, so each newly built traveller is unselected until a caller sets it.
	 */
	public boolean isSelected = false; // 是否选择当前乘机人
	/**
	 * Builds a one-line summary of every field. certNo comes before certType, unlike the field
	 * order. orderInsures is printed through ArrayList's toString, which uses each OrderInsure's
	 * own toString. The summary includes document numbers and birth dates wherever it is printed.
	 */
	@Override
	public String toString() {
		return "PassengerInfo [id=" + id + ", MEmberID=" + MEmberID + ", certNo=" + certNo + ", certType=" + certType
				+ ", certName=" + certName + ", dateOfBirth=" + dateOfBirth + ", isInsure=" + isInsure
				+ ", passagerType=" + passagerType + ", passengerName=" + passengerName + ", firstName=" + firstName
				+ ", lastName=" + lastName + ", nationality=" + nationality + ", gender=" + gender + ", createDate="
				+ createDate + ", orderNum=" + orderNum + ", passengerCode=" + passengerCode + ", isSelected="
				+ isSelected + ", orderInsures=" + orderInsures + "]";
	}
	
}
