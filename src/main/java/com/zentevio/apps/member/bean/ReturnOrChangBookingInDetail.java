/*
 * Links a booked cabin class code to the refund and change rules that apply to it.
 */
package com.zentevio.apps.member.bean;

import java.io.Serializable;

/**
 * 客票的舱位及其退改签规则
 */
public class ReturnOrChangBookingInDetail implements Serializable {
	private static final long serialVersionUID = 1L;
	public String seat_class;
	public ReturnOrChangBookingBean returnOrChangBookingBean;
}
