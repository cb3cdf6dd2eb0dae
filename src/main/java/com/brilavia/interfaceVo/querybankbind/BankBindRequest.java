/*
 * Carries the single querySign value, which BankBindService writes into the signed msgContent
 * block when non-null.
 */
package com.brilavia.interfaceVo.querybankbind;

import com.brilavia.BaseRequest;

public class BankBindRequest extends BaseRequest{
	private String querySign;

	public String getQuerySign() {
		return querySign;
	}

	public void setQuerySign(String querySign) {
		this.querySign = querySign;
	}
	
	
}
