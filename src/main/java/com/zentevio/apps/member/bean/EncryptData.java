/*
 * A ResponseBase element named EncryptData that holds a key and an encrypted parameter as the
 * attributes encryptKey and encryptParam. The two-argument constructor sets both, and the setters
 * return this for chaining.
 */
package com.zentevio.apps.member.bean;

public class EncryptData extends ResponseBase{
	private static final long serialVersionUID = 1L;
	
	public EncryptData() {
		super("EncryptData");
	}
	
	public EncryptData(String key , String value) {
		super("EncryptData");
		addAttribute("encryptKey", key);
		addAttribute("encryptParam", value);
	}

	public String getEncryptKey() {
		return getAttribute("encryptKey");
	}
	
	public EncryptData setEncryptKey(String value) {
		addAttribute("encryptKey", value);
		return this;
	}
	
	public String getEncryptParam() {
		return getAttribute("encryptParam");
	}
	
	public EncryptData setEncryptParam(String value) {
		addAttribute("encryptParam", value);
		return this;
	}
}
