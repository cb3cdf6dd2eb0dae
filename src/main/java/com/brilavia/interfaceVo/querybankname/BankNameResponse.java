/*
 * Holds bankNames as copied verbatim by BankNamePuller; it stays null when the reply has no such
 * text.
 */
package com.brilavia.interfaceVo.querybankname;

import com.brilavia.BaseResponse;

public class BankNameResponse extends BaseResponse 
{
	/**
	 * 银行名称
	 */
	private  String bankNames;

	public String getBankNames() {
		return bankNames;
	}

	public void setBankNames(String bankNames) {
		this.bankNames = bankNames;
	}

	
}
