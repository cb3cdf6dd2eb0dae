/*
 * Special meal option: a code plus a name and a detail text, each kept in three parallel fields
 * prefixed sc_, tc_ and en_.
 */
package com.zentevio.apps.checkin.bean;

import java.io.Serializable;

/**
 * 特殊餐信息实体类
 */
public class SpecialMeal implements Serializable {
	private static final long serialVersionUID = 1L;

	public String code;//  特殊餐code代码
	public String sc_name;
	public String tc_name;                        
	public String en_name;
	public String sc_detail;
	public String tc_detail;
	public String en_detail;
}
