/*
 * Serializable member profile whose equality covers every profile field. fields() gathers all
 * twelve values into an array in a fixed order. equals and hashCode both work through that array,
 * so they always agree. The bean is mutable, so changing any field changes its hash, and an
 * instance must not be altered while it sits in a hash-based collection.
 */
package com.zentevio.apps.member.bean;

import java.io.Serializable;
import java.util.Arrays;

public class GbsUserBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private String memberId;
	private String firstname;
	private String lastname;
	private String nickName;
	private String email;
	private String password;
	private String sex;
	private String language;
	private String birthday;
	private String mobile;
	private String areaCode;
	/**
	 * Public and without accessors, but still part of equality through fields().
	 */
	public String avatarUrl;

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public String getFirstname() {
		return firstname;
	}

	public void setFirstname(String firstname) {
		this.firstname = firstname;
	}

	public String getLastname() {
		return lastname;
	}

	public void setLastname(String lastname) {
		this.lastname = lastname;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	/**
	 * A field added to the class must also be added here, or equals and hashCode will ignore it.
	 */
	private Object[] fields() {
		return new Object[] { memberId, firstname, lastname, nickName, email, password, sex, language,
				birthday, mobile, areaCode, avatarUrl };
	}

	/** 资料各项都相同时相等（编辑页据此判断是否修改过） */
	@Override
	public boolean equals(Object o) {
		// Arrays.equals treats nulls in the same position as equal, so unset fields match.
		// password and avatarUrl count too: two beans that differ only in avatarUrl, "a.png"
		// against null, are unequal.
		return o instanceof GbsUserBean && Arrays.equals(fields(), ((GbsUserBean) o).fields());
	}

	@Override
	public int hashCode() {
		// Uses the same array as equals, so equal beans always produce equal hashes.
		return Arrays.hashCode(fields());
	}
}
