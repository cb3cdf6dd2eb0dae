/*
 * Detail reply for one annual ticket order: the order, its travelers and contact, plus two string
 * flags that say whether the order may be voided or used.
 */
package com.zentevio.apps.schedule.bean;

import java.io.Serializable;
import java.util.List;

/** 飞享年票订单详情*/
public class AnnualTicketOrderDetailResponse implements Serializable {
	
	private static final long serialVersionUID = 1L;

	public String code;
	public String message;
	
	public String canInvalid;	//否可预作废（1可以退单；0没有出票，不允许退单；出票两小时内不允许退单）

	public String canUse;	//否可选择使用（1可以使用；0没有出票，不能使用；出票两小时内可以使用）
	
	public AnnualTicketOrder annualTicketOrder;

	public List<AirTraveler> airTravelers;

	public CommonContactInfo contactInfo;

}
