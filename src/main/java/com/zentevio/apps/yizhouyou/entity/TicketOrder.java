/*
 * Adds the ticket-specific part of an order to OrderBase: product name, type, quantity, pickup and
 * usage text, cashback amount, date and code. The long constructor passes its first nine arguments
 * to the OrderBase constructor and stores the rest in this class.
 */
package com.zentevio.apps.yizhouyou.entity;

import java.io.Serializable;

public class TicketOrder extends OrderBase implements Serializable {

    private static final long serialVersionUID = -2186703932189964160L;

    public String name;

    public String type;

    public int count;

    public String take;

    public String use;

    public int cashback;

    public String date;

    public String code;

    public int onlinePay;

    /**
     * Leaves every ticket field at its default, for callers that assign the fields afterwards.
     */
    public TicketOrder() {
        super();
    }

    /**
     * onlinePay is not a parameter here and stays 0 until it is assigned.
     */
    public TicketOrder(String orderid, int payStatus, String paynum, String contactname, String contactmobile,
            String contactemail, String buytime, String useid, String status, String name, String type, int count,
            String take, String use, int cashback, String date, String code) {
        super(orderid, payStatus, paynum, contactname, contactmobile, contactemail, buytime, useid, status);
        this.name = name;
        this.type = type;
        this.count = count;
        this.take = take;
        this.use = use;
        this.cashback = cashback;
        this.date = date;
        this.code = code;
    }

}
