/*
 * One coupon product held by a member, with price, amount, source, dates, coupon code, used flag,
 * and a selection flag that starts false.
 */
package com.zentevio.apps.schedule.bean;

import java.io.Serializable;

public class CouponProductBean  implements Serializable {
	

    public String id;
    public String productcode;
    public String type;
    public String productName;
    public String price;
    public String memberId;
    public String source;
    public String amount;
    public String createdate;
    public String outdate;
    public String couponsCode;
    public String isused;
    public boolean isSelected = false;
    
}
