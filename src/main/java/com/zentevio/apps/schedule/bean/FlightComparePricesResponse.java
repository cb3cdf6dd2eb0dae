/*
 * Serializable price-comparison result with code, message, day and amount strings. Currency
 * defaults to CNY, and Datas holds result rows as string-to-string maps.
 */
package com.zentevio.apps.schedule.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class FlightComparePricesResponse implements Serializable {
	private static final long serialVersionUID = 1L;
	
	public String code ;
	public String message ;
	// 币种
	public String currencyCode = "CNY";
	
	public String day ;
	// 基础票面价
	public String amount ;
	
	public ArrayList<HashMap<String, String>> Datas ;
	
	
}
