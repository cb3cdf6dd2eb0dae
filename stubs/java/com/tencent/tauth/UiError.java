package com.tencent.tauth;

/** Stand-in for the QQ Connect error passed to IUiListener.onError. */
public class UiError {

	/**
	 * The QQ SDK's UiError also carries errorCode and errorMessage, which this one lacks.
	 */
	public String errorDetail;
}
