/*
 * Order-check reply: the base code and message plus the verifyResult text set by OrderCheckPuller.
 */
package com.brilavia.interfaceVo.ordercheck;

import com.brilavia.BaseResponse;

public class OrderCheckResponse extends BaseResponse{
	private String verifyResult;

	public String getVerifyResult() {
		return verifyResult;
	}

	public void setVerifyResult(String verifyResult) {
		this.verifyResult = verifyResult;
	}

}
