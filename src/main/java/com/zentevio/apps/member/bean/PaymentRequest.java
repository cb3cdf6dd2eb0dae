/*
 * Carries what a payment call needs: the order number, ticket channel, language, member id and
 * annual ticket order number.
 */
package com.zentevio.apps.member.bean;

import java.io.Serializable;

public class PaymentRequest implements Serializable {
	private static final long serialVersionUID = 1L;
	public String orderNum;
	public String ticketChannel;
	public String language;
	public String memberId;
	public String annualTktOrderNum;
}
