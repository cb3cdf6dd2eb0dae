package com.tencent.connect.auth;

import android.content.Context;

/** Stand-in for the QQ Connect session holder. Plain: never signed in. */
public class QQAuth {

	private final QQToken token = new QQToken();

	public static QQAuth createInstance(String appId, Context context) {
		return new QQAuth();
	}

	public boolean isSessionValid() {
		return false;
	}

	public QQToken getQQToken() {
		return token;
	}

	public void logout(Context context) {
	}
}
