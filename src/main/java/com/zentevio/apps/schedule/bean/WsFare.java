/*
 * Serializable fare with type, fare basis code, sale price and promotion price strings.
 */
package com.zentevio.apps.schedule.bean;

import java.io.Serializable;

public class WsFare implements Serializable {

    private static final long serialVersionUID = 1L;
	public String type;
	public String fareBasisCode;
	public String salePrice;
	public String pmPrice;//第一个budget promotionPrice
	 
}
