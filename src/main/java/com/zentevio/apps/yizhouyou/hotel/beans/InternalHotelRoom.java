/*
 * Serializable room offer, filled through setters and read through getters that treat fields in
 * three ways. Id, policyid, currency code and both lists are returned as stored and may be null.
 * The descriptive text fields go through nullToEmpty, and price alone is also trimmed.
 */
package com.zentevio.apps.yizhouyou.hotel.beans;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class InternalHotelRoom implements Serializable {
	private String id;

	private String policyid;

	private String name;

	// 房间的图片
	private List<String> imageurl;

	private String bed;

	private String size;

	private String network;

	private String floor;

	private String breakfast;

	private String price;
	
	private String cashback;

	private String extraPersonFees;

	private String currencyCode;

	private List<BedType> bedTypes;

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getPolicyid() {
		return policyid;
	}

	public void setPolicyid(String policyid) {
		this.policyid = policyid;
	}

	public String getName() {
		return nullToEmpty(name);
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Returns the stored list itself, or null if none was set; changes made to it show in this
	 * object.
	 */
	public List<String> getImageurl() {
		return imageurl;
	}

	public void setImageurl(List<String> imageurl) {
		this.imageurl = imageurl;
	}

	public String getBed() {
		return nullToEmpty(bed);
	}

	public void setBed(String bed) {
		this.bed = bed;
	}

	public String getSize() {
		return nullToEmpty(size);
	}

	public void setSize(String size) {
		this.size = size;
	}

	public String getNetwork() {
		return nullToEmpty(network);
	}

	public void setNetwork(String network) {
		this.network = network;
	}

	public String getFloor() {
		return nullToEmpty(floor);
	}

	public void setFloor(String floor) {
		this.floor = floor;
	}

	public String getBreakfast() {
		return nullToEmpty(breakfast);
	}

	public void setBreakfast(String breakfast) {
		this.breakfast = breakfast;
	}

	/**
	 * Unlike the other text getters this one trims, so " 388 " becomes "388", while null and ""
	 * both give "".
	 */
	public String getPrice() {
		return TextUtils.isEmpty(price) ? "" :price.trim();
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getCashback() {
		return nullToEmpty(cashback);
	}

	public void setCashback(String cashback) {
		this.cashback = cashback;
	}

	/**
	 * Returns the stored BedType list as is, or null if none was set.
	 */
	public List<BedType> getBedTypes() {
		return bedTypes;
	}

	public void setBedTypes(List<BedType> bedTypes) {
		this.bedTypes = bedTypes;
	}

	
	public String getExtraPersonFees() {
		return nullToEmpty(extraPersonFees);
	}

	public void setExtraPersonFees(String extraPersonFees) {
		this.extraPersonFees = extraPersonFees;
	}

	/**
	 * Null or empty gives ""; any other value comes back unchanged with its whitespace kept, since
	 * toString on a String yields that same string.
	 */
	private String nullToEmpty(String str) {
		return TextUtils.isEmpty(str) ? "" : str.toString();
	}
	
}
