/*
 * Bundles what is sent to create a B2C order: auth header, unique code, trip type, member email,
 * segments, travelers, special-service entries and order details.
 */
package com.zentevio.apps.schedule.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class AddB2cOrderRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    public String language;
    public AuthHead authHead;

    public String uniqueCode;

    public String tripType;
    public String memberEmail;
    public ArrayList<SegmentInfo> segmentInfos;
    public ArrayList<AirTraveler> passengerList;
    public ArrayList<SsrInfo> ssrInfos;
    public OrderInfo orderInfo;

}
