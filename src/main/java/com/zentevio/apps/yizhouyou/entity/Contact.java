/*
 * Plain serializable record of one saved person's name, phone and card id.
 */
package com.zentevio.apps.yizhouyou.entity;

import java.io.Serializable;

/**
 * 常用联系人：姓名、电话、证件号
 */
public class Contact implements Serializable {
	private static final long serialVersionUID = 1L;
	public String name;
	public String phone;
	public String cardid;
}
