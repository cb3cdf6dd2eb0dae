/*
 * Serializable response with code, message and an ArrayList of TicketRuleBean change rules.
 */
package com.zentevio.apps.schedule.bean;

import java.io.Serializable;
import java.util.ArrayList;

/***
 * 退改签条件规则
 *
 */
public class TicketRuleResponse implements Serializable {

    private static final long serialVersionUID = 1L;
	public String code;
	public String message;
	public ArrayList<TicketRuleBean> ticketRuleBeans; 			/* 不变更规则 */
}
