/*
 * Holds one date's itinerary: a flag defaulting to "1", plus separate FlightInfo1 and TripInfo
 * lists that start null.
 */
package com.zentevio.apps.checkin.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ItineraryInfos implements Serializable {
	private static final long serialVersionUID = 1L;

	public String date;
	
	/** 0代表自定义行程信息，1代表行程+航班信息 */
	public String flag ="1";
	
	/** 航班信息 */
	public ArrayList<FlightInfo1> mFlightList;
	
	/** 自定义行程信息 */
	public ArrayList<TripInfo> mTripList;
}
