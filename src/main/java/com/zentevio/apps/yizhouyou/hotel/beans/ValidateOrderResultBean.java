/*
 * Serializable order-validation result: needCuarantee, cuaranteeAmount, currency, cancel time,
 * change rule and description, codes and message. needCuarantee is a boxed Boolean and may be
 * null.
 */
package com.zentevio.apps.yizhouyou.hotel.beans;

import java.io.Serializable;

public class ValidateOrderResultBean implements Serializable {
	
	private static final long serialVersionUID = 1L;
	public Boolean needCuarantee;
	public String cancelTime;
	public String cuaranteeAmount;
	public String currencyCode;
	public String resultCode;
	public String changeRuleDesc;
	public String message;
	public String code;
	public String changeRule;
}
