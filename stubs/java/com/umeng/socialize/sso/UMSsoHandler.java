package com.umeng.socialize.sso;

import android.content.Intent;

/** Stand-in for the Umeng SSO handler that takes a sign-in activity's result. Plain: ignores it. */
public class UMSsoHandler {

	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
	}
}
