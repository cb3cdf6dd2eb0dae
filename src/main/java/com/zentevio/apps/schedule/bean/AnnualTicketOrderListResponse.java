/*
 * A page of annual ticket orders with paging info; unlike the ticket list reply, the order list
 * starts null.
 */
package com.zentevio.apps.schedule.bean;

import com.zentevio.apps.member.bean.PageInfo;

import java.io.Serializable;
import java.util.List;

/**飞享年票订单列表*/
public class AnnualTicketOrderListResponse implements Serializable {
	
	private static final long serialVersionUID = 1L;

	public String code;
	public String message;
	
	public List<AnnualTicketOrder> annualTicketOrders;
	
	public PageInfo pageInfo;


}
