/*
 * Login reply: a result code, a message, and the EcashUser returned by the server.
 */
package com.zentevio.apps.member.bean;

import java.io.Serializable;

/**
 * 用户登陆成功后服务器返回的信息Response
 */
public class LoginResponse implements Serializable {

	private static final long serialVersionUID = 1L;
	public String code;
	public String message;

	public EcashUser ecashUser;
}
