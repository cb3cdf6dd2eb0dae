/*
 * Describes one insurance line on an order: its type code and name, its count and its price.
 */
package com.zentevio.apps.member.bean;

import java.io.Serializable;

public class OrderInsure implements Serializable {
	private static final long serialVersionUID = 1L;
	public String insureType;
	public String insureTypeName;
	public String insureCount;
	public String insurePrice;
}
