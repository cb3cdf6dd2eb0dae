package com.umeng.socialize.exception;

/** Stand-in for the Umeng social error type passed to sign-in listeners. */
public class SocializeException extends Exception {

	public SocializeException(String message) {
		super(message);
	}
}
