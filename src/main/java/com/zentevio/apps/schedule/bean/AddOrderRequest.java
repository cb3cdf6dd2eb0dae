/*
 * Groups everything an order submission carries: order details, flight segments, contacts,
 * delivery, passengers, insurance and red-packet entries, each list left null until the caller
 * assigns it.
 */
package com.zentevio.apps.schedule.bean;

import java.io.Serializable;
import java.util.List;

//request
public class AddOrderRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    public OrderInfo orderInfo;
    public List<FlightSegmentInfo> flightSegmentInfos;
    public List<CommonContactInfo> flightContactInfos;
    public DeliveryInfo deliveryInfo;
    public List<PassengerInfo> passengerInfos;
    public List<InsureBean> insureBeans;
    public List<RedPacketOrderListBean> redPacketOrderListBeans;


}
