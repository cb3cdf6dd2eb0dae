/*
 * Checked exception carrying a response code and a message. The code is "99" unless the
 * two-argument constructor supplies another.
 */
package com.brilavia.base;

/**
 * 通讯异常：网络不通、服务器应答异常或应答报文无法解析时抛出，带应答码与提示信息
 */
public class CommException extends Exception {
	private static final long serialVersionUID = 1L;

	/** 网络或报文错误的应答码 */
	public static final String CODE_COMM_ERROR = "99";

	private String code = CODE_COMM_ERROR;

	public CommException(String message) {
		super(message);
	}

	public CommException(String code, String message) {
		super(message);
		this.code = code;
	}

	public String getCode() {
		return code;
	}
}
