/*
 * Serializable record of one customer hotline: its area, phone number and a memo, all public
 * strings.
 */
package com.zentevio.apps.setting.bean;

import java.io.Serializable;

/**
 * 客服热线：地区、电话、说明
 */
public class HotlineBean implements Serializable {
	private static final long serialVersionUID = 1L;
	public String area;
	public String phoneNo;
	public String memo;
}
