/*
 * A Serializable flight order summary. It holds the order number, time and status, passenger
 * counts, price totals as strings, trip type, member id, pay URL and pay status. Its segments use
 * this package's FlightSegmentInfo.
 */
package com.zentevio.apps.member.bean;

import java.io.Serializable;
import java.util.List;

public class FlightOrder implements Serializable {
    private static final long serialVersionUID = 1L;

    public String orderNum;
    public String orderTime;
    public String remark;
    public String totalTaxes;
    public String orderStatus;
    public String adultNum;
    public String childrenNum;
    public String totalTicketPriceAdu;
    public String totalTicketPriceChd;
    public String totalPerson;
    public String totalAmount;
    public String flightType; // 1 单程 2往返
    public String memberId; // 会员id
    public String payUrl;
    public String payStatus; // 支付状态 1.未支付 2.已支付 3.支付失败
    public List<FlightSegmentInfo> flightSegmentInfos;
}
