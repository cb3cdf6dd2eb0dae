package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;

/** Stand-in for the WeChat SDK API handle. */
public interface IWXAPI {

	/**
	 * WeChat's IWXAPI also has handleIntent and openWXApp, which this one lacks.
	 */
	boolean registerApp(String appId);

	boolean isWXAppInstalled();

	boolean isWXAppSupportAPI();

	int getWXAppSupportAPI();

	boolean sendReq(BaseReq req);
}
