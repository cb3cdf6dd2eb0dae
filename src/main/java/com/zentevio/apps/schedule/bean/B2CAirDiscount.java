/*
 * One discount offer returned with a price confirmation, given by name and number.
 */
package com.zentevio.apps.schedule.bean;

import java.io.Serializable;

public class B2CAirDiscount implements Serializable {

    private static final long serialVersionUID = 1L;

    public String discountName;    // 优惠活动名称
    public String discountNum;    // 优惠活动编码

}
