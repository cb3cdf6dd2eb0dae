/*
 * Holds a search reply: status code and message, a result string preset to "Success", the returned
 * legs and the round-trip transfer options.
 */
package com.zentevio.apps.schedule.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AVFDResponse implements Serializable {

    private static final long serialVersionUID = 1L;


    public String code;
    public String message;

    public String result = "Success";

    public List<OriginDestinationInformation> originDestinationInformations;
    public ArrayList<RoundTripTransferFlight> roundTripTransferFlights;


}
