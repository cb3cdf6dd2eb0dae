package com.amap.api.services.core;

/** Stand-in for the AMap error object a location fix carries; code 0 means no error. */
public class AMapException extends Exception {

	private final int errorCode;

	public AMapException(int errorCode) {
		this.errorCode = errorCode;
	}

	public int getErrorCode() {
		return errorCode;
	}
}
