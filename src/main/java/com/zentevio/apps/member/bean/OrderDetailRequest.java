/*
 * Carries the order number and the member id used to ask for one order's detail.
 */
package com.zentevio.apps.member.bean;

import java.io.Serializable;

public class OrderDetailRequest implements Serializable {
	private static final long serialVersionUID = 1L;
	public String orderNum;
	public String memberId;
}
