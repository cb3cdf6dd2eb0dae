/*
 * A Serializable saved contact with id, email, member id, mobile, surname, country code and
 * description. It also has isselect, a selection flag that starts as false.
 */
package com.zentevio.apps.member.bean;

import java.io.Serializable;

public class MCommonContactBean implements Serializable {
	private static final long serialVersionUID = 1L;
	public String id;
	public String MEmail;// 邮箱
	public String MEmberID;// 会员标识
	public String MMobile;// 电话
	public String MSurname;
	public String countryCode;// 区域编号
	public String description;// 描述

	public boolean isselect;// 是否选择
}
