/*
 * Sent to confirm a price: context and member ids, adult and child counts as strings, currency,
 * club card number, and the fares and segments the user chose.
 */
package com.zentevio.apps.schedule.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 航班系列接口
 */
public class AirPriceConfirmRequestBody implements Serializable {

    private static final long serialVersionUID = 1L;
    public String contextID;
    public String memberID;
    public String adultNum;
    public String childNum;
    public String currencyCode;
    public String clubCode; // 卡号
    public List<WsFare> selectedWsFares;
    public List<WsSegmentBean> selectedWsAirSegments;

}
