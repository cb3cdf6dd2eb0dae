/*
 * Holds the code and message common to responses. Both default to the empty string, so an unset
 * field reads as "" rather than null.
 */
package com.brilavia;

/**
 * 此类统一规划所有的接口中出现的公共字段 ，在这些字段发生变化时，只需要在这里修改
 * 
 */
public class BaseResponse {
	private String responseCode = "";
	private String responseMsg = "";

	public String getResponseCode() {
		return responseCode;
	}

	public void setResponseCode(String responseCode) {
		this.responseCode = responseCode;
	}

	public String getResponseMsg() {
		return responseMsg;
	}

	public void setResponseMsg(String responseMsg) {
		this.responseMsg = responseMsg;
	}
	
}
