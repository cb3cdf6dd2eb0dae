package com.tencent.mm.sdk.modelbase;

/** Stand-in for the WeChat SDK request base: what IWXAPI.sendReq takes. */
public abstract class BaseReq {

	/**
	 * WeChat's BaseReq also declares getType and checkArgs, which this one lacks.
	 */
	public String transaction;
}
