/*
 * Serializable option holding a list of flight segments and a transfer index that starts at 0.
 */
package com.zentevio.apps.schedule.bean;

import java.io.Serializable;
import java.util.List;

public class OriginDestinationOption implements Serializable {

    private static final long serialVersionUID = 1L;
	public List<FlightSegment> flightSegments; // 成人
	public int roundTripTransferIndex = 0;
}
