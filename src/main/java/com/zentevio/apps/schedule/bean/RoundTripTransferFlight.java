/*
 * Serializable holder of an ArrayList of origin–destination entries for round-trip transfer
 * flights.
 */
package com.zentevio.apps.schedule.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class RoundTripTransferFlight implements Serializable {

    private static final long serialVersionUID = 1L;
	public ArrayList<OriginDestinationInformation> rtOriginDestinationInformations;
}
