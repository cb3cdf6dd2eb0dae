/*
 * Holds the parsed result of a bank-binding query. It has string fields filled from the reply's
 * element text, plus a map of per-card check entries. BankBindNewPuller fills every string field
 * except customerId and builds the map. Values are stored as received, with no splitting or
 * conversion here.
 */
package com.brilavia.interfaceVo.querybankbind;

import com.brilavia.BaseResponse;
import com.brilavia.bean.BankCheckInfoItem;

import java.util.HashMap;

public class BankBindResponse extends BaseResponse {

	private String customerId;
	/**
	 * Holds the raw element text as a single string; nothing in this class breaks it into parts.
	 */
	private String shortPans;
	private String shortPhones;
	private String bankIds;
	private String authBankIds;
	private String cardIds;
	private String cardTypes;
	private String lastUsedTimes;
	private String authDebitBankIds;
	
	private String authBankNames;
	private String authDebitBankNames;

	/**
	 * Keyed by bankId followed by cardType, as BankBindNewPuller builds it. It stays null when the
	 * reply has no checkMapList element.
	 */
	private HashMap<String, BankCheckInfoItem> bankCheckInfosMap;

	/**
	 * Returns the stored map instance itself, so changes a caller makes are seen by every other
	 * holder of this response.
	 */
	public HashMap<String, BankCheckInfoItem> getBankCheckInfosMap() {
		return bankCheckInfosMap;
	}

	public void setBankCheckInfosMap(HashMap<String, BankCheckInfoItem> bankCheckInfosMap) {
		this.bankCheckInfosMap = bankCheckInfosMap;
	}

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public String getShortPans() {
		return shortPans;
	}

	public void setShortPans(String shortPans) {
		this.shortPans = shortPans;
	}

	public String getShortPhones() {
		return shortPhones;
	}

	public void setShortPhones(String shortPhones) {
		this.shortPhones = shortPhones;
	}

	public String getBankIds() {
		return bankIds;
	}

	public void setBankIds(String bankIds) {
		this.bankIds = bankIds;
	}

	public String getAuthBankIds() {
		return authBankIds;
	}

	public void setAuthBankIds(String authBankIds) {
		this.authBankIds = authBankIds;
	}

	public String getCardIds() {
		return cardIds;
	}

	public void setCardIds(String cardIds) {
		this.cardIds = cardIds;
	}

	public String getLastUsedTimes() {
		return lastUsedTimes;
	}

	public void setLastUsedTimes(String lastUsedTimes) {
		this.lastUsedTimes = lastUsedTimes;
	}

	public String getAuthDebitBankIds() {
		return authDebitBankIds;
	}

	public void setAuthDebitBankIds(String authDebitBankIds) {
		this.authDebitBankIds = authDebitBankIds;
	}

	public String getCardTypes() {
		return cardTypes;
	}

	public void setCardTypes(String cardTypes) {
		this.cardTypes = cardTypes;
	}

	public String getAuthBankNames() {
		return authBankNames;
	}

	public void setAuthBankNames(String authBankNames) {
		this.authBankNames = authBankNames;
	}

	public String getAuthDebitBankNames() {
		return authDebitBankNames;
	}

	public void setAuthDebitBankNames(String authDebitBankNames) {
		this.authDebitBankNames = authDebitBankNames;
	}
	
	
	
	

}
