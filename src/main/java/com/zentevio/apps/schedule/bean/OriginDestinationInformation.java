/*
 * Serializable origin–destination pair with a departure date-time string and a list of options,
 * each holding flight segments.
 */
package com.zentevio.apps.schedule.bean;

import java.io.Serializable;
import java.util.List;

public class OriginDestinationInformation implements Serializable {

    private static final long serialVersionUID = 1L;
	public String originLocationCode;
	public String destinationLocationCode;
	public String departureDateTime;
	public List<OriginDestinationOption> originDestinationOptions;
 
}
