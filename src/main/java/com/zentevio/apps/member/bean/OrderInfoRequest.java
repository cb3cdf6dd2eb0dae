/*
 * Asks for a member's order list one page at a time, with pageInfo choosing the page.
 */
package com.zentevio.apps.member.bean;

import java.io.Serializable;

public class OrderInfoRequest implements Serializable {
	private static final long serialVersionUID = 1L;
	public String memberId;
	public PageInfo pageInfo;
}
