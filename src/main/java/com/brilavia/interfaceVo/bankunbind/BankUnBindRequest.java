/*
 * Carries the parameters of a bank-unbind call, and BankUnBindService writes each non-null field
 * as an XML element of the same name.
 */
package com.brilavia.interfaceVo.bankunbind;

import com.brilavia.BaseRequest;

public class BankUnBindRequest extends BaseRequest {
	private String customerId;
	private String shortPan;
	private String bankId;

	/**
	 * The plural fields are sent as their own elements next to the singular ones; their string
	 * format is left to the caller and passed through unchanged.
	 */
	private String shortPans;
	private String bankIds;

	public String getShortPans() {
		return shortPans;
	}

	public void setShortPans(String shortPans) {
		this.shortPans = shortPans;
	}

	public String getBankIds() {
		return bankIds;
	}

	public void setBankIds(String bankIds) {
		this.bankIds = bankIds;
	}

	public String getShortPan() {
		return shortPan;
	}

	public void setShortPan(String shortPan) {
		this.shortPan = shortPan;
	}

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public String getBankId() {
		return bankId;
	}

	public void setBankId(String bankId) {
		this.bankId = bankId;
	}

}
