/*
 * Carries the full detail record of one scenic spot, with lists for transport, images, tags and
 * good points. The ticket list is kept as raw JSON text and is parsed with fastjson only when
 * getTicketsList is called. The class implements Serializable so the whole record can be put into
 * an Intent or Bundle.
 */
package com.zentevio.apps.yizhouyou.entity;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.List;

public class ScenicDetail implements Serializable {

    private static final long serialVersionUID = 6717868141387695452L;

    public String id;

    public String name;

    public String address;

    public String tel;

    /**
     * Holds JSON array text rather than objects. Read it through getTicketsList.
     */
    public String tickets;

    public String guide_url;

    public String chargeurl;

    public String producturl;

    public String reserveurl;

    public List<String> convenience;

    public List<String> bus;

    public List<String> railway;

    public String drive;

    public List<String> images;

    public List<String> tags;

    public String opentime;

    public String about;

    public String guider;

    public String attention;

    public String moredesc;

    public boolean available;

    public double lat;

    public double lng;

    public int distance;

    public int lowestprice;

    /**
     * 宜起购门票的价格
     */
    public int yiqigouprice;

    public int dailyprice;

    public List<String> goodpoint;

    /** 门票 **/
    public List<Ticket> getTicketsList() {
        // Parses tickets into Ticket objects on every call. If parsing throws, the exception is
        // printed and null is returned, so callers must check for null.
        List<Ticket> list = null;
        try {
            list = JSON.parseArray(tickets, Ticket.class);
            if (list != null) {
                return list;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

}
