/*
 * Carries bankIds, which BankNameService writes into the signed msgContent only when non-null.
 */
package com.brilavia.interfaceVo.querybankname;

import com.brilavia.BaseRequest;

public class BankNameRequest extends BaseRequest 
{
	/**
	 * 银行ID
	 */
	private String bankIds;

	public String getBankIds() {
		return bankIds;
	}

	public void setBankIds(String bankIds) {
		this.bankIds = bankIds;
	}
	
	
}
