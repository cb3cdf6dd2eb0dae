/*
 * Serializable card record with holder, number, expiry year and month, CVV, identity type and
 * number, and bank, all held as unchecked public strings.
 */
package com.zentevio.apps.yizhouyou.hotel.beans;

import java.io.Serializable;

public class CreditCard implements Serializable{
	private static final long serialVersionUID = 1L;
	public String HolderName;
	public String Number;
	public String ExpirationYear;
	public String ExpirationMonth;
	public String CVV;
	public String IdType;
	public String IdNo;
	public String BankName;
}
