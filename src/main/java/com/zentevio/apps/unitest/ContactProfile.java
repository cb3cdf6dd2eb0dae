/*
 * Serializable holder for one contact's id, picked number, name, mobile phone, email and nickname.
 * Every getter except getId passes the stored value through trimmedOrEmpty, so callers get ""
 * instead of null. toString still prints the raw, untrimmed fields.
 */
package com.zentevio.apps.unitest;

import android.text.TextUtils;

import java.io.Serializable;

public class ContactProfile implements Serializable {
	private String id;
	private String number;
	// 联系人姓名
	private String displayName;
	// 联系人电话
	private String phone;
	// 联系人Email地址
	private String email;
	private String nickName;

	public String getNumber() {
		return trimmedOrEmpty(number);
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getDisplayName() {
		return trimmedOrEmpty(displayName);
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getPhone() {
		return trimmedOrEmpty(phone);
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getEmail() {
		return trimmedOrEmpty(email);
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getNickName() {
		return trimmedOrEmpty(nickName);
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	@Override
	public String toString() {
		return "ContactProfile [id=" + id + ", number=" + number + ", displayName=" + displayName
				+ ", phone=" + phone + ", email=" + email + ", nickName=" + nickName + "]";
	}

	/**
	 * Null and "" both map to "", and anything else is trimmed, so "  abc " reads back as "abc".
	 */
	private String trimmedOrEmpty(String val) {
		return TextUtils.isEmpty(val) ? "" : val.trim();
	}
}
