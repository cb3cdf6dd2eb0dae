/*
 * Serializable product record whose fields are all public strings, including prices, dates, day
 * counts and sale flags. Callers must parse any numeric or date value themselves. It has no
 * methods; data is set and read directly.
 */
package com.zentevio.apps.home.bean;

import java.io.Serializable;

public class ProductMode implements Serializable{
	private static final long serialVersionUID = 1L;
	public String id;
	public String groupId;
	public String productName;
	public String arrivalCity;
	public String arrivalCityCode;
	public String dispartureCity;
	public String dispartureCityCode;
	/**
	 * The departure window is held as two strings, and nothing here checks that the begin date
	 * precedes the end date.
	 */
	public String dispartureDateBegin;
	public String dispartureDateEnd;
	public String productType;
	public String travelDays;
	public String unitPrice;
	public String orgPrice;
	public String currencyType;
	public String priceUnit;
	public String isSale;
	public String supplierName;
	public String supplierEmail;
	public String shortImgPath;
	public String productNumber;//产品编号
	public String productTheme;//主题
	public String productFeature;//看点
	public String productNum;
	public String productCost;//费用说明
	public String productNotice;//注意事项
	public String invalidDate;
	public String singlePrice;
	
	
	public String desc;
	public String payType;
	public String validDate;
	public String hcou;
	public String cou;
	public String clicknums;
	public String spikeTime;
	public String spikeTimeFlag;
	public String restNum;
	public String spNum;
	public String productLabel;
	public String showInfo;
}
