/*
 * Holds a bank-unbind reply as filled in by BankUnBindPuller, adding the unbind-specific fields to
 * the base code and message.
 */
package com.brilavia.interfaceVo.bankunbind;

import com.brilavia.BaseResponse;

public class BankUnBindResponse extends BaseResponse {

	private String shortPans;
	private String bankIds;
	/**
	 * Defaults to an empty string, so getUnbindResults returns "" rather than null when the reply
	 * has no unbindResults element.
	 */
	private String unbindResults = "";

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

	public String getUnbindResults() {
		return unbindResults;
	}

	public void setUnbindResults(String unbindResults) {
		this.unbindResults = unbindResults;
	}

}
