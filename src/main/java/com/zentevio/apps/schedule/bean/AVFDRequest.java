/*
 * Carries the inputs of a flight availability search: cabin, airline preference, passenger counts
 * and trip type as strings, and the list of origin-destination legs.
 */
package com.zentevio.apps.schedule.bean;

import java.io.Serializable;
import java.util.List;

public class AVFDRequest implements Serializable {

	private static final long serialVersionUID = 1L;
	
	public String language;
	/**
	 * Starts as ECONOMY, so a request that never sets a cabin sends that value rather than null.
	 */
	public String cabin = "ECONOMY"; // ECONOMY, BUSINESS, FIRST ,PREMIUM_ECONOMY
	//艙位
	public String companyNamePrefTypeCode = "HX";//對於機票的過濾，將只顯示選定的 航空公司的機票
	public String adt;
	public String chd;
	public String nonStopsOnlyInd;//是否只顯示選定航線的直。如果顯示直航的限制則被刪除，如果沒提供訪問，ALL航班將被顯示.
	public String flightType;//飛行類型：<br><br>SINGLE：單一<br>RETURN：回程機票<br>MULTI：Multiigin / Multicity </br>
	public List<OriginDestinationInformation> originDestinationInformations;

}
