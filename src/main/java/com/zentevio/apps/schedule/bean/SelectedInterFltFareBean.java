/*
 * Serializable fare chosen for sale: fare type, sale price, currency, passenger type (ADT, CHD or
 * INF), fare basis, promotion price and total price, all as strings.
 */
package com.zentevio.apps.schedule.bean;

import java.io.Serializable;

/**
 * 售卖舱位信息
 */
public class SelectedInterFltFareBean implements Serializable {

	private static final long serialVersionUID = 1L;
	/** 舱位类型 */
	public String fareType;
	/** 费用（元） */
	public String salePrice;
	/** 费用币种 */
	public String currencyCode;
	/** 乘客类型：ADT成人、CHD儿童、INF婴儿 */
	public String passType;
	/** 基础运价 */
	public String fareBasisCode;
	/** 第一个budget promotionPrice */
	public String pmPrice;
	/** 总运价 */
	public String totalPrice;
	
}
