/*
 * Serializable pair of a bank code and bank name with plain accessors.
 */
package com.zentevio.apps.member.bean;

import java.io.Serializable;

public class Bank implements Serializable {
	/**
	 * A fixed id keeps serialized instances compatible while the fields stay the same.
	 */
	private static final long serialVersionUID = 1L;
	private String bankCode;
	private String bankName;

	public String getBankCode() {
		return bankCode;
	}

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}
}
