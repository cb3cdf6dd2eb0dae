/*
 * Order fields shared by ticket and hotel orders. It is serializable, every field is public, and
 * all fields are strings except payStatus.
 */
package com.zentevio.apps.yizhouyou.entity;

import java.io.Serializable;

/**
 * 订单的共有部分（门票订单、酒店订单）
 */
public class OrderBase implements Serializable {

    private static final long serialVersionUID = 1L;

    public String orderid;

    public int payStatus;

    public String paynum;

    public String contactname;

    public String contactmobile;

    public String contactemail;

    public String buytime;

    public String useid;

    public String status;

    /**
     * Leaves every field at its default, so the strings are null and payStatus is 0.
     */
    public OrderBase() {
        super();
    }

    /**
     * Assigns the nine arguments one to one to the fields of the same name. The argument order is
     * the only guard against swapping the many adjacent String parameters.
     */
    public OrderBase(String orderid, int payStatus, String paynum, String contactname, String contactmobile,
            String contactemail, String buytime, String useid, String status) {
        super();
        this.orderid = orderid;
        this.payStatus = payStatus;
        this.paynum = paynum;
        this.contactname = contactname;
        this.contactmobile = contactmobile;
        this.contactemail = contactemail;
        this.buytime = buytime;
        this.useid = useid;
        this.status = status;
    }

}
