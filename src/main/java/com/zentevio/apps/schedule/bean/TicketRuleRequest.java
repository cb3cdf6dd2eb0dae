/*
 * Serializable query for refund and change rules, keyed by airline, fare basis code, departure and
 * arrival airports, departure date and cabin.
 */
package com.zentevio.apps.schedule.bean;

import java.io.Serializable;

/***
 * 退改签条件规则
 *
 */
public class TicketRuleRequest implements Serializable {

    private static final long serialVersionUID = 1L;
	public String airlineCode; 			// 航空公司代码(MU)
	public String productCode; 				// 运价基础代码(K3CF1MU5)
	public String disparture; 				// 出发机场代码
	public String arrival; 					// 到达机场
	public String dispartureDate; 			// 出发日期
	public String cabinNo; 					// 舱位代码(Y)
	
}
