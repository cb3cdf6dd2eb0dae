/*
 * Login payload: a client token, the EcashUser carrying the account attributes, and its
 * EncryptData.
 */
package com.zentevio.apps.member.bean;

import java.io.Serializable;

/**
 * 登录时，发向服务器的注册内容
 */
public class LoginRequest implements Serializable{

	private static final long serialVersionUID = 1L;
	public String clientToken;
	
	public EcashUser ecashUser;
	
	public EncryptData encryptData;
}
