/*
 * Returns the order number, price totals, payment link and per-flight PNRs after an order is
 * placed; every amount is a string, so callers parse it before doing arithmetic.
 */
package com.zentevio.apps.schedule.bean;

import java.io.Serializable;
import java.util.List;

//response
public class AddOrderResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    public String code;
    public String message;

    public String orderNum;
    public String totalAmount;//总机票金额
    public String totalTicketPriceAdu;//单人成人票价
    public String totalTicketPriceChd;//单人儿童票价
    public String totalTaxes;//总税金额
    public String totalDelivery;//总配送邮费
    public String payUrl;//判断是信用卡支付还是银联支付
    public String discountAmount = "";//三折优惠迭加活动优惠总金额
    /**
     * Starts empty rather than null, like discountAmount, so a reply without a discount still
     * yields a string.
     */
    public String originalAmount = "";//三折优惠迭加活动原价金额(discountAmount + totalAmount)

    public List<FlightPnr> flightPnrs;

}
