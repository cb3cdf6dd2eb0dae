/*
 * Serializable invoice holding item name, amount, title and a Recipient in package-private fields.
 */
package com.zentevio.apps.yizhouyou.hotel.beans;

import java.io.Serializable;

public class Invoice implements Serializable{
	private static final long serialVersionUID = 1L;
	String itemName;
	Recipient recipient;
	String amount;
	String title;
}
