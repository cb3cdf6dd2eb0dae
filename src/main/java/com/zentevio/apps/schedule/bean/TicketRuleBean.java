/*
 * Serializable change-rule entry: a change flag, a cabin code and a free-text remark.
 */
package com.zentevio.apps.schedule.bean;

import java.io.Serializable;

/***
 * 不变更规则
 */
public class TicketRuleBean implements Serializable {

	private static final long serialVersionUID = 1L;
	/** 是否变更   */
	public String isChange; // 1
	/** 舱位代码  */
	public String cabinNo; // S
	/** 备注  */
	public String remark;
	
}
